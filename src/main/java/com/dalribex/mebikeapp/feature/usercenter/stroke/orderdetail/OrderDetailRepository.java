/*
 * Builds the trip-trail request for one order number and returns its Disposable so the caller can
 * cancel it.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.bike.BikeApi;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ResourceUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的行程详情页
 */
public class OrderDetailRepository extends BikeApi {

    private Activity activity34;

    public OrderDetailRepository(Activity activity) {
        super(activity);
        activity34 = activity;
    }

    /**
     * 获取订单详情
     */
    public Disposable requestStrokeDetail(String orderNo, ResultHolder<StrokeDetailResponse> resultHolder) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // Alternate mode swaps in the getBikeKnightGetTripTrailV2 path. The params and the
        // StrokeDetailResponse parsing stay the same, so both endpoints must answer in that shape.
        String path = ApiPaths.INSTANCE.getBikeGetTripTrail();
        if (ResourceUtils.isAlternateMode()) {
            path = ApiPaths.INSTANCE.getBikeKnightGetTripTrailV2();
        }
        // The activity stored at construction is passed to ApiRequests.request together with the
        // true flag and the ResultHolder that receives the parsed reply.
        return ApiRequests.request(activity34, path, params, true, resultHolder, StrokeDetailResponse.class);
    }


}
