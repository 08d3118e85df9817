package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import com.dalribex.mebikeapp.base.ViewAttachable;

/**
 * Supplies the entered name and account.
 */
public interface WithdrawalView extends ViewAttachable<WithdrawalSendCodePresenter> {
    String getAccount();

    String name();

    /**
     * The presenter is handed over as setPresenter; attachView does the same.
     */
    void setPresenter(WithdrawalSendCodePresenter presenter);

    @Override
    default void attachView(WithdrawalSendCodePresenter presenter) {
        setPresenter(presenter);
    }
}
