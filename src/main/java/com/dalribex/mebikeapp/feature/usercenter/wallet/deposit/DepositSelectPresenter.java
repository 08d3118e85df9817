/*
 * Fetches the list of deposit options from the deposit endpoint and hands it to the caller's
 * ResultHolder, reusing PayByOtherPresenter for the activity. Errors are shown as a toast and are
 * not passed to the caller. The returned Disposable lets the caller cancel the request.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.ArrayList;

public class DepositSelectPresenter extends PayByOtherPresenter {
    private Activity activity;

    public DepositSelectPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * The callback gets setData only for a non-null response with a non-empty data list. An empty
     * list, a null response or an error leaves it uncalled, so callers see no call at all in those
     * cases.
     */
    public io.reactivex.disposables.Disposable loadDepositOptions(final ResultHolder<ArrayList<RechargeDepositSelectResponse.FirstBean>> callback) {

        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikePayDeposit(), null, true, new ResultHolder<RechargeDepositSelectResponse>() {

            @Override
            public void onError(int resultCode, String errorMessage) {
                super.onError(resultCode, errorMessage);
                ToastUtils.showLibToast(DepositSelectPresenter.this.getActivity(), errorMessage);
            }

            @Override
            public void setData(RechargeDepositSelectResponse response) {
                super.setData(response);
                if (response == null) return;
                if (CollectionUtils.isEmpty(response.getData())) return;
                 callback.setData(response.getData());


            }

            @Override
            public void onResult(int resultCode, String errorMessage) {
                // onResult is routed into onError, so any result code reported there also ends in
                // a toast.
                super.onResult(resultCode, errorMessage);
                onError(resultCode, errorMessage);
            }
        }, RechargeDepositSelectResponse.class);
    }
}
