/*
 * Loads a user's address list over HTTP and exposes it as LiveData. The view model owns one
 * AddressRequest, built in init with the base class's viewStatusLiveData and with this view model
 * as its callback. requestAddresses starts a fetch, and the callbacks below publish the outcome to
 * addressList.
 */
package com.belmera.runningman.reuquestviewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velnono.base.http.HttpRequest
import com.velnono.base.http.ResponseCallback
import com.velnono.base.viewmodel.BaseViewModel
import com.belmera.runningman.bean.AddressBean
import com.belmera.runningman.result.OrderBundle
import com.belmera.runningman.order.AddressRequest

class RequestGoodsInfoViewModel : BaseViewModel(), ResponseCallback<OrderBundle> {
    private var addressRequest: AddressRequest? = null
    val addressList: MutableLiveData<ArrayList<AddressBean>> = MutableLiveData()

    init {
        addressRequest = AddressRequest(viewStatusLiveData)
        addressRequest?.setCallback(this)
    }

    /**
     * Disposes the request created in init, after the base release has run.
     */
    override fun release() {
        super.release()
        addressRequest?.dispose()
    }

    fun requestAddresses(userId: Int) {
        addressRequest?.fetchAddresses(userId)
    }

    override fun onSuccess(request: HttpRequest<*>?, model: OrderBundle?, url: String?) {
        // Only the address-list path updates addressList. Responses for any other path are
        // ignored.
        if (TextUtils.equals("/user/address/getList", url)) {
            addressList.value = model?.addresses
        }
    }


    override fun onError(request: HttpRequest<*>?, model: OrderBundle?, code: Int, msg: String?, url: String?) {
        if (TextUtils.equals("/user/address/getList", url)) {
            // An error sets null rather than an empty list, so observers must handle a null value.
            addressList.value = null
        }
    }

    /**
     * A failure leaves addressList unchanged.
     */
    override fun onFailure(request: HttpRequest<*>?, code: Int, msg: String?, url: String?) {
    }

}
