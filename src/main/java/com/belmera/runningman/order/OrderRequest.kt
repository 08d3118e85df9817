/*
 * Wraps five order and payment calls: list, detail, cancel, prepayment and payment-status query.
 * Each follows the same chain: sign the caller's body with ParamsBuilder under an endpoint path,
 * call the matching RunApi method, and bind an anonymous RunBaseObserver. On success each call
 * fills one field of a fresh OrderResult and passes it to postResult, tagged with the same path
 * literal it was sent to. The calls share no state beyond the request and the viewStatus holder,
 * so they can be made in any order.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.bean.PrePayResponse
import com.belmera.runningman.result.OrderResult
import com.belmera.runningman.sign.ParamsBuilder

class OrderRequest(private val viewStatus: MutableLiveData<LoadState>?) : BaseRequest<OrderResult>() {
    /**
     * The value the chain returns is not kept, and this annotation silences the lint warning about
     * that; the same holds for every method here.
     */
    @SuppressLint("CheckResult")
    fun fetchOrderList(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .getOrderList(ParamsBuilder.buildParams("/order/get/list", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<ArrayList<OrderDetail>>(this) {
                    override fun onSuccess(msg: String, data: ArrayList<OrderDetail>?) {
                        val bean = OrderResult()
                        bean.orders = data
                        postResult(bean, "/order/get/list")
                    }
                })
            )
    }

    @SuppressLint("CheckResult")
    fun queryPayStatus(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .queryOrderStatus(ParamsBuilder.buildParams("/pay/query/order/status", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<Any>(this, viewStatus) {
                    // Only the server message is kept, stored in statusMessage, separate from the
                    // message field that cancelOrder fills.
                    override fun onSuccess(msg: String, data: Any?) {
                        val bean = OrderResult()
                        val message = CommonMessageResponse(200, msg)
                        bean.statusMessage = message
                        postResult(bean, "/pay/query/order/status")
                    }

                    // Only the base observer's handling runs here; unlike cancelOrder, no
                    // postFailure call is made under this path.
                    override fun onFailure(code: Int, msg: String?, data: Any?) {
                        super.onFailure(code, msg, data)
                    }
                })
            )
    }

    @SuppressLint("CheckResult")
    fun cancelOrder(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .cancelOrder(ParamsBuilder.buildParams("/order/cancel", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<Any>(this, viewStatus) {
                    override fun onSuccess(msg: String, data: Any?) {
                        val bean = OrderResult()
                        bean.message = CommonMessageResponse(200, msg)
                        postResult(bean, "/order/cancel")
                    }

                    // After the base handling, the failure code and message are posted under
                    // /order/cancel, so a rejected cancel is reported as well as a successful one.
                    override fun onFailure(code: Int, msg: String?, data: Any?) {
                        super.onFailure(code, msg, data)
                        postFailure(code, msg, "/order/cancel")
                    }
                })
            )
    }

    @SuppressLint("CheckResult")
    fun prepay(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .prePay(ParamsBuilder.buildParams("/pay/pre/base", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<PrePayResponse>(this, viewStatus) {
                    // data is the PrePayResponse as returned; it may be null and is stored without
                    // a check.
                    override fun onSuccess(msg: String, data: PrePayResponse?) {
                        val bean = OrderResult()
                        bean.prePay = data
                        postResult(bean, "/pay/pre/base")
                    }
                })
            )
    }

    @SuppressLint("CheckResult")
    fun fetchOrderDetail(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .getOrderDetail(ParamsBuilder.buildParams("/order/get/detail", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<OrderDetail>(this, viewStatus) {
                    // A single OrderDetail goes into order, while fetchOrderList fills orders;
                    // both share the OrderResult type.
                    override fun onSuccess(msg: String, data: OrderDetail?) {
                        val bean = OrderResult()
                        bean.order = data
                        postResult(bean, "/order/get/detail")
                    }
                })
            )
    }
}
