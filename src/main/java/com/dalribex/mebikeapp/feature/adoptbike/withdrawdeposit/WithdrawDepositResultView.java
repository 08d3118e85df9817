/*
 * Contract the progress presenter uses to read its request parameters from the screen and to draw
 * the first and second progress steps from list items.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptRefundProgressResponse;

public interface WithdrawDepositResultView extends ViewAttachable<WithdrawDepositResultPresenter> {
    
    void showFirstStep(AdoptRefundProgressResponse.DataBean dataBean);

    void showSucceedStep(AdoptRefundProgressResponse.DataBean dataBean);

    String getWithdrawApplicationId();

    String getOrderNo();

    int getIntentType();
}
