/*
 * Presenter contract for login: request a verification code, handle code entry.
 */
package com.dalribex.mebikeapp.feature.login;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface LoginPresenter extends Lifecycle2 {

    void requestVerificationCode();

    void onCodeEntered();

}
