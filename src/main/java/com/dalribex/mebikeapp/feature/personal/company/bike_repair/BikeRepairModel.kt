/*
 * Builds the form for a maintenance report and posts it to the add-maintain API path through
 * HttpUtils, returning whatever postRequest returns so the presenter can pass it on. bikeId is
 * always sent; pmallOrderId only when above 0; the text fields go through nullToEmpty.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BikeUploadRequest
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ResourceUtils

class BikeRepairModel(activity: Activity): BikeUploadRequest(activity) {

    fun requestReport( bikeId:Int, pmallOrderId:Int, damagedPart:String,description:String
                       , imagesUrl:String?,
                       httpCallback: ResultHolder<ReportPostResponse>
    )= HttpUtils.postRequest(activity, ApiPaths.getPmallAddMaintain(),
        java.util.HashMap<String,Any>().apply {
            put("bikeId",bikeId)
            // For example, the activity's default of -1 fails this test, so the key is absent
            // rather than sent as -1.
            if (pmallOrderId>0)
                put("pmallOrderId",pmallOrderId)

            // Text fields go through ResourceUtils.nullToEmpty so a null image list still sends a
            // value under the "imagesURL" key.
            put("damagedPart", ResourceUtils.nullToEmpty(damagedPart))
            put("description", ResourceUtils.nullToEmpty(description))
            put("imagesURL", ResourceUtils.nullToEmpty(imagesUrl))
        },true,httpCallback,ReportPostResponse::class.java)
}
