/*
 * Pages through the deposit list for the view, starting at page 1. It keeps the current page
 * number between calls and passes the results, empty states and errors back to the view. A refresh
 * resets the page, while load-more moves it forward and rolls it back when the request fails.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgeDetailResponse

class CashPledgeDetailPresenterImpl(context: Activity, val view: CashPledgeDetailView) : BasePresenter(context), CashPledgeDetailPresenter {
    private var repository: CashPledgeDetailRepository? = null
    /**
     * One-based page number, sent to the server as pageNum.
     */
    private var page=1
    init {
        this.repository = CashPledgeDetailRepository(context)
    }

    override fun onRefresh() {
        loadPage(true)

    }

    override fun loadMore() {
        loadPage(false)
    }
    /**
     * A refresh resets page to 1 and a load-more moves it to the next page before the request goes
     * out.
     */
    private fun loadPage(refresh: Boolean) {
        if(refresh) {
            page=1;
        } else{
            // Incremented before the request and rolled back on error, so a failed load-more
            // retries that page on the next attempt.
            page++
        }
        // The returned Disposable is not kept, so this presenter cannot cancel the request.
        repository?.fetchDepositList(page, object : ResultHolder<CashPledgeDetailResponse>(){
            override fun setData(data: CashPledgeDetailResponse?) {
                super.setData(data)
                view.showLoading()
                // A refresh ends with hideLoading, and a load-more ends with showRetry instead.
                if (refresh){
                    view.hideLoading()}
                else{
                    view.showRetry()
                }
                if (data != null) {
                    // A null or empty page sends nothing to the view. On a load-more that simply
                    // means no rows were added.
                    if (data.data != null && data.data.depositList != null && !data.data.depositList.isEmpty()) {
                        view?.showDepositList(data.data.depositList, refresh)
                    }else {
                        if (refresh) view.showEmpty()
                    }
                }
            }
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                if (refresh) {
                    view.showOrderMessage(msg)
                } else {
                    // Rolls back the earlier page++, so the next load-more asks for the same page
                    // again.
                    page--
                    view.showOrderError(msg)
                }
            }

            // Handled the same as onError, with a page rollback on load-more, and then the view is
            // also told to refreshOrder.
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                if (refresh) {
                    view.showOrderMessage(msg)
                } else {
                    page--
                    view.showOrderError(msg)
                }
                view.refreshOrder()
            }
        })
    }
}
