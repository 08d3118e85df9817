/*
 * Runs the order and payment requests: goods config, price calculation, order creation, prepayment
 * and payment status. Each method follows the same path. ParamsBuilder signs the parameters under
 * a request path, and the RunApi call is bound to a RunBaseObserver that shares viewStatus. The
 * observer then packs the reply into a new OrderBundle and delivers it tagged with that same path.
 * Listeners tell replies apart by the path string and by which single bundle field is set. The
 * calls share no state beyond viewStatus and need no particular order.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.velnono.base.presenter.BasePresenter
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.bean.DownOrderResponse
import com.belmera.runningman.bean.Order
import com.belmera.runningman.bean.PrePayResponse
import com.belmera.runningman.result.OrderBundle
import com.belmera.runningman.sign.ParamsBuilder

/**
 * viewStatus may be null and is handed to every observer this class creates.
 */
class OrderPresenter(
    private val viewStatus: MutableLiveData<LoadState>?,
    statusControl: MutableLiveData<Int>?
) : BasePresenter<OrderBundle>() {

    @SuppressLint("CheckResult")
    fun fetchGoodsConfig() {
        ApiManager.instance.createService(RunApi::class.java)
            .getGoodsConfig(ParamsBuilder.buildParams("/user/getGoodsConfig", null))
            .compose(ApiManager.instance.bindObserver(object : RunBaseObserver<CouponResult>(this, viewStatus) {
                // A thrown error is routed into onFailure with code -1 and the exception message,
                // so it ends in the same reportFailure call as a failure reply.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFailure(-1, e.message, null)
                }

                override fun onSuccess(message: String, data: CouponResult?) {
                    val extra = OrderBundle()
                    extra.addressGroup = data
                    deliverResult(extra, "/user/getGoodsConfig")
                }

                // The failure reaches listeners only through reportFailure with the code, message
                // and request path, not as a delivered bundle.
                override fun onFailure(code: Int, msg: String?, data: CouponResult?) {
                    super.onFailure(code, msg, data)
                    val extra = OrderBundle()
                    extra.addressGroup = null
                    reportFailure(code, msg, "/user/getGoodsConfig")
                }
            }))
    }

    @SuppressLint("CheckResult")
    fun queryPayStatus(params: MutableMap<String, Any?>) {
        ApiManager.instance.createService(RunApi::class.java)
            .queryOrderStatus(ParamsBuilder.buildParams("/pay/query/order/status", params))
            .compose(ApiManager.instance.bindObserver(object : RunBaseObserver<Any>(this, viewStatus) {
                // The reply body is ignored, and success is signalled by a CommonMessageResponse
                // carrying code 200 and the server message.
                override fun onSuccess(message: String, data: Any?) {
                    val extra = OrderBundle()
                    extra.message = CommonMessageResponse(200, message)
                    deliverResult(extra, "/pay/query/order/status")
                }

                // A failure here still delivers a bundle, so listeners read the server's code and
                // message from extra.message. A thrown error arrives with whatever code
                // RunBaseObserver passes, because no onError override exists here.
                override fun onFailure(code: Int, msg: String?, data: Any?) {
                    super.onFailure(code, msg, data)
                    val extra = OrderBundle()
                    extra.message = CommonMessageResponse(code, msg)
                    deliverFailure(extra, code, msg, "/pay/query/order/status")
                }
            }))
    }

    @SuppressLint("CheckResult")
    fun prePay(params: MutableMap<String, Any?>) {
        ApiManager.instance.createService(RunApi::class.java)
            .prePay(ParamsBuilder.buildParams("/pay/pre/base", params))
            .compose(ApiManager.instance.bindObserver(object : RunBaseObserver<PrePayResponse>(this, viewStatus) {
                // There is no onFailure or onError override, so failures of the prepayment request
                // follow RunBaseObserver's own handling and deliver nothing from this method.
                override fun onSuccess(message: String, response: PrePayResponse?) {
                    val extra = OrderBundle()
                    extra.prePay = response
                    deliverResult(extra, "/pay/pre/base")
                }
            }))
    }

    @SuppressLint("CheckResult")
    fun createOrder(params: Map<String, Any?>) {
        ApiManager.instance.createService(RunApi::class.java)
            .createOrder(ParamsBuilder.buildParams("/order/createOrder", params))
            .compose(ApiManager.instance.bindObserver(object : RunBaseObserver<DownOrderResponse>(this, viewStatus) {
                // As in fetchGoodsConfig, a thrown error becomes onFailure(-1, message, null).
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFailure(-1, e.message, null)
                }

                override fun onSuccess(message: String, response: DownOrderResponse?) {
                    val extra = OrderBundle()
                    extra.downOrder = response
                    deliverResult(extra, "/order/createOrder")
                }

                // Only the base handling runs. No bundle or report is sent from here, so code -1
                // errors from onError also stop in RunBaseObserver.
                override fun onFailure(code: Int, msg: String?, response: DownOrderResponse?) {
                    super.onFailure(code, msg, response)
                }
            }))
    }

    @SuppressLint("CheckResult")
    fun calculatePrice(params: Map<String, Any?>) {
        ApiManager.instance.createService(RunApi::class.java)
            .calculatePrice(ParamsBuilder.buildParams("/order/calculate/price", params))
            .compose(ApiManager.instance.bindObserver(object : RunBaseObserver<Order>(this, viewStatus) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFailure(-1, e.message, null)
                }

                // The priced Order comes back in extraInfo and is the only field set in the
                // bundle.
                override fun onSuccess(message: String, order: Order?) {
                    val extra = OrderBundle()
                    extra.extraInfo = order
                    deliverResult(extra, "/order/calculate/price")
                }

                // Only the base handling runs here, as with createOrder, so a failed price
                // calculation sends no bundle or report from this class.
                override fun onFailure(code: Int, msg: String?, order: Order?) {
                    super.onFailure(code, msg, order)
                }
            }))
    }
}
