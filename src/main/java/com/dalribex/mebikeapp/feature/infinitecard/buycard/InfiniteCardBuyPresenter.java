/*
 * Contract for the card purchase presenter: loading card data, tracking the selected product,
 * deposit refund and cached VIP state.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import com.dalribex.mebikeapp.order.payment.PayOtherCallback;

public interface InfiniteCardBuyPresenter extends PayOtherCallback {
    void loadCardInfo(boolean showProgress);

    int getSelectedIndex();

    int getCashDepositStatus();

    void setSelectedIndex(int selectedIndex);

    void refundDeposit();

    int getVipType();
}
