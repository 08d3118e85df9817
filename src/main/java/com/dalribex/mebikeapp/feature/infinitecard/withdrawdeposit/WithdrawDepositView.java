package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit;

import com.dalribex.mebikeapp.base.ViewAttachable;

/**
 * View contract used to show the server tips text.
 */
public interface WithdrawDepositView extends ViewAttachable<WithdrawDepositPresenter> {

    void showTips(String tips);

    /**
     * The presenter is handed over as attachPresenter; attachView does the same.
     */
    void attachPresenter(WithdrawDepositPresenter presenter);

    @Override
    default void attachView(WithdrawDepositPresenter presenter) {
        attachPresenter(presenter);
    }
}
