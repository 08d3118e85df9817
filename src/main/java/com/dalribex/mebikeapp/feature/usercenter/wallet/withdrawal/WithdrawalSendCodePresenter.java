/*
 * Presenter contract for the withdrawal form: sendCode requests a text code.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface WithdrawalSendCodePresenter extends Lifecycle2 {
    void sendCode();
}
