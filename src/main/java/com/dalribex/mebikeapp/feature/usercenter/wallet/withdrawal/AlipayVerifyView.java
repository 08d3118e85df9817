/*
 * Contract the verification screen implements for AlipayVerifyPresenterImpl. The getters supply
 * the send type, entered code, name and account for requests, and the three callbacks report
 * either a sent code or a withdrawal outcome.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface AlipayVerifyView extends ViewAttachable<AlipayVerifyPresenter> {
    int getSendType();

    String getVerCode();

    String getAccount();

    String name();

    void onCodeSent(String message);

    void showSucceedAndExit();

    void showSucceedDialog(String message);

    /**
     * The presenter is handed over as setPresenter; attachView does the same.
     */
    void setPresenter(AlipayVerifyPresenter presenter);

    @Override
    default void attachView(AlipayVerifyPresenter presenter) {
        setPresenter(presenter);
    }
}
