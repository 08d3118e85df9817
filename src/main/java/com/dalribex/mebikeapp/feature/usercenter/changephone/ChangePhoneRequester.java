/*
 * Builds the request body for the change-phone endpoint and posts it with a progress indicator.
 * The step value marks which stage is meant. The three public methods fix step 1, 2 or 3 and pass
 * only that step's fields. The old number is always read from AppState.mobile.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneRequester extends NetworkRepository{
    public ChangePhoneRequester(Activity activity) {
        super(activity);
    }


    /**
     * Only step-specific keys are added. Step 1 sends messageType and step 2 sends code. Step 3
     * sends idCard, plus name when it is non-empty. Any other step sends just the two numbers and
     * the step.
     */
    private io.reactivex.disposables.Disposable requestChangePhone(String newMobile, int step, int messageType,
                                      String code, String name, String idCard, ResultHolder callback){
        Map<String,Object> param = new HashMap<>();
        param.put("oldMobile",AppState.mobile);
        param.put("newMobile",newMobile);
        param.put("step",step);
        if (step == 1){
            param.put("messageType",messageType);
        }else if (step == 2){
            param.put("code",code);
        }else if (step == 3){
            if (!TextUtils.isEmpty(name)){
                param.put("name",name);
            }
            param.put("idCard",idCard);
        }
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeModifyMobile(), param, callback, ChangePhoneResponse.class);
    }

    /**
     * 发送验证码
     * @param phone 要更换的手机号
     * @param type 为 1 时消息类型为 101，否则为 105
     * @param callback 回调
     */
    public io.reactivex.disposables.Disposable sendVerifyCode(String phone,int type,
                                     ResultHolder callback){
        // Example: type 1 sends messageType 101, while type 2 or any other value sends 105.
        return requestChangePhone(phone,1,type == 1 ? 101 : 105,
                null,null,null,callback);
    }

    /**
     * 校验验证码
     */
    public io.reactivex.disposables.Disposable verifyCode(String phone, String code, ResultHolder callback){
        // messageType is passed as 0 here but is never put in the body, because step is 2.
        return requestChangePhone(phone,2,0,
                code,null,null,callback);
    }

    /**
     * 校验身份信息
     * @param name 姓名，可为空
     * @param number 身份证号
     */
    public io.reactivex.disposables.Disposable verifyIdentity(String phone,String name,String number,ResultHolder callback){
        return requestChangePhone(phone,3,0,
                null,name,number,callback);
    }
}
