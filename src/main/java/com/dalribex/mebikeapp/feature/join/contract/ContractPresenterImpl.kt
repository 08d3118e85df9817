/*
 * Keeps the current page number and turns refresh and load-more requests into calls on
 * ContractModel. A refresh resets the page to 1, while a load-more increments it before the
 * request. Non-empty pages go to showContracts, and an empty refresh goes to showEmpty. On failure
 * a refresh calls showOrderMessage, while a load-more calls showOrderError and steps pageNum back.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinContractResponse

class ContractPresenterImpl (context: Activity, val view: ContractView)
    : BasePresenter(context), ContractPresenter {

    private var model: ContractModel? = ContractModel(getContext())
    /**
     * Page numbers start at 1; one counter is shared by refresh and load-more requests.
     */
    private var pageNum = 1

    //加载数据
    private fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            // The counter is advanced before the request and is rolled back if that request
            // fails.
            pageNum ++
        }

        model?.requestContracts(pageNum, object : ResultHolder<JoinContractResponse>() {
            override fun setData(response: JoinContractResponse?) {
                super.setData(response)

                view.showLoading()
                if (isRefresh) {
                    view.hideLoading()
                } else {
                    view.showRetry()
                }

                // A null response changes nothing in the view; a non-empty page is always passed
                // on with its refresh flag.
                response?.let {
                    if (it.data == null || it.data.isEmpty()) {
                        // Example: an empty page 3 from load-more shows nothing and leaves pageNum
                        // at 3.
                        if (isRefresh) {
                            view.showEmpty()
                        }
                    } else {
                        view.showContracts(it.data, isRefresh)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                if (isRefresh) {
                    view.showOrderMessage(msg)
                } else {
                    // Example: if loading page 2 fails, pageNum goes back to 1, so the next
                    // loadMore requests page 2 again; a refresh failure leaves it at 1.
                    pageNum --
                    view.showOrderError(msg)
                }
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)

                if (isRefresh) {
                    view.showOrderMessage(msg)
                } else {
                    // Same rollback as onError, but this path also calls refreshOrder on the view
                    // afterwards.
                    pageNum --
                    view.showOrderError(msg)
                }

                view.refreshOrder()
            }
        })
    }

    override fun loadMore() {
        requestData(false)
    }

    override fun onRefresh() {
        requestData(true)
    }
}
