/*
 * Wraps four bike order endpoints. Each call builds a parameter map, gets a URL from ApiPaths and
 * hands both to HttpUtils.postRequest, then returns the request's Disposable. Three of the four
 * methods wrap the caller's callback in an anonymous ResultHolder. That holder toasts error
 * messages on the activity, unwraps the response's data payload and reroutes onResult to onError.
 * cancelOrder passes the caller's callback through unchanged.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.bike.BikeApi
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.callback.TextInputListener
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class NearBikeApi(
    mContext: Activity
) : BikeApi(mContext) {

    /**
     * 搜索附近车辆
     */
    fun searchBikes(
        latitude: Double?,
        longitude: Double?,
        zoomLevel: Int,
        callback: ResultHolder<SearchBikeResponse.DataBean>?,
        prodId: Long,
        colorId: Int,
        personalCarFlag: Int
    ): Disposable {
        // LinkedHashMap keeps the parameters in insertion order, and null coordinates are still
        // put in as null values.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["zoomLevel"] = zoomLevel
        params["personalCarFlag"] = personalCarFlag
        // Product and colour filters are optional and only sent when positive; for example, prodId
        // 0 with colorId 3 yields latitude, longitude, zoomLevel, personalCarFlag, colorId.
        if (prodId > 0) {
            params["prodId"] = prodId
        }
        if (colorId > 0) {
            params["colorId"] = colorId
        }
        val url = ApiPaths.ApiUrls.searchBikeUrl()
        return HttpUtils.postRequest(activity, url, params, object :
            ResultHolder<SearchBikeResponse>() {
            override fun onError(type: Int, errorMsg: String?) {
                super.onError(type, errorMsg)
                ToastUtils.showLibToast(activity, errorMsg)
                callback?.onError(type, errorMsg)
            }

            // Only the inner data payload reaches the caller, so a null response arrives there as
            // null.
            override fun setData(data: SearchBikeResponse?) {
                super.setData(data)
                callback?.setData(data?.data)
            }

            // Every onResult call goes through onError, so its message is toasted and also passed
            // to the caller's onError.
            override fun onResult(code: Int, data: String?) {
                super.onResult(code, data)
                onError(code, data)
            }
        }, SearchBikeResponse::class.java)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderNo: String?, callback: ResultHolder<BaseResponse>?): Disposable {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["orderNo"] = orderNo
        val url = ApiPaths.ApiUrls.cancelOrderUrl()
        // No wrapping here: the caller's callback gets errors and results as HttpUtils delivers
        // them, with no toast.
        return HttpUtils.postRequest(activity, url, params, callback, BaseResponse::class.java)
    }

    /**
     * 查询是否存在未完成的订单
     */
    fun getProcessingOrder(orderNo: String?, callback: ResultHolder<ProcessingOrderResponse.DataBean>?): Disposable {
        val params: MutableMap<String, Any?> = HashMap()
        params["orderNo"] = orderNo
        val url = ApiPaths.ApiUrls.processingOrderUrl()
        return HttpUtils.postRequest(activity, url, params, object : ResultHolder<ProcessingOrderResponse>() {
            // Errors are only toasted; the caller's callback is not told about them.
            override fun onError(type: Int, message: String) {
                super.onError(type, message)
                ToastUtils.showLibToast(activity, message)
            }

            override fun setData(data: ProcessingOrderResponse) {
                super.setData(data)
                // A response without a payload is reported to the caller as an error carrying the
                // response's own code and message.
                if (data.data == null) {
                    if (callback != null) {
                        callback.onError(data.code, data.message)
                    }
                    return
                }
                if (callback != null) {
                    callback.setData(data.data)
                }
            }

            override fun onResult(code: Int, message: String) {
                super.onResult(code, message)
                onError(code, message)
            }
        }, ProcessingOrderResponse::class.java)
    }

    /**
     * 提交订单
     */
    fun submitOrder(plateNo: String?, orderNo: String?, callback: TextInputListener?): Disposable {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["orderNo"] = orderNo
        params["plateNo"] = plateNo
        val url = ApiPaths.ApiUrls.submitOrderUrl()
        return HttpUtils.postRequest(activity, url, params, object: ResultHolder<SubmitOrderResponse>() {
            override fun onError(type: Int, errorMsg: String?) {
                super.onError(type, errorMsg)
                ToastUtils.showLibToast(activity, errorMsg)
            }

            override fun setData(data: SubmitOrderResponse?) {
                super.setData(data)
                // A missing response or payload is reported as onTextInput(null, 0); request
                // errors, by contrast, are only toasted and never reach the listener.
                if (data?.data == null) {
                    if (callback != null) {
                        callback.onTextInput(null, 0)
                    }
                    return
                }
                // On success the listener gets the new order number as the text and the remaining
                // seconds as the second argument.
                callback?.onTextInput(
                    data!!.data.orderNo,
                    data.data.remainSecond
                )
            }

            override fun onResult(type: Int, errorMsg: String?) {
                super.onResult(type, errorMsg)
                onError(type, errorMsg)
            }
        }, SubmitOrderResponse::class.java)
    }

}
