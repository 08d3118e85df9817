package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit;

import com.dalribex.mebikeapp.base.ViewAttachable;

/**
 * View contract used to show the server tips text.
 */
public interface WithdrawDepositView extends ViewAttachable<WithdrawDepositPresenter> {

    void showTips(String tips);
}
