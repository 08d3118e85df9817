/*
 * Drives the two requests of the verification screen through WithdrawalApi. sendVerifyCode asks
 * for a text or voice code according to the view's send type, and verifyAndWithdraw submits the
 * entered code with the name and account. Results come back through ResultHolder callbacks that
 * update the view or show a toast. A sent code stores the current time in AppPrefs, and both
 * withdrawal screens read that time to keep a 60-second resend window.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ToastUtils;

public class AlipayVerifyPresenterImpl extends BasePresenter implements AlipayVerifyPresenter {
    private AlipayVerifyView view;
    private WithdrawalApi api;

    public AlipayVerifyPresenterImpl(Activity activity, AlipayVerifyView view) {
        super(activity);
        this.view = view;
        view.setPresenter(this);
        api = new WithdrawalApi(activity);
    }

    public void sendVerifyCode() {

        io.reactivex.disposables.Disposable disposable = api.requestSmsCode(view.getSendType(),
                new ResultHolder<BaseResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Code 427 is handled like success: the send time is stored and the view
                        // starts its countdown, passing on the server's message.
                        if (code == 427) {
                            AppPrefs.setWithdrawTime(System.currentTimeMillis());
                            view.onCodeSent(message);
                        } else {
                            ToastUtils.showLibToast(getActivity(), message);
                        }
                    }

                    @Override
                    public void setData(BaseResponse loginData) {
                        super.setData(loginData);
                        AppPrefs.setWithdrawTime(System.currentTimeMillis());
                        view.onCodeSent(loginData.getMessage());
                    }

                    @Override
                    public void onResult(int code, String message) {
                        super.onResult(code, message);
                        // Every onResult is routed through onError, so its code gets the same
                        // 427-or-toast handling.
                        onError(code, message);
                    }
                });
        checkUserPayScoreState(disposable);
    }

    public void verifyAndWithdraw() {
        io.reactivex.disposables.Disposable disposable = api.submitWithdrawal(view.getVerCode(), view.name(),
                view.getAccount(), new ResultHolder<BaseResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Code -2 shows the server message in a dialog whose callback closes only
                        // this screen; any other code just shows a toast.
                        if (code == -2) {
                            view.showSucceedDialog(message);
                        } else {
                            ToastUtils.showLibToast(getActivity(), message);
                        }
                    }

                    @Override
                    public void setData(BaseResponse loginData) {
                        super.setData(loginData);
                        // Success opens the result dialog, whose callback reopens the wallet
                        // screen.
                        view.showSucceedAndExit();
                    }

                    @Override
                    public void onResult(int code, String message) {
                        super.onResult(code, message);
                        onError(code, message);
                    }
                });
        checkUserPayScoreState(disposable);
    }
}
