/*
 * Loads the saved addresses for one delivery type and reports the outcome through the BaseRequest
 * posting methods, tagged with the endpoint path. fetchAddresses builds a one-entry body and signs
 * it with ParamsBuilder. It then calls RunApi and binds an anonymous RunBaseObserver that wraps
 * the list in an OrderBundle on success. Thrown errors are turned into onFailure calls, so they
 * end in postFailure like server failures.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.AddressBean
import com.belmera.runningman.result.OrderBundle
import com.belmera.runningman.sign.ParamsBuilder
import java.util.LinkedHashMap

class AddressRequest(private val viewStatus: MutableLiveData<LoadState>?) : BaseRequest<OrderBundle>() {
    @SuppressLint("CheckResult")
    fun fetchAddresses(deliveryType: Int) {
        val body = LinkedHashMap<String, Any>()
        // With deliveryType 2 the body sent to buildParams is {type=2}.
        body["type"] = deliveryType
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .getAddressList(ParamsBuilder.buildParams("/user/address/getList", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<ArrayList<AddressBean>>(this, viewStatus) {
                    // A thrown error is rerouted to onFailure with code -1 and the throwable's
                    // message, which is null if it has none, so it is posted under
                    // /user/address/getList like a server failure.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        onFailure(-1, t.message, null)
                    }

                    override fun onSuccess(msg: String, data: ArrayList<AddressBean>?) {
                        val bean = OrderBundle()
                        bean.addresses = data
                        postResult(bean, "/user/address/getList")
                    }

                    override fun onFailure(code: Int, msg: String?, data: ArrayList<AddressBean>?) {
                        super.onFailure(code, msg, data)
                        val bean = OrderBundle()
                        bean.addresses = data
                        postFailure(code, msg, "/user/address/getList")
                    }
                })
            )
    }
}
