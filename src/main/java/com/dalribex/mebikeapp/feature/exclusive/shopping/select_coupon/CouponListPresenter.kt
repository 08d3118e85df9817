/*
 * Loads coupons page by page through CouponRequest and reports to SelectCouponView. Each load runs
 * through loadPage: it moves the shared pageNum (back to 1 on refresh, up by one otherwise) and
 * sends the view's query values. The callback then uses the same refresh flag to choose which view
 * calls to make.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.CouponsResponse

class CouponListPresenter(activity: Activity, val mView: SelectCouponView) : BasePresenter(activity), SelectCouponPresenter {

    private val request = CouponRequest(activity)
    /**
     * Changed before the request goes out, not when the reply arrives.
     */
    private var pageNum = 1

    override fun loadFirstPage() {
        loadPage(pageNum, false)
    }

    open fun onRefresh() {
        loadPage(pageNum, true)
    }

    /**
     * The page argument is unused. Example: pageNum 3 and refresh false sends page 4; on failure
     * pageNum returns to 3.
     */
    fun loadPage(page: Int, refresh: Boolean) {

        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }

        addDisposable(
            request.requestCoupons(mView.getSellWayId(), mView.getRechargeAmount(), pageNum, mView.type(),mView.getPackageItemIds(), object : ResultHolder<CouponsResponse>() {
                // Only a non-refresh failure rolls pageNum back.
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    if (refresh) {
                        mView.showOrderMessage(msg)
                    } else {
                        pageNum--
                        mView.showOrderError(msg)
                    }
                }

                override fun setData(response: CouponsResponse?) {
                    super.setData(response)
                    mView.hideLoading()
                    if (refresh) {
                        mView.hideLoading()
                    } else {
                        mView.showRetry()
                    }

                    response?.let {
                        mView.setCoupons(it.data.userCouponList, refresh)
                        // A null response skips both setCoupons and showEmpty.
                        if (it.data.userCouponList.isNullOrEmpty()) {
                            mView.showEmpty()
                        }
                    }
                }

                // Same branching as onError, then refreshOrder in both cases.
                override fun onResult(code: Int, msg: String?) {
                    super.onResult(code, msg)
                    if (refresh) {
                        mView.showOrderMessage(msg)
                    } else {
                        pageNum--
                        mView.showOrderError(msg)
                    }
                    mView.refreshOrder()
                }
            })
        )
    }
}
