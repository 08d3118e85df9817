/*
 * Builds string parameter maps for the two renewal endpoints and sends them through a JoinApi
 * service taken from ApiManager. Each call is wrapped in executeRequest around executeResponse, so
 * the caller receives a Result instead of the raw response.
 */
package com.dalribex.join.ui.renewal

import com.dalribex.join.api.JoinApi
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.common.flow.RequestParamsBuilder
import com.velnono.common.flow.Result
import com.velnono.common.request.executeRequest
import com.velnono.common.request.executeResponse
import com.velnono.network.ApiManager
import java.util.HashMap

/**
 * 功能描述：续保仓库
 */
class JoinRenewalRepository {
    suspend fun fetchRenewalInfo(orderNo: String): Result<JoinOrderRenewalDataBean> {
        // The order number is the only parameter sent to the renewal lookup path.
        val params = HashMap<String, String>().apply { put("orderNo", orderNo) }
        return executeRequest {
            val response = ApiManager.getInstance().createService(JoinApi::class.java)
                .handleRenewal(RequestParamsBuilder.buildParams("/join/handle/renewal", params))
            executeResponse(response)
        }
    }

    suspend fun createRenewalOrder(orderNo: String, renewalYear: Int): Result<Any?> {
        val params = HashMap<String, String>().apply {
            put("orderNo", orderNo)
            // The map holds only strings, so the year is sent as its decimal text, for example 2
            // becomes "2".
            put("year", renewalYear.toString())
        }
        return executeRequest {
            val response = ApiManager.getInstance().createService(JoinApi::class.java)
                .createRenewal(RequestParamsBuilder.buildParams("/join/create/renewal/oder", params))
            executeResponse(response)
        }
    }
}
