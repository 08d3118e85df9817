/*
 * Reads phone, login type and code from LoginView, sends them through BaseLoginRequest and answers
 * on the view. It attaches itself to the view when built and gives every request's Disposable to
 * addDisposable. Both callbacks forward onResult to their own onError, so a result code gets the
 * same failure handling as an error. A good login runs saveSession first, which writes AppState,
 * then SessionState and AppPrefs from it, binds the push alias and refreshes UrlConfig.
 */
package com.dalribex.mebikeapp.feature.login;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.LoginResponse;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.velnono.common.session.SessionState;

/**
 * Sends the verification code (type 1 text message, 2 voice call, as the view says) and logs in
 * with the phone and the code entered. A login stores the session and closes the login screen.
 */
public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {

    private final LoginView view;
    private final BaseLoginRequest request;

    public LoginPresenterImpl(Activity activity, LoginView view) {
        super(activity);
        this.view = view;
        request = new BaseLoginRequest(activity);
        view.attachView(this);
    }

    @Override
    public void requestVerificationCode() {
        // Kept final so the stored send time is keyed by the number the code went to, even if the
        // field changes before the reply.
        final String phone = view.getPhone();
        addDisposable(request.sendVerificationCode(phone, view.getLoginType(), new ResultHolder<BaseResponse>() {
            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                // The send time is kept per number, so the login screen can resume the 60 s wait.
                AppPrefs.setMobile(phone);
                AppPrefs.putLong(phone, System.currentTimeMillis());
                view.onCodeSent(data.getMessage());
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.onSendCodeFailed(message);
            }

            @Override
            public void onResult(int code, String message) {
                // After the base handling this also runs the onError override above, so
                // super.onError runs too and the view hears onSendCodeFailed.
                super.onResult(code, message);
                onError(code, message);
            }
        }));
    }

    @Override
    public void onCodeEntered() {
        String code = view.getVerCode();
        // With an empty code nothing is sent, and the view gets no message.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        addDisposable(request.loginByMobile(view.getPhone(), code, new ResultHolder<LoginResponse>() {
            @Override
            public void setData(LoginResponse data) {
                super.setData(data);
                // Without data the user is told, the code field is cleared and the screen stays
                // open for another try.
                if (data == null || data.getData() == null) {
                    ToastUtils.showLibToastRes(getActivity(), R.string.result_error);
                    view.clearVerCode();
                    return;
                }
                // The session is saved before the deposit screen opens, so it is in place when
                // that screen starts.
                saveSession(data.getData());
                // Deposit status 3 also opens the deposit choice with 1; with any status the login
                // screen then finishes.
                if (data.getData().getDepositStatus() == 3) {
                    ActivityNavigator.openDepositSelect(getActivity(), 1);
                }
                getActivity().finish();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.showLibToast(getActivity(), message);
                view.clearVerCode();
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(code, message);
            }
        }));
    }

    /**
     * Earlier login data is cleared before the new session is written.
     */
    private void saveSession(LoginResponse.DataBean data) {
        AppPrefs.logout();
        // AppState is filled first because SessionState and AppPrefs below copy their values from
        // it.
        AppState.userId = data.getUserId();
        AppState.loginStatus = data.getToken();
        AppState.verifyStatus = data.getVeriftyStatus();
        AppState.pendingCount = data.getNeedRealName();
        AppState.userType = data.getAppType();
        AppState.companyLogo = data.getCompanyLogo();
        AppState.currentUserType = data.getCurrentUserType();
        AppState.mobile = data.getPhone();
        SessionState.setUserId(AppState.userId);
        SessionState.setToken(AppState.loginStatus);
        // This overwrites the number stored when the code was sent with the phone the server
        // returned.
        AppPrefs.setMobile(AppState.mobile);
        AppPrefs.setLoginStatus(AppState.loginStatus);
        AppPrefs.setCompanyLogo(AppState.companyLogo);
        AppPrefs.setUserId(AppState.userId);
        AppPrefs.setUserType(AppState.userType);
        AppPrefs.setCurrentUserType(AppState.currentUserType);
        AppPrefs.setVerifyStatus(AppState.verifyStatus);
        // The user id is turned into a String by concatenation so it can serve as the push alias.
        PushManager.getInstance().bindAlias(getActivity(), "" + AppState.userId);
        UrlConfig.INSTANCE.refresh();
    }
}
