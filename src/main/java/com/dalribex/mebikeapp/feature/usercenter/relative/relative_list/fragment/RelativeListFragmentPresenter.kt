/*
 * Loads relative entries for the fragment's type through RelativeListModel and routes each outcome
 * to the RelativeListDataView. Only onRefresh is public, so every load resets page to 1 and runs
 * with isRefresh set to true. Each callback therefore takes its refresh branch: messages go
 * through showOrderMessage, and the shown list is replaced rather than appended.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListModel
import com.dalribex.mebikeapp.util.CollectionUtils

class RelativeListFragmentPresenter(activity: Activity, mView: RelativeListDataView) : BasePresenter(activity),RelativeListFragmentView {
    private var view: RelativeListDataView
    private var model: RelativeListModel? = null
    /**
     * Reset to 1 on refresh and incremented otherwise; the model's request does not include it.
     */
    private var page = 1
    init {
        this.view = mView
        model = RelativeListModel(activity)
    }

    fun getView(): RelativeListDataView {
        return view
    }

    fun onRefresh() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        // The type is read from the view when the request is made, so the fragment must already
        // have read its arguments.
        model?.requestRelativeList(view.type(), object : ResultHolder<RelativeListResponse>() {
            override fun onError(errorCode: Int, message: String?) {
                super.onError(errorCode, message)
                // Errors during a refresh go to showOrderMessage; errors on other loads go to
                // showOrderError.
                if (isRefresh) {
                    getView().showOrderMessage(message)

                } else {
                    getView().showOrderError(message)
                }
            }

            override fun setData(result: RelativeListResponse?) {
                super.setData(result)
                getView().showLoading()
                if (isRefresh) {
                    getView().hideLoading()
                } else {
                    getView().showRetry()
                }

                // A null result shows nothing. An empty list on refresh first clears the shown
                // entries through showRelativeList and then switches to the empty state.
                result?.let {
                    getView().showRelativeList(result.data, isRefresh)
                    if ( CollectionUtils.isEmpty(result.data) && isRefresh) {
                        getView().showEmpty()
                    }
                }
            }

            // The raw JSON string is passed on as the message text, and refreshOrder follows in
            // either branch.
            override fun onResult(resultCode: Int, dataJson: String?) {
                super.onResult(resultCode, dataJson)

                if (isRefresh) {
                    getView().showOrderMessage(dataJson)
                } else {
                    getView().showOrderError(dataJson)
                }
                getView().refreshOrder()
            }
        })

    }

}
