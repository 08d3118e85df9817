/*
 * Presenter contract for the withdraw screen, with a single withdrawal action.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface WithdrawDepositPresenter extends Lifecycle2 {


    void withdraw();
}
