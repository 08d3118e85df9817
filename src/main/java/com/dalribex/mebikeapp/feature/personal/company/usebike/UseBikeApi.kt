/*
 * Sends the bike-related requests for the personal and company use-bike screens. Each method
 * builds a parameter map from its arguments and passes it, with an endpoint from ApiPaths and a
 * response class, to ApiRequests. It returns the resulting Disposable so the caller can cancel the
 * request. Several methods wrap the caller's ResultHolder in an adapter that unwraps the
 * response's data field and forwards only that. The caller's setData is therefore skipped when the
 * data is null or empty. The detail and battery-change requests also show the server message as a
 * toast.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.bike.BikeApi
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.company_personal.BikeSignalResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.VolumeResponse
import com.dalribex.mebikeapp.data.response.exclusive.SubmitChangeBatteryResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * 用车api
 */
open class UseBikeApi(mContext: Activity) : BikeApi(mContext) {

    /**
     * 提前用车接口
     * bikeId 车ID
     * pmallSubOrderNo	子订单号
     */
    fun requestPmallSubOrder(bikeId: Int, pmallSubOrderNo: String?, httpCallback: ResultHolder<BaseResponse>): Disposable {
        // Both entries always go into the map, so a null pmallSubOrderNo is sent as a null value
        // rather than left out.
        val map = mapOf(
                Pair("bikeId", bikeId),
                Pair("pmallSubOrderNo", pmallSubOrderNo)
        )
        // The caller's holder receives the whole BaseResponse, with no unwrapping.
        return ApiRequests.request(activity, ApiPaths.ApiUrls.pmallEarlyReturnCreate, map, false, httpCallback, BaseResponse::class.java)
    }


    /**获取用户使用过的车*/
    fun fetchPersonalBikes(httpCallback: ResultHolder<ArrayList<PersonalBikeResponse.DataBean>>): Disposable {
        // No parameters are sent, and PersonalBikeCallback reduces the PersonalBikeResponse to its
        // data list before the caller sees it.
        return ApiRequests.request(activity, ApiPaths.ApiUrls.pmallGetBikesV2,
                null, false, PersonalBikeCallback(httpCallback),
                PersonalBikeResponse::class.java)
    }


    /**
     * 获取bikeDetail
     */
    fun fetchUseBikeDetail(bikeId: Int, httpCallback: ResultHolder<UseBikeResponse.DataBean>): Disposable {
        var defaultUrl = ApiPaths.ApiUrls.pmallGetBikeV8
        // When ResourceUtils.isKnight() is true, the request goes to the company-bike endpoint
        // instead of the default detail endpoint, with the same parameters.
        val url: String = if (ResourceUtils.isKnight()) {
            ApiPaths.ApiUrls.bikeKnightGetCompanyBike  //骑士这里重新获取以下企业车
        } else {
            defaultUrl
        }

        val parameterIds = mutableMapOf<String, Any>()
        // A bikeId of zero or below is left out, so fetchUseBikeDetail(0, cb) sends an empty
        // parameter map.
        if (bikeId > 0) {
            parameterIds["bikeId"] = bikeId
        }
        return ApiRequests.request(activity, url, parameterIds, false, object : ResultHolder<UseBikeResponse>() {
            override fun setData(response: UseBikeResponse?) {
                super.setData(response)
                // A null response or null data returns here, so the caller's setData runs only
                // with non-null detail data.
                val data = response?.data ?: return
                httpCallback.setData(data)
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                // Every onResult call is routed into onError, so it shows a toast and also reaches
                // the caller's onError.
                onError(code, message)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(activity, message)
                httpCallback?.onError(code, message)
            }
        }, UseBikeResponse::class.java)
    }


    /**
     *充值完成界面
     */
    fun fetchRechargeComplete(bikeId: Int, httpCallback: ResultHolder<RechargeCompleteResponse>): Disposable {

        val params = mapOf(
                Pair("bikeId", bikeId)
        )
        // The caller's holder gets the whole RechargeCompleteResponse, not just its data.
        return ApiRequests.request(activity, ApiPaths.ApiUrls.pmallSelfChargingGetCompletedOperations, params, false, httpCallback, RechargeCompleteResponse::class.java)
    }


    /**
     *获取车辆底层信号
     *
     */
    fun fetchBikeSignal(bikeId: Int, httpCallback: ResultHolder<BikeSignalResponse.DataBean>): Disposable {
        val map = mapOf(
                Pair("bikeId", bikeId)
        )
        // BikeSignalCallback forwards only the DataBean, and only when the response and its data
        // are non-null.
        return ApiRequests.request(activity, ApiPaths.ApiUrls.bikeGetSignal, map, false, BikeSignalCallback(httpCallback), BikeSignalResponse::class.java)
    }

    /**
     *获取车辆声音开关
     *
     */
    fun fetchVolume(bikeId: Int, httpCallback: ResultHolder<VolumeResponse>): Disposable {
        val map = mapOf(
                Pair("bikeId", bikeId)
        )
        // The caller's holder gets the whole VolumeResponse.
        return ApiRequests.request(activity, ApiPaths.ApiUrls.bikeGetAudioRatio, map, false, httpCallback, VolumeResponse::class.java)
    }


    /**
     * 自由换电开门换电
     *
     * @param bikeId
     * @param subType
     * @param orderNo
     * @param httpCallback
     */
    fun submitChangeBattery(bikeId: Int, subType: Int, orderNo: String?, httpCallback: ResultHolder<SubmitChangeBatteryResponse.DataBean>?): Disposable {
        // bikeId and subType are always sent, while a null or empty orderNo is left out, so the !!
        // below is reached only with a non-empty string.
        val parameterIds = mutableMapOf<String, Any>()
        parameterIds["bikeId"] = bikeId
        parameterIds["subType"] = subType
        if (!TextUtils.isEmpty(orderNo)) {
            parameterIds["orderNo"] = orderNo!!
        }
        // Unlike the other methods here, this one goes through requestWithProgress and passes no
        // boolean flag.
        return ApiRequests.requestWithProgress(activity, ApiPaths.ApiUrls.bikeKnightGenerateFreeChangeOrder, parameterIds, object : ResultHolder<SubmitChangeBatteryResponse>() {
            override fun setData(response: SubmitChangeBatteryResponse?) {
                super.setData(response)
                if (response != null) {
                    // A response without data ends here without calling the caller's setData.
                    val data = response.data ?: return
                    httpCallback?.setData(response.data)
                }

            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                // onResult is routed into onError, which only shows a toast, so the caller's
                // holder gets no error call from this request.
                onError(code, message)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(activity, message)
            }
        }, SubmitChangeBatteryResponse::class.java)
    }


    /**用户使用过的车列表回调*/
    class PersonalBikeCallback(private val callback: ResultHolder<ArrayList<PersonalBikeResponse.DataBean>>?) : ResultHolder<PersonalBikeResponse>() {
        override fun setData(response: PersonalBikeResponse?) {
            super.setData(response)
            // The caller's setData runs only for a non-empty list; a null response or an empty
            // list leaves the caller without any setData call.
            if (!CollectionUtils.isEmpty(response?.data)) {
                val data = response?.data
                callback?.setData(data)
            }
        }
    }


    /**获取车辆底层信号信息回调*/
    class BikeSignalCallback(private val callback: ResultHolder<BikeSignalResponse.DataBean>?) : ResultHolder<BikeSignalResponse>() {
        override fun setData(response: BikeSignalResponse?) {
            super.setData(response)
            if (response != null) {
                // A null data field returns early, so the caller never receives null signal data.
                val data = response.data ?: return
                callback?.setData(data)
            }
        }
    }
}
