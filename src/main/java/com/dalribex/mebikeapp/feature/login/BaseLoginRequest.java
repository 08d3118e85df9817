/*
 * Builds the two login calls on top of NetworkRepository: sending a verification code to a phone,
 * and logging in with phone and code. Each call puts its fields into a fresh map, picks an
 * endpoint from ApiPaths and passes both to ApiRequests.requestWithProgress with the base class's
 * activity. The returned Disposable goes back to the caller, and results reach the given
 * ResultHolder.
 */
package com.dalribex.mebikeapp.feature.login;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.LoginResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Login requests: the verification code sent by text message or voice call, and the login with it.
 */
public class BaseLoginRequest extends NetworkRepository {

    public BaseLoginRequest(Activity activity) {
        super(activity);
    }

    /**
     * 发送验证码
     *
     * @param type 1 短信，2 语音
     */
    public Disposable sendVerificationCode(String phone, int type, ResultHolder<BaseResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // Only type 2 picks the voice endpoint; 1, 0 or any other value falls back to the text
        // message endpoint.
        String url = type == 2 ? ApiPaths.INSTANCE.getBikeLoginSendVoice() : ApiPaths.INSTANCE.getBikeLoginSendMessage();
        return ApiRequests.requestWithProgress(getActivity(), url, params, callback, BaseResponse.class);
    }

    /**
     * 手机号加验证码登录
     */
    public Disposable loginByMobile(String phone, String code, ResultHolder<LoginResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBIKE_LOGIN_BY_MOBILE(), params, callback,
                LoginResponse.class);
    }
}
