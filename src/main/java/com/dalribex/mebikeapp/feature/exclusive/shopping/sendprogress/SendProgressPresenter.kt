/*
 * Runs the progress-list and cancel requests for SendProgressView through ProgressRequest, reading
 * the order values from the view each time. In both callbacks, onResult and reset are funneled
 * into onError with code -1, and reset passes an empty message. For cancelOrder that ends in a
 * toast. On success, cancelOrder toasts the server message and finishes the activity.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import com.dalribex.mebikeapp.util.ToastUtils

class SendProgressPresenter(activity: Activity, val view: SendProgressView) : BasePresenter(activity), ProgressPresenter {

    private val request = ProgressRequest(activity)

    open fun cancelOrder() {
        addDisposable(request.cancelOrder(view.orderNo, view.changeBatteryId, object : ResultHolder<BaseResponse>() {
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                onError(-1, msg)
            }

            override fun reset() {
                super.reset()
                onError(-1, "")
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            override fun setData(response: BaseResponse?) {
                super.setData(response)
                ToastUtils.showLibToast(activity, response?.message)
                activity.finish()
            }
        }))
    }

    open fun loadProgress() {
        // view.state goes in as the request mode and view.goPage as selectType. onError is not
        // overridden here, so failures get only ResultHolder's own handling.
        addDisposable(request.requestProgress(view.state, view.orderNo, view.changeBatteryId, view.goPage, object : ResultHolder<SendProgressResponse>() {
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                onError(-1, msg)
            }

            override fun reset() {
                super.reset()
                onError(-1, "")
            }

            override fun setData(response: SendProgressResponse?) {
                super.setData(response)
                response?.data?.processes?.let {
                    view.showProcesses(it)
                }

                // The cancel button is offered only when state is 1 and cancelOrderFlag is 1; a
                // null flag shows nothing.
                if (view.state == 1) {
                    response?.data?.cancelOrderFlag?.let {
                        if (it == 1) {
                            view.showCancelButton()
                        }
                    }
                }
            }
        }))
    }
}
