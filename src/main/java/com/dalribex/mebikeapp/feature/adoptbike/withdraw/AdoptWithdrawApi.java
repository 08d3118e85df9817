/*
 * Sends withdrawal applications and fetches withdrawal info, choosing the endpoints by the type
 * argument: 1 selects the join endpoints and any other value the adoption endpoints. Both calls
 * return the request's Disposable. requestWithdraw unwraps the application id for the caller and
 * toasts failures itself, while fetchWithdrawInfo passes the caller's holder straight through.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptWithdrawTestResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.JoinWithdrawDepositResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.WithdrawDepositResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AdoptWithdrawApi extends NetworkRepository {

    public AdoptWithdrawApi(Activity activity) {
        super(activity);
    }

    /**
     * The three parameters are the same for both endpoints; only the path, the response class and
     * the id field differ.
     */
    public io.reactivex.disposables.Disposable requestWithdraw(int type, String userName, String alipayAccount, double amount, final ResultHolder<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("alipayAccount", alipayAccount);
        params.put("withdrawAmount", amount);

        // Type 1 reads adoptWithdrawApplicationId from the join response; every other type reads
        // withdrawApplicationId from the adoption response.
        if(type == 1) {
            return ApiRequests.request(getActivity(), ApiPaths.Companion.getJoinApplyWithdrawCash(), params, true,
                    new ResultHolder<JoinWithdrawDepositResponse>() {
                        @Override
                        public void setData(JoinWithdrawDepositResponse data) {
                            super.setData(data);
                            // A response without a data body ends the request silently, with no
                            // toast and no callback, so the screen stays open.
                            if (data.getData() == null) {
                                return;
                            }
                            // The callback is invoked without a null check, so callers must pass
                            // one.
                            callback.setData(data.getData().getAdoptWithdrawApplicationId());
                        }

                        @Override
                        public void onError(int result, String message) {
                            super.onError(result, message);
                            ToastUtils.showLibToast(AdoptWithdrawApi.this.getActivity(), message);
                        }

                        // Status results go through onError and end in the same toast.
                        @Override
                        public void onResult(int status, String message) {
                            super.onResult(status, message);
                            onError(status, message);
                        }
                    }, JoinWithdrawDepositResponse.class);
        }else {
            return ApiRequests.request(getActivity(), ApiPaths.Companion.getBikeAdoptWithdrawApplication(), params, true,
                    new ResultHolder<WithdrawDepositResponse>() {
                        @Override
                        public void setData(WithdrawDepositResponse data) {
                            super.setData(data);
                            // As in the type 1 branch, a missing data body means no callback.
                            if (data.getData() == null) {
                                return;
                            }
                            callback.setData(data.getData().getWithdrawApplicationId());
                        }

                        @Override
                        public void onError(int result, String message) {
                            super.onError(result, message);
                            ToastUtils.showLibToast(AdoptWithdrawApi.this.getActivity(), message);
                        }

                        @Override
                        public void onResult(int status, String message) {
                            super.onResult(status, message);
                            onError(status, message);
                        }
                    }, WithdrawDepositResponse.class);
        }
    }

    /**
     * No parameters are sent, and the caller's holder is used unchanged, so all success and error
     * handling belongs to the caller.
     */
    public io.reactivex.disposables.Disposable fetchWithdrawInfo(int type, ResultHolder<AdoptWithdrawTestResponse> callback) {

        if(type == 1) {
            return ApiRequests.requestWithProgress(getActivity(), ApiPaths.Companion.getJoinGetJoinWithdrawInfo(), null, callback, AdoptWithdrawTestResponse.class);
        }else {
            return ApiRequests.requestWithProgress(getActivity(), ApiPaths.Companion.getBikeAdoptWithdrawInfo(), null, callback, AdoptWithdrawTestResponse.class);
        }
    }
}
