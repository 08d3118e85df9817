/*
 * Sends a text code for the withdrawal form and, once the code is sent, opens the verification
 * screen with the form's name and account. Success and error code 427 both store the send time in
 * AppPrefs. That time starts the 60-second window that both the form and the verification screen
 * check. Any other error shows a toast.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;

public class WithdrawalPresenterImpl extends BasePresenter implements WithdrawalSendCodePresenter {
    private WithdrawalView view;
    private WithdrawalApi api;

    public WithdrawalPresenterImpl(Activity activity, WithdrawalView view) {
        super(activity);
        this.view = view;
        // Runs before api is assigned, so setPresenter must not call sendCode.
        view.setPresenter(this);
        this.api = new WithdrawalApi(activity);
    }

    @Override
    public void sendCode() {
        // Always requests a text code (type 1); voice is chosen on the verification screen.
        io.reactivex.disposables.Disposable disposable = api.requestSmsCode(1, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (code == 427) {
                    AppPrefs.setWithdrawTime(System.currentTimeMillis());
                    ActivityNavigator.openVerifyAlipay(getActivity(), view.name(), view.getAccount());
                } else {
                    ToastUtils.showLibToast(getActivity(), message);
                }
            }

            @Override
            public void setData(BaseResponse loginData) {
                super.setData(loginData);
                AppPrefs.setWithdrawTime(System.currentTimeMillis());
                ActivityNavigator.openVerifyAlipay(getActivity(), view.name(), view.getAccount());
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                // onResult is routed through onError, so it gets the same handling.
                onError(code, message);
            }
        });
        checkUserPayScoreState(disposable);
    }
}
