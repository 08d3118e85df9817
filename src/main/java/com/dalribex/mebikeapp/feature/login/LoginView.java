/*
 * View contract the login presenter reads input from; it also reports code-send results and
 * chooses the login type.
 */
package com.dalribex.mebikeapp.feature.login;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface LoginView extends ViewAttachable<LoginPresenter> {

    String getPhone();

    String getVerCode();

    void clearVerCode();

    int getLoginType();

    void onCodeSent(String msg);

    void onSendCodeFailed(String errorMsg);
}
