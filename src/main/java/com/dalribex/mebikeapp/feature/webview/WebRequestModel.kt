/*
 * Builds the web page's HTTP requests on top of PayByOtherPresenter, which also provides the
 * payment, cancel and upload requests that WebPagePresenter calls through this object. Each method
 * here fills a parameter map, posts it with HttpUtils.postRequest to a fixed ApiPaths entry and
 * returns the request's Disposable.
 */
package com.dalribex.mebikeapp.feature.webview

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.DataStatusResponse
import com.dalribex.mebikeapp.data.response.center.WebSaveImageResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import com.dalribex.mebikeapp.util.ToolBox
import io.reactivex.disposables.Disposable

class WebRequestModel(activity: Activity) : PayByOtherPresenter(activity) {

    /**
     * 保存图片地址
     */
    fun saveEmployeeImage(companyId: String, imagesURL: String, callback: ResultHolder<WebSaveImageResponse>?): Disposable {
        var map = HashMap<String, Any?>()
        map["image1"] = ToolBox.getString(imagesURL)
        map["companyId"] = ToolBox.getString(companyId)
        // The callback is nullable, and saveImage passes null.
        return HttpUtils.postRequest(activity, ApiPaths.excSaveEmployeeImage, map, true, callback, WebSaveImageResponse::class.java)
    }
    /**
     * 查询支付状态
     */
    fun queryOrderStatus(orderNo: String, httpCallback: ResultHolder<DataStatusResponse>): Disposable {
        val map = HashMap<String, Any>()
        map["orderNo"] = orderNo
        return HttpUtils.postRequest(activity, ApiPaths.bikeQueryOrderStatus, map, false, httpCallback, DataStatusResponse::class.java)
    }
}
