/*
 * Handles order list, detail, cancel, prepay and pay-status requests through one OrderRequest.
 * Each public method builds a parameter map and calls one OrderRequest method. Every reply comes
 * back through onSuccess, onResultError or onError, where the request path chooses which LiveData
 * gets the value. Each LiveData holds only its own path's result, so observers subscribe to the
 * one they need. Paths not listed in a callback are ignored there.
 */
package com.belmera.runningman.reuquestviewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.net.RequestCallback
import com.velnono.base.viewmodel.BaseViewModel
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.bean.PrePayResponse
import com.belmera.runningman.result.OrderResult
import com.belmera.runningman.order.OrderRequest

class OrderRequestViewModel : BaseViewModel(), RequestCallback<OrderResult> {

    private val orderRequest = OrderRequest(viewStatusLiveData)
    /**
     * Set to null when the list request fails, so observers must treat null as failure, not as an
     * empty page.
     */
    val orderList = MutableLiveData<ArrayList<OrderDetail>>()
    val orderDetail = MutableLiveData<OrderDetail>()
    val prePayResult = MutableLiveData<PrePayResponse>()
    /**
     * Receives both the server message on success and a CommonMessageResponse built from the error
     * code and message on failure.
     */
    val cancelResult = MutableLiveData<CommonMessageResponse>()
    val payStatus = MutableLiveData<CommonMessageResponse>()

    init {
        orderRequest.setCallback(this)
    }

    override fun release() {
        super.release()
        orderRequest.dispose()
    }

    override fun onSuccess(request: BaseRequest<*>?, result: OrderResult?, requestPath: String?) {
        // A null field in the result is still posted, so observers can receive null on success.
        when (requestPath) {
            "/order/get/list" -> orderList.value = result?.orders
            "/pay/pre/base" -> prePayResult.value = result?.prePay
            "/order/get/detail" -> orderDetail.value = result?.order
            "/pay/query/order/status" -> payStatus.value = result?.statusMessage
            "/order/cancel" -> cancelResult.value = result?.message
        }

    }


    /**
     * For a result error, only the list path reacts; cancel result errors leave cancelResult
     * unchanged, unlike network errors in onError.
     */
    override fun onResultError(request: BaseRequest<*>?, response: OrderResult?, code: Int, message: String?, requestPath: String?) {
        when (requestPath) {
            "/order/get/list" -> orderList.value = null
        }
    }

    override fun onError(request: BaseRequest<*>?, code: Int, message: String?, requestPath: String?) {
        // Cancel errors are wrapped with the code and message, so the cancel screen sees failures
        // through the same LiveData as successes.
        when (requestPath) {
            "/order/get/list" -> orderList.value = null
            "/order/cancel" -> cancelResult.value = CommonMessageResponse(code, message)
        }
    }


    /**
     * The page size is fixed at 5 and pageNumer is passed through unchanged, so page 2 asks for
     * items 6 to 10 when pages are counted from 1.
     */
    fun requestOrderList(status: Int, pageNumer: Int) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["status"] = status
        arrayMap["pageNum"] = pageNumer
        arrayMap["pageSize"] = 5
        orderRequest.fetchOrderList(arrayMap)
    }

    fun cancelOrder(orderId: Long) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["orderId"] = orderId
        orderRequest.cancelOrder(arrayMap)
    }

    /**
     * Prepay parameters are sent as given; orderNo may be null, and its key is still present.
     */
    fun requestPayment(paymentType: Int, orderNo: String?, payMethod: Int) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["paymentType"] = paymentType
        arrayMap["orderNo"] = orderNo
        arrayMap["payMethod"] = payMethod
        orderRequest.prepay(arrayMap)
    }

    fun requestOrderDetail(orderId: Long) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["orderId"] = orderId
        orderRequest.fetchOrderDetail(arrayMap)
    }


    /**
     * Sent through queryPayStatus, so the reply updates payStatus rather than orderDetail.
     */
    fun requestOrderByNo(orderNo: String?) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["orderNo"] = orderNo
        orderRequest.queryPayStatus(arrayMap)
    }

}
