/*
 * Presenter for the refund and withdraw progress screen, with one loader for each case.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface WithdrawDepositResultPresenter extends Lifecycle2 {

    void loadRefundProgress();

    void loadWithdrawProgress();
}
