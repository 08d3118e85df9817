/*
 * Builds the parameter maps for the two server calls of the withdrawal screens and sends them with
 * ApiRequests.requestWithProgress, returning the Disposable to the caller.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.preference.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalApi extends NetworkRepository {
    public WithdrawalApi(Activity activity) {
        super(activity);
    }

    public io.reactivex.disposables.Disposable submitWithdrawal(String code, String name, String account, ResultHolder<BaseResponse> resultHolder) {
        Map<String, Object> param = new HashMap<>();
        // The entered code, real name and payee account go under these keys as given; a HashMap
        // also accepts null values.
        param.put("VerifyCode", code);
        param.put("realName", name);
        param.put("payeeAccount", account);
        return com.dalribex.mebikeapp.http.ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeAlipayTransfer(), param, resultHolder, BaseResponse.class);
    }

    public io.reactivex.disposables.Disposable requestSmsCode(int type, ResultHolder resultHolder) {
        Map<String, Object> param = new HashMap<>();
        // The number comes from AppPrefs, not from the caller.
        param.put("mobile", AppPrefs.getMobile());
        // Type 1 picks the text-code endpoint; any other value, such as 2 from the voice dialog,
        // picks the voice endpoint.
        String url = type == 1 ? ApiPaths.INSTANCE.getBikeLoginSendMessage() : ApiPaths.INSTANCE.getBikeLoginSendVoice();
        return com.dalribex.mebikeapp.http.ApiRequests.requestWithProgress(getActivity(), url, param, resultHolder, BaseResponse.class);
    }
}
