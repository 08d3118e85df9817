/*
 * Places the order for the confirmation screen and follows it up after payment. submitOrder and
 * submitOrderWithAccessories read the current values from the OrderConfirmView and send them
 * through OrderConfirmRequest. They store the returned orderNo, then route the pay data back to
 * the view by channel. onPaySuccess, which the activity calls from onResume, uses that stored
 * orderNo for a follow-up call and clears it once the call succeeds, so orderNo is the only state
 * linking the two steps.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity

class OrderConfirmPresenterImpl(
    activity: Activity,
    val view: OrderConfirmView
) : BasePresenter(activity), OrderConfirmPresenter {

    /**
     * Request helper built on the same activity. Every call made here passes its returned
     * Disposable to checkUserPayScoreState.
     */
    private val request = OrderConfirmRequest(activity)
    /**
     * Null until a submit response with data arrives. It is set even when payChannelId matches
     * neither channel.
     */
    var orderNo: String? = null

    override fun onPayFailed() {

    }

    override fun onPaySuccess() {
        // Copied to a local so the callback below still has the number after the field is cleared
        // or replaced.
        val orderNo = this.orderNo
        // Null or empty means nothing has been submitted or the last order was already handled, so
        // no request is made.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        val subscription =
            request.cancelOrder(
                orderNo,
                25,
                object : ResultHolder<BaseResponse>() {
                    override fun setData(data: BaseResponse) {
                        super.setData(data)
                        PaySuccessActivity.start(
                            context,
                            orderNo ?: throw NullPointerException()
                        )
                        this@OrderConfirmPresenterImpl.orderNo = null
                    }

                    override fun onError(i: Int, message: String) {
                        super.onError(i, message)
                    }
                })

        checkUserPayScoreState(subscription)
    }

    fun submitOrder() {
        // Reads every value from the view at the moment of the tap and sends sendType as takeType.
        val submitOrderSubscription = request.requestPayOrder(
            view.bikeId,
            view.payType,
            view.pmallOrderId,
            view.virGroupId,
            view.takeUserName,
            view.takeUserPhone,
            view.takeUserAddrDesc,
            view.takeUserAddr,
            view.takeLatitude,
            view.takeLongitude,
            25,
            view.packageItemIds,
            view.sendType,
            object :
                ResultHolder<PayByOtherResponse>() {
                override fun setData(response: PayByOtherResponse?) {
                    super.setData(response)
                    // A null response or null data skips everything, including storing orderNo.
                    // Channel 1 goes to showPayDetail and channel 2 to showPayResult; any other id
                    // leaves the screen unchanged.
                    response?.apply {
                        data?.apply {
                            this@OrderConfirmPresenterImpl.orderNo = orderNo
                            when (payChannelId) {
                                1 -> {
                                    view.showPayDetail(this)
                                }
                                2 -> {
                                    view.showPayResult(this)
                                }
                            }
                        }
                    }
                }
            }
        )
        checkUserPayScoreState(submitOrderSubscription)
    }

    fun submitOrderWithAccessories() {
        // Follows the same flow as submitOrder but uses the accessories request, sending
        // accessoryIds in place of sendType.
        val submitOrderSubscription = request.requestPayOrderWithAccessories(
            view.bikeId,
            view.payType,
            view.pmallOrderId,
            view.virGroupId,
            view.takeUserName,
            view.takeUserPhone,
            view.takeUserAddrDesc,
            view.takeUserAddr,
            view.takeLatitude,
            view.takeLongitude,
            25,
            view.packageItemIds,
            view.accessoryIds,
            object :
                ResultHolder<PayByOtherResponse>() {
                override fun setData(response: PayByOtherResponse?) {
                    super.setData(response)
                    response?.apply {
                        data?.apply {
                            this@OrderConfirmPresenterImpl.orderNo = orderNo
                            when (payChannelId) {
                                1 -> {
                                    view.showPayDetail(this)
                                }
                                2 -> {
                                    view.showPayResult(this)
                                }
                            }
                        }
                    }
                }
            }
        )
        checkUserPayScoreState(submitOrderSubscription)
    }

}
