/*
 * Fetches the pay details of one order for the payment presenter, running the request against the
 * activity passed to its parent presenter class.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;

import java.util.HashMap;
import java.util.Map;

public class PayDetailsLoader extends PayByOtherPresenter {

    public PayDetailsLoader(Activity activity) {
        super(activity);
    }

    /**
     * Sends the order number as the only parameter and shows progress while the request runs.
     * PaymentPresenterImpl hands the returned Disposable to addDisposable.
     */
    public io.reactivex.disposables.Disposable fetchPayDetails(String orderNo, ResultHolder<OrderPayDetailsResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeGetCostDetailNew(), params,
                callback, OrderPayDetailsResponse.class);
    }

}
