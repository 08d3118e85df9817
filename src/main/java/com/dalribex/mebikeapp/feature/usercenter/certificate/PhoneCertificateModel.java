/*
 * Builds and sends the two requests of the certificate form. One is a real-name submission with
 * name and ID card number. The other is a phone change that pairs the current mobile from AppState
 * with the new one. Each returns the Disposable from ApiRequests.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class PhoneCertificateModel extends NetworkRepository {

    private Activity activity;

    public PhoneCertificateModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }



    public io.reactivex.disposables.Disposable submitRealName(String name, String cardNumber, ResultHolder<BaseResponse> resultHolder) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("name", name);
        requestParams.put("idCard", cardNumber);
        return ApiRequests.request(activity, "/bike/add/real/name",requestParams,true,resultHolder, BaseResponse.class);
    }

    /**
     * Posts to the modify-mobile path with a fixed step of 3. The name is added only when
     * non-empty, while idCard is always put into the map, even when null. The response is parsed
     * as ChangePhoneResponse through requestWithProgress rather than request.
     */
    public io.reactivex.disposables.Disposable changePhone(String phone, String userName, String cardNumber, ResultHolder resultHolder) {

        Map<String,Object> requestParams = new HashMap<>();
        requestParams.put("oldMobile", AppState.mobile);
        requestParams.put("newMobile", phone);
        requestParams.put("step",3);
        if (!TextUtils.isEmpty(userName)) {
            requestParams.put("name",userName);
        }
        requestParams.put("idCard",cardNumber);
        return ApiRequests.requestWithProgress(getActivity(), "/bike/modify/mobile",requestParams,resultHolder,ChangePhoneResponse.class);
    }
}
