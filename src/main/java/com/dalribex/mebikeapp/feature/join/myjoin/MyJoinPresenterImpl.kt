package com.dalribex.mebikeapp.feature.join.myjoin

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse

class MyJoinPresenterImpl(private val activity: MyJoinActivity,
                          val view: MyJoinView)
    : BasePresenter(activity), MyJoinPresenter {

    private val model: MyJoinModel = MyJoinModel(activity)
    /**
     * Current page; reset to 1 on refresh and advanced before every load-more request.
     */
    private var pageNum = 1


    fun loadOrders(isRefresh: Boolean) {

        // The page is advanced before the request is sent, and a failed load-more steps it back so
        // the next attempt asks for the same page.
        pageNum = if (isRefresh) 1 else ++pageNum
        checkUserPayScoreState(model.fetchOrders(pageNum, object :
                ResultHolder<MyJoinResponse>() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                if (!isRefresh) pageNum--
                view.hideStatusViews()
                // A failed refresh clears the list; a failed later page keeps the rows loaded.
                // The view's handlers are named the other way round: showLoadMoreError ends the
                // refresh, showRefreshError ends the load-more.
                if (isRefresh) {
                    view.showEmpty()
                    view.showLoadMoreError("")
                } else {
                    view.showRefreshError("")
                }
            }

            override fun setData(response: MyJoinResponse?) {
                super.setData(response)
                view.hideStatusViews()
                if (isRefresh) {
                    view.finishRefresh()
                } else {
                    view.enableLoadMore()
                }

                // A null body or an empty order list only clears the list on refresh; on load-more
                // the existing rows stay.
                if (response?.data != null) {
                    if (response.data.order.isNotEmpty()) {
                        view.showOrders(response.data.order, isRefresh)
                        return
                    }
                }
                if (isRefresh) {
                    view.showEmpty()
                }
            }

            override fun onResult(code: Int, message: String) {
                // Routes every server result through onError with code -1, so the message and the
                // error handling are shared.
                onError(-1, message)
            }

            // reset shows the no-network panel, which becomes visible only if the list is empty.
            override fun reset() {
                super.reset()
                view.hideStatusViews()
                view.showNetworkError()
                if (isRefresh) {
                    view.showLoadMoreError("")
                } else {
                    view.showRefreshError("")
                }
            }
        }))
    }
}
