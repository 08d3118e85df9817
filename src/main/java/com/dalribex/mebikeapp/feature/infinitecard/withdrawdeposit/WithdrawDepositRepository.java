/*
 * Sends the refund-audit request with a progress indicator and handles the outcome inside its own
 * ResultHolder. An error toasts the response text. onResult is routed to onError with the same
 * code, so it is toasted too. On success, it opens the refund result screen with the returned
 * application id and 5, then finishes the activity.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.WithdrawDepositResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;

public class WithdrawDepositRepository extends NetworkRepository {
    public WithdrawDepositRepository(Activity activity) {
        super(activity);
    }

    public io.reactivex.disposables.Disposable requestWithdraw(ResultHolder<String> callback) {
        String url = ApiPaths.INSTANCE.getBikeRefundAuditing();
        return ApiRequests.requestWithProgress(getActivity(), url, null, new ResultHolder<WithdrawDepositResponse>() {
            @Override
            public void onError(int baseCode, String responseString) {
                super.onError(baseCode, responseString);
                // The response string becomes the toast text directly; unlike the share presenter,
                // there is no empty-message check.
                ToastUtils.showLibToast(WithdrawDepositRepository.this.getActivity(), responseString);
            }

            @Override
            public void setData(WithdrawDepositResponse response) {
                super.setData(response);
                // The application id comes from the response body and is passed with 5 to the
                // result screen that the withdraw activity opens with 3.
                ActivityNavigator.openAdoptRefundResult(WithdrawDepositRepository.this.getActivity(), response.getData().getWithdrawApplicationId(), 5);
                // Finishing after starting the next screen removes the withdraw screen from the
                // back stack, so pressing back does not return to it.
                WithdrawDepositRepository.this.getActivity().finish();
            }

            @Override
            public void onResult(int baseCode, String responseData) {
                super.onResult(baseCode, responseData);
                onError(baseCode, responseData);
            }
        }, WithdrawDepositResponse.class);
    }
}
