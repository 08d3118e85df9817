/*
 * Drives the order detail screen. Each action reads order number, type or status from the view,
 * sends one request through ShoppingOrderApi, and answers through a ResultHolder that updates the
 * view or navigates. Payment success sends cancelOrder and then opens the pay-success screen.
 * Payment failure requests pay-by-others data and shows detail or result by channel. Confirming
 * receipt flags the order list and closes the activity, while loading progress routes to home or
 * the bike-use screen.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.ShoppingOrderApi
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils

class OrderDetailPresenterImpl(activity: Activity, val view: OrderDetailView) : BasePresenter(activity), OrderDetailPresenter {

    /**
     * Keeps the order number captured at call time, and reads plate, status and type live from the
     * view when the success screen opens.
     */
    private class PaySuccessCallback(private val orderNo: String, private val presenter: OrderDetailPresenterImpl) : ResultHolder<BaseResponse>() {

        override fun onError(resultCode: Int, msg: String?) {
            super.onError(resultCode, msg)
            ToastUtils.showLibToast(presenter.context, msg)
        }

        override fun setData(response: BaseResponse?) {
            super.setData(response)
            response ?: return
            PaySuccessActivity.start(presenter.activity, orderNo, presenter.view.getPlateNo(), presenter.view.getOrderStatus(), presenter.view.getOrderType())
        }

        override fun onFailure(resultCode: Int, msg: String?) {
            super.onFailure(resultCode, msg)
            // Failures are routed into onError with code -1, so they also show a toast.
            onError(-1, msg)
        }
    }

    private var myOrdersRepository = ShoppingOrderApi(activity)

    override fun onPaySuccess() {
        if (TextUtils.isEmpty(view.getOrderNo())) {
            return
        }
        val orderNo = view.getOrderNo()

        // Skipped when the order number is empty; otherwise sends 20 for special orders or 5 for
        // the rest.
        myOrdersRepository.cancelOrder(
                orderNo, if (view.isSpecialOrder()) 20 else 5,
                PaySuccessCallback(orderNo, this)
        )
    }

    override fun onPayFailed() {
        // Sends the pay type, then 29 when the order type is 1 or 16 otherwise, then the order
        // number.
        myOrdersRepository.payByOtherWithInvite(
                view.getPayType(), if (view.getOrderType() == 1) 29 else 16,
                view.getOrderNo(), object : ResultHolder<PayByOtherResponse.DataBean>() {
            override fun setData(data: PayByOtherResponse.DataBean) {
                super.setData(data)
                // Channel 1 shows pay detail, 2 shows the pay result, and any other channel does
                // nothing.
                if (data.payChannelId == 1) {
                    view.showPayDetail(data)
                } else if (data.payChannelId == 2) {
                    view.showPayResult(data)
                }
            }
        }).let(this::checkUserPayScoreState)
    }

    override fun loadOrderProgress() {
        myOrdersRepository.queryOrderProgress(
                view.getOrderNo(), view.getPlateNo(),
                object : ResultHolder<BuyOrderProgressResponse>() {
                    override fun setData(response: BuyOrderProgressResponse?) {
                        super.setData(response)
                        val data = response?.data ?: return
                        // An orderPage of 0 returns to the home screen; any other value opens the
                        // bike-use screen with 0 and the order number.
                        if (data.orderPage == 0) {
                            ActivityNavigator.openHomeActivity(activity)
                        } else {
                            ActivityNavigator.openUseBike(activity, 0, view.getOrderNo())
                        }
                    }

                    override fun onFailure(resultCode: Int, msg: String?) {
                        super.onFailure(resultCode, msg)
                        onError(-1, msg)
                    }
                }
        )
    }

    override fun confirmReceipt() {
        myOrdersRepository.operateOrder(view.getOrderNo(), view.getOrderType(), object : ResultHolder<BaseResponse>() {
            override fun setData(response: BaseResponse?) {
                super.setData(response)
                // Runs on any delivered response, even null: it marks the order list for refresh,
                // then finishes this activity.
                MyOrdersNewActivity.setRefreshNeeded(true)
                activity.finish()
            }

            override fun onFailure(resultCode: Int, msg: String?) {
                super.onFailure(resultCode, msg)
                onError(-1, msg)
            }
        })
    }

    override fun loadOrderDetail() {
        myOrdersRepository.queryOrderDetail(
                view.getOrderNo(), view.getOrderType(),
                object : ResultHolder<ShoppingOrderDetailResponse>() {
                    override fun onError(resultCode: Int, msg: String?) {
                        super.onError(resultCode, msg)
                        ToastUtils.showLibToast(context, msg)
                    }

                    override fun setData(response: ShoppingOrderDetailResponse?) {
                        super.setData(response)
                        val data = response?.data ?: return
                        view.showOrderDetail(data)
                    }

                    override fun onFailure(resultCode: Int, msg: String?) {
                        super.onFailure(resultCode, msg)
                        // Failures become onError(-1, msg), so they toast like errors.
                        onError(-1, msg)
                    }
                }
        )
    }
}
