/*
 * Declares the runner service's backend endpoints as Retrofit methods. Each one is a form-encoded
 * POST: the caller's String map becomes the form fields. Each returns an RxJava Observable of
 * BaseResponse, which wraps a typed payload such as an order, a price or an address list. Status,
 * cancel and evaluation calls declare the payload as Any, because those callers use the response
 * only for its outcome.
 */
package com.belmera.runningman.api

import com.velnono.network.data.BaseResponse
import com.belmera.runningman.bean.AddressBean
import com.belmera.runningman.bean.CouponBean
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.bean.DownOrderResponse
import com.belmera.runningman.bean.ItemInfo
import com.belmera.runningman.bean.Order
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.bean.PrePayResponse
import com.belmera.runningman.bean.StatusItem
import com.belmera.runningman.bean.TraceResult
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations at runtime. Every path starts with a
 * slash, so Retrofit resolves it against the root of the configured host rather than any path in
 * the base URL. No request is sent until the returned Observable is subscribed to.
 */
interface RunApi {

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/user/getUserInfo")
    fun getUserInfo(@FieldMap params: Map<String, String>): Observable<BaseResponse<StatusItem>>

    /**
     * 获取城市的adcode
     */
    @FormUrlEncoded
    @POST("/operate/get/city/ad/code")
    fun getCityAdCode(@FieldMap params: Map<String, String>): Observable<BaseResponse<ItemInfo>>

    /**
     * 获取附近配送员
     */
    @FormUrlEncoded
    @POST("/user/near/courier")
    fun getNearCourier(@FieldMap params: Map<String, String>): Observable<BaseResponse<TraceResult>>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/order/createOrder")
    fun createOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<DownOrderResponse>>

    /**
     * 获取配置
     */
    @FormUrlEncoded
    @POST("/user/getGoodsConfig")
    fun getGoodsConfig(@FieldMap params: Map<String, String>): Observable<BaseResponse<CouponResult>>

    /**
     * 订单价格计算
     */
    @FormUrlEncoded
    @POST("/order/calculate/price")
    fun calculatePrice(@FieldMap params: Map<String, String>): Observable<BaseResponse<Order>>

    /**
     * 获取地址列表
     */
    @FormUrlEncoded
    @POST("/user/address/getList")
    fun getAddressList(@FieldMap params: Map<String, String>): Observable<BaseResponse<ArrayList<AddressBean>>>

    /**
     * 获取我的优惠券
     */
    @FormUrlEncoded
    @POST("/user/getMyCoupon")
    fun getMyCoupons(@FieldMap params: Map<String, String>): Observable<BaseResponse<ArrayList<CouponBean>>>

    /**
     * Prepay
     */
    @FormUrlEncoded
    @POST("/pay/pre/base")
    fun prePay(@FieldMap params: Map<String, String>): Observable<BaseResponse<PrePayResponse>>

    /**
     *  查询订单状态
     */
    @FormUrlEncoded
    @POST("/pay/query/order/status")
    fun queryOrderStatus(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *  取消订单
     */
    @FormUrlEncoded
    @POST("/order/cancel")
    fun cancelOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *  订单列表
     */
    @FormUrlEncoded
    @POST("/order/get/list")
    fun getOrderList(@FieldMap params: Map<String, String>): Observable<BaseResponse<ArrayList<OrderDetail>>>

    /**
     *  订单详情
     */
    @FormUrlEncoded
    @POST("/order/get/detail")
    fun getOrderDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<OrderDetail>>


    /**
     * Posts an order evaluation with whatever fields the map holds; like cancelOrder, it expects
     * no structured payload back.
     */
    @FormUrlEncoded
    @POST("/order/evaluation")
    fun evaluateOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>
}
