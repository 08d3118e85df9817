/*
 * Builds the parameters for two order calls made while a bike is in use: fetching order details
 * and pre-returning the bike. It hands them to ApiRequests with the expected response class and
 * returns the request's Disposable.
 */
package com.dalribex.mebikeapp.feature.usebike;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.bike.BikeApi;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ResourceUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UseBikeApi extends BikeApi {

  public UseBikeApi(Activity activity) {
    super(activity);
  }

  /* 获取订单详情 */
  public Disposable fetchOrderDetails(int status0, String orderNo, boolean pro0, ResultHolder<OrderDetailsResponse> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("orderNo", orderNo);
    // The refresh parameter is sent only for a positive status0; zero or a negative value leaves
    // it out.
    if (status0 > 0) params.put("refresh", status0);
    String url = ApiPaths.INSTANCE.getOrderDetailsUrl();
    // In alternate mode the details come from a different endpoint, with the same parameters.
    if (ResourceUtils.isAlternateMode()) url = ApiPaths.INSTANCE.getAlternateOrderDetailsUrl();
    // pro0 is passed through to ApiRequests.request. The returned Disposable can be used to dispose of the
    // request.
    return ApiRequests.request(getActivity(), url, params, pro0, callback,
        OrderDetailsResponse.class);
  }

  /** 预还车 */
  public Disposable fetchPreReturnBike(String order, int reqFrom, ResultHolder<PreReturnBikeResponse> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("orderNo", order);
    // The type parameter carries reqFrom unchanged.
    params.put("type", reqFrom);
    return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getPreReturnBikeUrl(), params, callback,
        PreReturnBikeResponse.class);
  }
}
