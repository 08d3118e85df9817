/*
 * Turns view actions into model requests and routes the replies back to the view. Each request
 * reads the account id, and for saves the remark, from the view at call time. Failures show a
 * toast, and onResult messages are also passed through onError with code -1, so they appear the
 * same way.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse
import com.dalribex.mebikeapp.util.ToastUtils

class RelativeDetailPresenter(activity: Activity, view: RelativeDetailView) : BasePresenter(activity), RelativeDetailBaseView {

    /**
     * The activity, which is both the source of request values and the target of results.
     */
    var view: RelativeDetailView = view
        private set

    private val model: RelativeDetailModel = RelativeDetailModel(activity)

    /**
     * The remark is read when this runs, so the activity must store it before calling.
     */
    fun saveRemark() {
        model.updateRemark(
            view.id(),
            view.getRemarkName(),
            object : ResultHolder<BaseResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showLibToast(activity, message)
                }

                override fun setData(bean: BaseResponse?) {
                    super.setData(bean)
                    // The view returns to display mode even when the parsed body is null.
                    view.showRemarkDisplay()
                }

                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    // Code -1 marks a message from onResult rather than a transport error; both
                    // end in the same toast.
                    onError(-1, message)
                }
            })
    }

    fun loadDetail() {
        model.fetchDetail(
            view.id(),
            object : ResultHolder<RelativeDetailResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showLibToast(activity, message)
                }

                override fun setData(bean: RelativeDetailResponse?) {
                    super.setData(bean)
                    // A null body or null data leaves the screen as it is.
                    bean?.data?.let { view.showRelativeDetail(it) }
                }

                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    onError(-1, message)
                }
            }
        )
    }

    fun unbind() {
        model.unbindRelative(
            view.id(),
            object : ResultHolder<BaseResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showLibToast(activity, message)
                }

                override fun setData(bean: BaseResponse?) {
                    super.setData(bean)
                    // The screen closes only when a body was parsed; a null bean keeps it open
                    // with no message.
                    bean?.let {
                        view.onUnbindSuccess()
                    }
                }

                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    onError(-1, message)
                }
            }
        )
    }


}
