/*
 * Declares the Retrofit endpoints of the goods module as form-encoded POSTs. Their fields come
 * from a map the caller builds, and every reply is wrapped in BaseResponse. Labels, products and
 * thumbs-up each appear twice on the same path, once as an RxJava Observable and once as a suspend
 * function, so either calling style reaches the same server call.
 */
package com.dalribex.goodthing.api

import com.dalribex.goodthing.data.bean.CommentListBean
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.PraiseBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.velnono.network.data.BaseResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 网络接口
 */

interface GoodthingApi {

    @FormUrlEncoded
    @POST("/ecommerce/label/list")
    fun fetchLabelsStream(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<LabelListBean>>>

    @FormUrlEncoded
    @POST("/ecommerce/prod/list")
    fun fetchProductsStream(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<ProdListBean>>>

    @FormUrlEncoded
    @POST("/ecommerce/label/list")
    suspend fun fetchLabels(@FieldMap params: Map<String, String>): BaseResponse<List<LabelListBean>>

    @FormUrlEncoded
    @POST("/ecommerce/prod/list")
    suspend fun fetchProducts(@FieldMap params: Map<String, String>): BaseResponse<List<ProdListBean>>

    /**
     * Saving a comment has only an Observable form, and its reply body is left untyped.
     */
    @FormUrlEncoded
    @POST("/ecommerce/comments/save")
    fun saveComment(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("/ecommerce/like/thumbsUp")
    suspend fun thumbsUp(@FieldMap params: Map<String, String>): BaseResponse<PraiseBean>

    @FormUrlEncoded
    @POST("/ecommerce/like/thumbsUp")
    fun thumbsUpStream(@FieldMap params: Map<String, String>): Observable<BaseResponse<PraiseBean>>

    /**
     * Unlike the label and product lists, comments arrive as one CommentListBean rather than as a
     * list.
     */
    @FormUrlEncoded
    @POST("/ecommerce/comments/list")
    fun fetchComments(@FieldMap params: Map<String, String>): Observable<BaseResponse<CommentListBean>>

}
