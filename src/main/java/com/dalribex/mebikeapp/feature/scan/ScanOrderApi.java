/*
 * Builds the request parameters for three scan-flow order calls and passes each to
 * ApiRequests.requestWithProgress: confirming bike pickup, reading purchase progress, and changing
 * bikes. Each call also gets an endpoint from ApiPaths.instance and the response class used to
 * parse the reply. Every method sends the same two keys, "orderNo" and "plateNo".
 * requestChangeBike differs from the other two: it wraps the caller's callback in its own
 * ResultHolder, which opens the use-bike screen on success and passes only errors on to the
 * caller.
 */
package com.dalribex.mebikeapp.feature.scan;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.bike.BikeApi;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.company_personal.ConfirmTakeBikeResponse;
import com.dalribex.mebikeapp.data.response.company_personal.PersonalChangeBikeResponse;
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * API calls for the scan flow; each request shows a progress indicator bound to the activity
 * passed in, and returns a Disposable handle for the call.
 */
public class ScanOrderApi extends BikeApi {
    /**
     * The activity is handed to BikeApi, and the methods below read it back through getActivity()
     * as the host for each request and for navigation.
     */
    public ScanOrderApi(Activity activity) {
        super(activity);
    }

    /**
     * 扫码确认取车接口
     *
     * @param orderNo  订单编号
     * @param plateNo  车牌号
     * @param callback 回调
     */
    public Disposable requestConfirmTakeBike(String orderNo, String plateNo, ResultHolder<ConfirmTakeBikeResponse> callback) {
        // A fresh map is built per call, and its keys must match the server's parameter names. Put
        // order does not matter because HashMap keeps no order.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderNo", orderNo);
        mParams.put("plateNo", plateNo);
        // Uses the pre-scan confirm endpoint (getPmallBikeConfirmScanPreV3).
        // requestBuyOrderProgress posts the same two fields to getPmallBikeConfirmScanV3 instead.
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.instance.getPmallBikeConfirmScanPreV3(), mParams, callback, ConfirmTakeBikeResponse.class);
    }

    /**
     * 购买进度
     *
     * @param orderNo  订单号
     * @param plateNo  车牌号
     * @param callback 回调
     */
    public Disposable requestBuyOrderProgress(String orderNo, String plateNo,
                                     ResultHolder<BuyOrderProgressResponse> callback) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderNo", orderNo);
        mParams.put("plateNo", plateNo);
        return ApiRequests.requestWithProgress(getActivity(),
                ApiPaths.instance.getPmallBikeConfirmScanV3(), mParams, callback,
                BuyOrderProgressResponse.class);
    }

    /**
     * 换车接口
     *
     * @param plateNo  车牌号
     * @param orderNo  订单号
     * @param callback 回调
     */
    public Disposable requestChangeBike(String plateNo, String orderNo,
                               ResultHolder<PersonalChangeBikeResponse> callback) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("plateNo", plateNo);
        mParams.put("orderNo", orderNo);
        // The caller's callback is not passed here; the wrapper below decides what the caller
        // sees.
        return ApiRequests.requestWithProgress(getActivity(),
                ApiPaths.instance.getBikePmallBikeChangeV2(), mParams,
                new ResultHolder<PersonalChangeBikeResponse>() {

                    @Override
                    public void setData(PersonalChangeBikeResponse data) {
                        super.setData(data);
                        // A reply with no inner data object stops here: nothing is opened and the
                        // caller is not notified.
                        if (data.getData() == null) {
                            return;
                        }
                        // The bike id and order number come from the server reply, not from the
                        // method arguments.
                        ActivityNavigator.openUseBike(getActivity(), data.getData().getBikeId(), data.getData().getOrderNo());
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        super.onError(errorCode, message);
                        // The server message is toasted here before the error is forwarded, so
                        // callers do not need to toast it again. The callback may be null.
                        ToastUtils.showLibToast(getActivity(), message);
                        if (callback != null) callback.onError(errorCode, message);
                    }

                    @Override
                    public void onResult(int errorCode, String message) {
                        super.onResult(errorCode, message);
                        // onResult is routed through onError, so it also produces the toast and
                        // the caller's onError.
                        onError(errorCode, message);
                    }
                }, PersonalChangeBikeResponse.class);
    }
}
