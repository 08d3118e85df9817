/*
 * Two suspend form POSTs whose fields come from a string map: handleRenewal returns
 * JoinOrderRenewalDataBean as its data, and createRenewal returns a response with untyped data.
 */
package com.dalribex.join.api

import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.network.data.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 加盟续约接口
 */
interface JoinApi {

    @FormUrlEncoded
    @POST("/join/handle/renewal")
    suspend fun handleRenewal(@FieldMap params: Map<String, String>): BaseResponse<JoinOrderRenewalDataBean>

    @FormUrlEncoded
    @POST("/join/create/renewal/oder")
    suspend fun createRenewal(@FieldMap params: Map<String, String>): BaseResponse<Any?>
}
