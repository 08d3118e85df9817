/*
 * Drives the bike purchase config screen. Each method reads the current inputs from
 * BuyBikeConfigView, calls BuyBikeConfigApi and pushes results back to the view. On success,
 * submitOrder stores the new order number on the view before showing payment. cancelOrder later
 * reads that number back through getOrderNo, so a cancel needs either a prior successful submit or
 * an order number set some other way.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.util.ToastUtils

class BuyBikeConfigPresenterImpl(activity: Activity, val view: BuyBikeConfigView) : BasePresenter(activity), BuyBikeConfigPresenter {

    private val api = BuyBikeConfigApi(activity)
    /**
     * lastPackageItemIds only changes after a successful coupon response. While getPackageItemIds
     * never returns this seed, the first loadCouponData call always sends a request.
     */
    private var lastPackageItemIds: String = "这肯定是个错误的"

    fun loadBuyConfig() {
        view.run {
            // Inside view.run the view's getters are the receiver, so every argument is read at
            // the moment of the call.
            addDisposable(api.requestBuyConfig(getOrderType(), getProductId(), getGoodsId(), getBikeId(), object : ResultHolder<BuyBikeConfigResponse>() {
                override fun setData(responseBean: BuyBikeConfigResponse?) {
                    super.setData(responseBean)
                    if (responseBean != null) {
                        val data = responseBean.data
                        if (data != null) {
                            showBuyConfig(data)
                        }
                    }
                }

                override fun onError(i: Int, s: String?) {
                    super.onError(i, s)
                    ToastUtils.showLibToast(activity, s)
                }

                override fun onFailure(i: Int, s: String?) {
                    super.onFailure(i, s)
                    // Failures are passed on as code -1 through onError, so they toast too.
                    onError(-1, s)
                }
            }))
        }
    }

    fun loadCouponData() {
        view.run {
            // The request is skipped when the ids match the last successful load. For example,
            // "3,5" twice in a row sends one request if the first succeeded; if it failed, the
            // second call tries again.
            if (lastPackageItemIds == getPackageItemIds()) return
            addDisposable(api.requestCouponNum(getSellWayId(), getPackageItemIds(), object : ResultHolder<CouponNumPersonalResponse>() {
                override fun setData(responseBean: CouponNumPersonalResponse?) {
                    super.setData(responseBean)
                    if (responseBean != null) {
                        val data = responseBean.data
                        if (data != null) {
                            // The ids are recorded only when data is present, so an empty response
                            // does not block a later retry.
                            lastPackageItemIds = getPackageItemIds()
                            showCouponNum(data)
                        }
                    }
                }
            }))
        }
    }

    fun submitOrder() {
        view.run {
            // paymentType is fixed here; every other argument is read from the view at submit
            // time.
            addDisposable(api.requestPayOrder(getOrderType(), getCouponId(), getPayMethod(), 16, getGoodsType(), getGoodsId(), getProductId(),
                    getProductColorId(), getPackageItemIds(), getTakeType(), getTakeUserName(), getTakeUserPhone(), getTakeUserAddrRemarks(), getTakeUserAddr(), getTakeLatitude(), getTakeLongitude(), getBikeId(), getAccessoryIds(), object : ResultHolder<PayByOtherResponse>() {
                override fun setData(responseBean: PayByOtherResponse?) {
                    super.setData(responseBean)
                    if (responseBean != null) {
                        if (responseBean.data != null) {
                            // The order number is stored first, so a later cancelOrder sends the
                            // order just created.
                            this@run.setOrderNo(responseBean.data!!.orderNo)
                            this@run.showPayByOther(responseBean.data!!)
                        }
                    }
                }
            }))
        }

    }

    /**
     * 取消订单
     */
    fun cancelOrder() {
        view.run {
            // Uses the order number saved through setOrderNo. onOrderCancelled fires only when a
            // non-null response arrives.
            api.cancelOrder(getOrderNo(), 5, object : ResultHolder<BaseResponse>() {
                override fun setData(responseBean: BaseResponse?) {
                    super.setData(responseBean)
                    if (responseBean != null) {
                        view.onOrderCancelled()
                    }
                }
            })
        }
    }


}
