/*
 * Posts a trigger-log entry with the given trigger type, notice, point type and order, using a
 * callback that adds nothing to ResultHolder.
 */
package com.dalribex.mebikeapp.http.service

import android.content.Context
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.http.HttpUtils

object PointReporter {

    /**
     * 上报节点
     */
    fun reportPoint(context: Context, triggerType: Int, noticeId: String?, pointType: Int, orderNo: String?) {
        // LinkedHashMap keeps the four keys in insertion order. A null noticeId or orderNo is
        // still put as a key with a null value.
        val paramMap = LinkedHashMap<String, Any?>()
        paramMap["triggerType"] = triggerType
        paramMap["noticeId"] = noticeId
        paramMap["pointType"] = pointType
        paramMap["orderNo"] = orderNo
        HttpUtils.requestQuietly(context, ApiPaths.bikeTriggerLog, paramMap, PointReportCallback(), BaseResponse::class.java)
    }

    internal class PointReportCallback : ResultHolder<BaseResponse>()
}
