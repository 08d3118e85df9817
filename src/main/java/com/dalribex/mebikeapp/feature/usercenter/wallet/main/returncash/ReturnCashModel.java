/*
 * Wraps the deposit-return network calls, each shown with a progress indicator and each returning
 * a Disposable. Some calls pass the caller's ResultHolder straight through. Others wrap it to
 * toast errors or, in submitReturnCash, to finish the activity, open the success screen, or
 * forward selected error codes to the caller.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import android.app.Activity;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.ReturnCashResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashMethodResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ReturnCashModel extends NetworkRepository {
    public ReturnCashModel(Activity activity) {
        super(activity);
    }

    public io.reactivex.disposables.Disposable getReturnCashInfo(ResultHolder<ReturnCashBeforeResponse> callback) {
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeBeforeRefundDeposit(), null, callback, ReturnCashBeforeResponse.class);
    }

    /**
     * Delivers the response's integer data to the callback. A null response gives no call, and
     * errors or onResult codes only show a toast.
     */
    public io.reactivex.disposables.Disposable getReturnMethod(ResultHolder<Integer> callback) {
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeIsOpenRefundDeposit(), null, new ResultHolder<ReturnCashMethodResponse>() {
            @Override
            public void onError(int resultCode, String errorMessage) {
                super.onError(resultCode, errorMessage);
                ToastUtils.showLibToast(ReturnCashModel.this.getActivity(), errorMessage);
            }

            @Override
            public void setData(ReturnCashMethodResponse response) {
                super.setData(response);
                if (response == null) return;
                callback.setData(response.getData());
            }

            @Override
            public void onResult(int resultCode, String errorMessage) {
                super.onResult(resultCode, errorMessage);
                onError(resultCode, errorMessage);
            }
        }, ReturnCashMethodResponse.class);
    }

    /**
     * Uses the same response type as getReturnCashInfo but requests the draw-times path. The
     * presenter uses the result to build the type 3 tips dialog.
     */
    public io.reactivex.disposables.Disposable getReturnCashDetail(ResultHolder<ReturnCashBeforeResponse> callback) {
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeAddUserActivityDrawTimes(), null, callback, ReturnCashBeforeResponse.class);
    }

    public io.reactivex.disposables.Disposable submitReturnCash(ResultHolder<ReturnCashResponse> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("returnDepositType", "1");
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeRefundDeposit(), paramsMap, new ResultHolder<ReturnCashResponse>() {
            @Override
            public void onError(int resultCode, String errorMessage) {
                super.onError(resultCode, errorMessage);
                // Code 188 closes the current activity. Codes 180, 177 and 186 go to the caller,
                // which shows the account or one-year dialog, and every other code is toasted.
                // With a null callback the forwarded codes are dropped.
                if (resultCode == 188) {
                    ReturnCashModel.this.getActivity().finish();
                } else if (resultCode == 180 || resultCode == 177 || resultCode == 186) {
                    if (callback != null) {
                        callback.onError(resultCode, errorMessage);
                    }
                } else {
                    ToastUtils.showLibToast(ReturnCashModel.this.getActivity(), errorMessage);
                }
            }

            @Override
            public void setData(ReturnCashResponse response) {
                super.setData(response);
                // A response without data is turned into onError(-1, ...), which falls to the
                // toast branch. Otherwise the data supplies the title and content passed to the
                // success screen.
                if (response.getData() == null) {
                    onError(-1, ResourceUtils.getString(R.string.result_error));
                    return;
                }
                ActivityNavigator.openReturnCashSuccess(ReturnCashModel.this.getActivity(), response.getData().getTitle(), response.getData().getContent());
                // The return screen is finished after the success screen is started, so it is
                // removed from the back stack.
                ReturnCashModel.this.getActivity().finish();
            }

            @Override
            public void onResult(int resultCode, String errorMessage) {
                super.onResult(resultCode, errorMessage);
                // The code is replaced with -1, so results reported through onResult always end in
                // a toast and never reach the caller's 180, 177 or 186 handling.
                onError(-1, errorMessage);
            }
        }, ReturnCashResponse.class);
    }


}
