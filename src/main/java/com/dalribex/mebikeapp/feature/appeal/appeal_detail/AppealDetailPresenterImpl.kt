/*
 * Loads appeal records for the order number supplied by the view and feeds them back through the
 * view's callbacks. Only onRefresh is public, and it always loads as a refresh. The flag decides
 * which message method a failure uses, and whether an empty result shows the empty state.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class AppealDetailPresenterImpl(activity: FragmentActivity, val view: AppealDetailView) : BasePresenter(activity), AppealDetailPresenter {

    private var model: AppealDetailModel? = null


    init {
        model = AppealDetailModel(activity)
    }

    /**
     * Reset to 1 on a refresh and raised by one on any other load.
     */
    private var pageNum = 1

    fun onRefresh() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        model?.requestAppealDetail(view.getOrderNo(),object : ResultHolder<AppealDescResponse>() {
            override fun setData(response: AppealDescResponse?) {
                super.setData(response)
                // The loading state is shown and then hidden on a refresh. Otherwise showRetry
                // follows it.
                view.showLoading()
                if (isRefresh) view.hideLoading();
                else view.showRetry()
                if (response != null) {
                    view.updateList(response.data, isRefresh)
                    // Checked after updateList has already cleared the list, so an empty refresh
                    // shows the empty state.
                    if (isRefresh && CollectionUtils.isEmpty(response.data)) {
                        view.showEmpty()
                    }
                }
            }

            // Reports the message in the same way as onError, then also calls refreshOrder.
            override fun onResult(code: Int, resultMsg: String?) {
                super.onResult(code, resultMsg)
                if (isRefresh) {
                    view.showOrderMessage(resultMsg)
                } else {
                    view.showOrderError(resultMsg)
                }
                view.refreshOrder()
            }

            override fun onError(code: Int, errMsg: String?) {
                super.onError(code, errMsg)
                if (isRefresh) {
                    view.showOrderMessage(errMsg)
                } else {
                    view.showOrderError(errMsg)
                }
            }
        })

    }
}
