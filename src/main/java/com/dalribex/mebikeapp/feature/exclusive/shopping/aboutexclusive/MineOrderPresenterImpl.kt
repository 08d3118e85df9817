package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.bill.BillListRequest

/**
 * Keeps the current page number between calls and attaches itself to the view on construction.
 */
class MineOrderPresenterImpl(
    private val mActivity: Activity?,
    val mView: MineOrderView
) : BasePresenter(mActivity),
    MineOrderPresenter {

    /**
     * Page of the last request. It is set before each request, and a failed load-more steps it
     * back to the last page loaded.
     */
    private var pageNum = 1
    private var orderModel: BillListRequest?

    init {
        mView.attachView(this)
        // mActivity must be non-null at construction time.
        orderModel = BillListRequest(mActivity!!)
    }

    override fun onRefresh() {
        loadOrders(pageNum, true)
    }

    override fun loadMore() {
        loadOrders(pageNum, false)
    }

    /**
     * The first argument is not read. The page always comes from pageNum.
     */
    fun loadOrders(status: Int, isRefresh: Boolean) {
        // Example: a refresh requests page 1, and the next two loadMore calls request pages 2 and
        // 3. A failed load-more steps the page back, so the following loadMore asks for it again.
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        checkUserPayScoreState(orderModel?.requestBills(pageNum,
            object : ResultHolder<MineOrderBean>() {


                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    // A failed refresh shows a message, while a failed load-more shows the error
                    // state at the bottom of the list.
                    if (isRefresh) {
                        mView.showOrderMessage(msg)
                    } else {
                        pageNum--
                        mView.showOrderError(msg)
                    }
                }

                override fun setData(result: MineOrderBean?) {
                    super.setData(result)
                    if (isRefresh) {
                        mView.hideLoading()
                    } else {
                        mView.showRetry()
                    }
                    // A null body or null data updates nothing beyond the loading and retry state
                    // above. An empty list shows the empty state, even on a later page.
                    result?.data?.let {
                        if (it.isEmpty()) {
                            mView.showEmpty()
                        } else {
                            mView.showOrders(it, isRefresh)
                        }
                    }
                }

                override fun onResult(code: Int, msg: String?) {
                    super.onResult(code, msg)
                    if (isRefresh) {
                        mView.showOrderMessage(msg)
                    } else {
                        pageNum--
                        mView.showOrderError(msg)
                    }
                    // Every non-success result also asks the view to refresh its order display.
                    mView.refreshOrder()
                }
            }))
    }


}
