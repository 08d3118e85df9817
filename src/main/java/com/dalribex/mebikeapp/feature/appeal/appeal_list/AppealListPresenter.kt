/*
 * Drives paging for the appeal list: it keeps the current page number, asks AppealListModel for a
 * page and sends the outcome to the AppealListDataView. onRefresh and loadMore both go through
 * loadData with a flag. That flag travels unchanged to showAppealList, so the screen knows whether
 * to replace or append.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class AppealListPresenter(activity: Activity, mView: AppealListDataView) : BasePresenter(activity), AppealListView {

    private var view: AppealListDataView = mView
    /**
     * Page last requested; the first refresh asks for page 1.
     */
    private var pageNum: Int = 1
    private var model: AppealListModel? = AppealListModel(activity)

    fun getView(): AppealListDataView {
        return view
    }

    fun onRefresh() {
        loadData(true)
    }

    fun loadMore() {
        loadData(false)
    }


    /**
     * A refresh resets pageNum to 1, and a load-more increments it before the request. For
     * example, a refresh followed by two load-mores requests pages 1, 2 and 3. The counter
     * is rolled back when a load-more request fails.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        model?.requestAppealList(pageNum, object : ResultHolder<AppealListResponse>() {
            // On failure a refresh shows the message with showOrderMessage, while a load-more
            // first steps pageNum back and uses showOrderError. Only this path also calls
            // refreshOrder.
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                if (isRefresh) {
                    view?.showOrderMessage(msg)
                } else {
                    // For example, a failed request for page 3 leaves pageNum at 2, so the next
                    // load-more asks for page 3 again.
                    pageNum -= 1
                    view?.showOrderError(msg)
                }
                view?.refreshOrder()
            }

            // Every success calls showLoading first, then hideLoading for a refresh or showRetry
            // for a load-more, before any rows are passed on; a null response passes no rows.
            override fun setData(data: AppealListResponse?) {
                super.setData(data)
                view?.showLoading()
                if (isRefresh) {
                    view?.hideLoading()
                } else {
                    view?.showRetry()
                }
                if (data != null) {
                    view?.showAppealList(data.data, isRefresh)
                    // showEmpty follows only a refresh that brought no rows; an empty load-more
                    // page leaves the current list on screen.
                    if (isRefresh && CollectionUtils.isEmpty(data.data)) {
                        view?.showEmpty()
                    }

                }
            }

            // Same refresh and load-more split as onResult, without the refreshOrder call.
            override fun onError(errorCode: Int, msg: String?) {
                super.onError(errorCode, msg)
                if (isRefresh) {
                    view?.showOrderMessage(msg)
                } else {
                    pageNum -= 1
                    view?.showOrderError(msg)
                }
            }
        })
    }
}
