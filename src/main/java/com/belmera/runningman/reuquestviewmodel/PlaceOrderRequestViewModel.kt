/*
 * Drives the place-order screen: goods config, price calculation, order creation, prepay and
 * pay-status queries. Each public method fills a parameter map and calls one OrderPresenter
 * method. OrderPresenter is given both the view-state and event LiveData and reports replies back
 * to this object. onSuccess routes each reply by request path into its own LiveData. Only the
 * pay-status path reports failures, as a CommonMessageResponse holding the error code and message.
 * A usual flow is calculatePrice, then createOrder, which yields orderNo, then payOrder and
 * queryOrderByNo, but the code enforces no order.
 */
package com.belmera.runningman.reuquestviewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.net.RequestCallback
import com.velnono.base.viewmodel.BaseViewModel
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.bean.Order
import com.belmera.runningman.bean.PrePayResponse
import com.belmera.runningman.result.OrderBundle
import com.belmera.runningman.order.OrderPresenter

class PlaceOrderRequestViewModel : BaseViewModel(), RequestCallback<OrderBundle> {


    /**
     * Unlike the other request objects, this one also gets eventLiveData, so it can emit events
     * beyond view state.
     */
    private val placeOrderRequest = OrderPresenter(viewStatusLiveData, eventLiveData)

    val goodsConfig = MutableLiveData<CouponResult>() //物品详情
    val orderNo = MutableLiveData<String>() //创建订单返回orderNo
    val priceResult = MutableLiveData<Order>() //计算价格返回
    val prePayResult = MutableLiveData<PrePayResponse>() //支付接口返回
    val payStatus = MutableLiveData<CommonMessageResponse>() // 支付状态结果

    init {
        placeOrderRequest.setCallback(this)
    }

    override fun release() {
        super.release()
        placeOrderRequest.dispose()
    }

    override fun onSuccess(request: BaseRequest<*>?, result: OrderBundle?, requestPath: String?) {
        // Any path not listed is ignored. Null fields in a successful reply are still posted as
        // null.
        when (requestPath) {
            "/pay/pre/base" -> prePayResult.value = result?.prePay
            "/pay/query/order/status" -> payStatus.value = result?.message
            "/order/calculate/price" -> priceResult.value = result?.extraInfo
            "/order/createOrder" -> orderNo.value = result?.downOrder?.orderNo
            "/user/getGoodsConfig" -> goodsConfig.value = result?.addressGroup
        }
    }

    /**
     * Pay-status failures are wrapped with the code and message, so payStatus carries both
     * outcomes. Failures on every other path leave all LiveData unchanged.
     */
    override fun onError(request: BaseRequest<*>?, code: Int, message: String?, requestPath: String?) {
        when (requestPath) {
            "/pay/query/order/status" -> payStatus.value = CommonMessageResponse(code, message)
        }
    }

    /**
     * Mirrors onError, so result errors and transport errors look the same to payStatus observers.
     */
    override fun onResultError(request: BaseRequest<*>?, result: OrderBundle?, code: Int, message: String?, requestPath: String?) {
        when (requestPath) {
            "/pay/query/order/status" -> payStatus.value = CommonMessageResponse(code, message)
        }
    }


    /**
     * orderNo is sent even when null; the reply updates payStatus.
     */
    fun queryOrderByNo(orderNo: String?) {
        val request = ArrayMap<String, Any?>()
        request["orderNo"] = orderNo
        placeOrderRequest.queryPayStatus(request)
    }

    fun requestGoodsConfig() {
        placeOrderRequest.fetchGoodsConfig()
    }

    fun payOrder(paymentType: Int, orderNo: String?, payMethod: Int) {
        val request = ArrayMap<String, Any?>()
        request["paymentType"] = paymentType
        request["orderNo"] = orderNo
        request["payMethod"] = payMethod
        placeOrderRequest.prePay(request)
    }


    /**
     * Builds the create-order request in a fixed key order because LinkedHashMap keeps insertion
     * order. Nullable sender and receiver fields are sent even when null. Only deliveryTime,
     * remark and couponId are left out conditionally.
     */
    fun createOrder(type: Int, adName: String, itemTypeId: Int, goodsWeight: Int, itemName: String, weightName: String,
                    senderName: String?, senderMobile: String?, sendAddress: String?, sendPreciseAddress: String?, sendAddressLat: Double?,
                    sendAddressLon: Double?, takeName: String?, takeMobile: String?, takeAddress: String?, takePreciseAddress: String?,
                    takeAddressLat: Double?, takeAddressLon: Double?, deliveryTime: String, incubatorsFlag: Int, mile: Double, couponId: Long, remark: String?) {
        val request = LinkedHashMap<String, Any?>()
        request["type"] = type
        request["adName"] = adName
        request["itemTypeId"] = itemTypeId
        request["goodsWeight"] = goodsWeight
        request["itemName"] = itemName
        request["weightName"] = weightName
        request["senderName"] = senderName
        request["senderMobile"] = senderMobile
        request["sendAddress"] = sendAddress
        request["sendPreciseAddress"] = sendPreciseAddress
        request["sendAddressLat"] = sendAddressLat
        request["sendAddressLon"] = sendAddressLon
        request["takeName"] = takeName
        request["takeMobile"] = takeMobile
        request["takeAddress"] = takeAddress
        request["takePreciseAddress"] = takePreciseAddress
        request["takeAddressLat"] = takeAddressLat
        request["takeAddressLon"] = takeAddressLon
        // 立即发货时不传deliveryTime
        if (!TextUtils.equals(deliveryTime, "立即发货")) {
            request["deliveryTime"] = deliveryTime
        }
        request["incubatorsFlag"] = incubatorsFlag
        request["mile"] = mile
        // Null and empty remarks are both left out.
        if (!TextUtils.isEmpty(remark)) {
            request["remark"] = remark
        }
        // A couponId of 0 means no coupon is applied, so the key is omitted. For example, couponId
        // 0 sends no couponId, while couponId 12 sends couponId=12.
        if (couponId != 0L) {
            request["couponId"] = couponId
        }
        placeOrderRequest.createOrder(request)
    }

    /**
     * Unlike createOrder, this always sends couponId, including 0. deliveryTime is left out only
     * when it is empty, not when it is the immediate-delivery text. The reply arrives on
     * "/order/calculate/price" and updates priceResult.
     */
    fun calculatePrice(mile: Double, goodsWeight: Int, incubatorsFlag: Int, deliveryTimeFlag: Int, deliveryTime: String, couponId: Long) {
        val request = LinkedHashMap<String, Any?>()
        request["mile"] = mile
        request["goodsWeight"] = goodsWeight
        request["incubatorsFlag"] = incubatorsFlag
        request["deliveryTimeFlag"] = deliveryTimeFlag
        if (!TextUtils.isEmpty(deliveryTime)) {
            request["deliveryTime"] = deliveryTime
        }
        request["couponId"] = couponId
        placeOrderRequest.calculatePrice(request)
    }

}
