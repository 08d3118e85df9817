/*
 * Pages the coupon list through MyCardsModel.getCoupons and tracks the current page in pageNum.
 * onRefresh resets to page 1 and loadMore moves to the next page before the request is sent. The
 * callbacks report back to CouponsView, and on a failed load-more they step pageNum back. Tab
 * cards and the empty state are handled only on refresh.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.app.Activity

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsModel
import com.dalribex.mebikeapp.feature.usercenter.mycards.cards.CardsContract

class CouponsPresenter(private val activity: Activity, val view: CouponsView) : BasePresenter(activity), CouponsPresenterContract {
    private var model: MyCardsModel? = null

    init {
        // The model is built once per presenter, and every page request goes through it.
        this.model = MyCardsModel(activity)
    }

    /**
     * Page numbers start at 1. For example, a refresh followed by two load-mores requests pages 1,
     * 2 and 3.
     */
    private var pageNum = 1

    /**
     * 获取优惠劵列表
     *
     */
    private fun loadCoupons(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            // Incremented before the request and rolled back if the load-more fails.
            pageNum += 1
        }
        // The page size is read from the view on every request rather than cached.
        model?.getCoupons(pageNum, view.getPageSize(), object : ResultHolder<CouponsResponse>() {
            override fun setData(data: CouponsResponse?) {
                super.setData(data)
                view.hideLoading()

                // Refresh ends the pull indicator, while load-more calls view.showRetry().
                if (isRefresh) {//下拉刷新
                    view.finishRefresh()
                } else {
                    //上拉加载更多
                    view.showRetry()
                }
                // A null response skips the list update, but loading and the refresh indicator
                // have already been handled above.
                data?.let {
                    view.showCoupons(data.data.userCouponList, isRefresh)
                    //只有在下拉刷新的时候，才控制堆积卡片的显示
                    if (isRefresh) {//下拉刷新,设置卡片
                        // Tabs are updated only on refresh, and only when the response carries at
                        // least one tab.
                        if (!data.data.couponTabs.isNullOrEmpty()) {
                            //显示优惠券的卡片标签
                            view.showCouponTabs(data.data.couponTabs)
                        }

                        // The empty view is shown only when the first page has no coupons; an
                        // empty later page does not trigger it.
                        if (data.data.userCouponList.isNullOrEmpty()) {
                            //没有数据的时候，显示空界面
                            view.showEmpty()
                        }
                    }
                }
            }

            // On load-more, the page is stepped back. For example, if page 3 fails, pageNum
            // returns to 2, so the next loadMore asks for page 3 again.
            override fun onError(code: Int, error: String?) {
                super.onError(code, error)
                if (isRefresh) {//刷新
                    view.showOrderMessage(error)
                } else {//加载更多
                    pageNum -= 1
                    view.showOrderError(error)
                }
            }

            // Uses the same refresh-versus-load-more split and rollback as onError, then also
            // calls view.refreshOrder().
            override fun onResult(statusCode: Int, message: String?) {
                super.onResult(statusCode, message)
                if (isRefresh) {//刷新
                    view.showOrderMessage(message)
                } else {//加载更多
                    pageNum -= 1
                    view.showOrderError(message)
                }
                view.refreshOrder()
            }
        })
    }

    override fun loadMore() {
        loadCoupons(false)
    }

    override fun onRefresh() {
        loadCoupons(true)
    }
}
