/*
 * Adds the request for the purchase conditions to the order and payment calls it inherits from
 * PayByOtherPresenter. The presenter uses both: this request for loading, the inherited payByOther
 * and cancelOrder for orders.
 */
package com.dalribex.mebikeapp.feature.infinitecard.condition;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.ToastUtils;

public class BuyConditionModel extends PayByOtherPresenter {

    public BuyConditionModel(Activity activity) {
        super(activity);
    }

    // 请求开通条件
    public io.reactivex.disposables.Disposable requestBuyCondition(final ResultHolder<BuyConditionResponse> callback) {

        // Sends the request with a progress indicator and no parameters. Only a non-null response
        // reaches the caller's holder; failures are shown here as a toast and are not passed on.
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeVipType(), null, new ResultHolder<BuyConditionResponse>() {

            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                ToastUtils.showLibToast(BuyConditionModel.this.getActivity(), msg);
            }

            @Override
            public void setData(BuyConditionResponse buyConditionResponse) {
                super.setData(buyConditionResponse);
                if (buyConditionResponse != null) {
                    callback.setData(buyConditionResponse);
                }
            }

            @Override
            public void onResult(int status, String msg) {
                super.onResult(status, msg);
                // After the base handling, a result is routed to this holder's onError, so its
                // message is also shown as a toast.
                onError(status, msg);
            }
        }, BuyConditionResponse.class);

    }
}
