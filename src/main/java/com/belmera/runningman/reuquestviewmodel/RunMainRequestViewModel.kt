/*
 * Fetches couriers near a coordinate and publishes the result as LiveData. One CourierPresenter is
 * created in init with this view model as its callback. requestNearCouriers passes the latitude
 * and longitude through unchanged, even when they are null. onSuccess copies the response's
 * orderResult into courierList, while errors and failures leave courierList untouched.
 */
package com.belmera.runningman.reuquestviewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velnono.base.http.HttpRequest
import com.velnono.base.http.ResponseCallback
import com.velnono.base.viewmodel.BaseViewModel
import com.belmera.runningman.bean.TraceResult
import com.belmera.runningman.result.OrderWrapper
import com.belmera.runningman.order.CourierPresenter

class RunMainRequestViewModel : BaseViewModel(), ResponseCallback<OrderWrapper> {
    private var nearCourierRequest: CourierPresenter? = null

    val courierList: MutableLiveData<TraceResult> = MutableLiveData()

    init {
        nearCourierRequest = CourierPresenter()
        nearCourierRequest?.setCallback(this)
    }

    override fun release() {
        super.release()
        // Disposes the presenter created in init, after the base release has run.
        nearCourierRequest?.dispose()
    }

    fun requestNearCouriers(lat: Double?, lng: Double?) {
        nearCourierRequest?.fetchNearCouriers(lat, lng)
    }

    override fun onSuccess(request: HttpRequest<*>?, model: OrderWrapper?, url: String?) {
        // The path must match the near-courier path exactly. A success for any other path is
        // ignored, and a null model sets null.
        if (TextUtils.equals("/user/near/courier", url)) {
            courierList.value = model?.orderResult
        }
    }

    override fun onError(request: HttpRequest<*>?, model: OrderWrapper?, code: Int, msg: String?, url: String?) {
        if (TextUtils.equals("/operate/get/city/ad/code", url)) {
        }
    }

    override fun onFailure(request: HttpRequest<*>?, code: Int, msg: String?, url: String?) {
        if (TextUtils.equals("/operate/get/city/ad/code", url)) {
        }
    }
}
