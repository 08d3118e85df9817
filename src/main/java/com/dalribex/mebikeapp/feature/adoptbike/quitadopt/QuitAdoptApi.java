/*
 * Wraps the two network calls of the quit-adoption flow. Each sends the order number as its only
 * parameter through ApiRequests.requestWithProgress and returns the request's Disposable. Success
 * is passed on to the caller's holder, while failures are shown here as toasts, so callers only
 * handle the success case.
 */
package com.dalribex.mebikeapp.feature.adoptbike.quitadopt;

import android.app.Activity;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.RefundOrderDetailsResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class QuitAdoptApi extends NetworkRepository {

    public QuitAdoptApi(Activity activity) {
        super(activity);
    }


    /**
     * Submits the quit request; a null callback is allowed and simply means the successful
     * response is dropped.
     */
    public io.reactivex.disposables.Disposable quitAdopt(String orderNo, final ResultHolder<BaseResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.Companion.getBikeAdoptRefund(), param, new ResultHolder<BaseResponse>() {
            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                if (callback != null) {
                    callback.setData(data);
                }
            }

            @Override
            public void onError(int result, String message) {
                super.onError(result, message);
                ToastUtils.showLibToast(QuitAdoptApi.this.getActivity(), message);
            }

            // Status results are routed to onError, so they end in the same message toast as
            // errors.
            @Override
            public void onResult(int status, String message) {
                super.onResult(status, message);
                onError(status, message);
            }

        }, BaseResponse.class);
    }

    /**
     * Fetches the refund details and hands the caller only the inner DataBean, not the whole
     * response.
     */
    public io.reactivex.disposables.Disposable fetchRefundDetails(String orderNo, final ResultHolder<RefundOrderDetailsResponse.DataBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.Companion.getBIKE_ADOPT_REFUND_ORDER_DETAIL(), param, new ResultHolder<RefundOrderDetailsResponse>() {
            @Override
            public void setData(RefundOrderDetailsResponse data) {
                super.setData(data);
                // A response without a data body is reported with the json_error string, and the
                // caller's holder is not called, so the screen keeps its empty fields.
                if (data.getData() == null) {
                    ToastUtils.showLibToastRes(QuitAdoptApi.this.getActivity(), R.string.json_error);
                    return;
                }
                if (callback != null) {
                    callback.setData(data.getData());
                }
            }

            @Override
            public void onError(int result, String message) {
                super.onError(result, message);
                ToastUtils.showLibToast(QuitAdoptApi.this.getActivity(), message);
            }

            // As in quitAdopt, any status result is shown through the onError toast.
            @Override
            public void onResult(int status, String message) {
                super.onResult(status, message);
                onError(status, message);
            }

        }, RefundOrderDetailsResponse.class);
    }
}
