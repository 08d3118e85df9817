/*
 * Drives the three steps of changing the account's phone number: sending a code, checking it, and
 * checking identity. It calls ChangePhoneRequester for each step and reports the outcome to
 * ChangePhoneView. The constructor attaches itself to the view and builds the requester from the
 * same activity. Each callback routes onResult into its own onError. As a result, a non-success
 * result is shown as a toast unless a listed code is treated as a change of state.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

public class ChangePhonePresenterImpl extends BasePresenter implements ChangePhonePresenter{

    private ChangePhoneRequester requester;

    private ChangePhoneView view;

    public ChangePhonePresenterImpl(Activity activity,ChangePhoneView view) {
        super(activity);
        this.view = view;
        view.attachView(this);
        requester = new ChangePhoneRequester(activity);
    }

    /**
     * Error code 427 is handled like a sent code, so the view advances with the same type. Any
     * other error shows its message as a toast.
     */
    @Override
    public void sendCode(String phone, int type) {
        requester.sendVerifyCode(phone, type, new ResultHolder<ChangePhoneResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (code == 427){
                    view.onCodeSent(type);
                }else {
                    ToastUtils.showLibToast(getHostActivity(),msg);
                }
            }

            @Override
            public void setData(ChangePhoneResponse data) {
                super.setData(data);
                view.onCodeSent(type);
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }
        });
    }

    /**
     * On success, the response's data string picks the next step. "1" reports the change as done
     * and "2" asks for identity checks. Any other value, including null, calls neither view
     * method.
     */
    @Override
    public void verifyCode(String phone, String code) {
        requester.verifyCode(phone, code, new ResultHolder<ChangePhoneResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showLibToast(getHostActivity(),msg);
            }

            @Override
            public void setData(ChangePhoneResponse data) {
                super.setData(data);
                if (TextUtils.equals(data.getData(),"1")){
                    view.onChangeSucceeded();
                }else if (TextUtils.equals(data.getData(),"2")){
                    view.onNeedIdentify();
                }

            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }
        });
    }

    /**
     * Codes 409 and 472 are reported to the view as status 2 instead of being toasted, and success
     * reports status 1. The name may be empty; ChangePhoneRequester then leaves it out of the
     * request.
     */
    @Override
    public void changePhone(String phone, String name, String idCard) {
        requester.verifyIdentity(phone, name, idCard, new ResultHolder<ChangePhoneResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (code == 409 || code == 472) {
                    view.onStatusChanged(2);
                }else {
                    ToastUtils.showLibToast(getHostActivity(),msg);
                }
            }

            @Override
            public void setData(ChangePhoneResponse data) {
                super.setData(data);
                view.onStatusChanged(1);
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }
        });
    }
}
