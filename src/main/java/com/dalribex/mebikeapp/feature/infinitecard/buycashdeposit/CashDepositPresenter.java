/*
 * Operations the deposit screen calls on its presenter: loading, the selection index, values
 * stored by the last load, and the inherited pay callbacks.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import com.dalribex.mebikeapp.order.payment.PayOtherCallback;

public interface CashDepositPresenter extends PayOtherCallback
{
    int getGuaranteeAmount();

    void loadCashDeposit();

    String getWithdrawApplicationId();

    void setSelectedIndex(int selectedIndex);

    double getCurrentMiCoin();

    int getSelectedIndex();

    int getRefundStatus();
}
