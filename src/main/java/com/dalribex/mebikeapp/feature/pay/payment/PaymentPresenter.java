/*
 * Screen actions: load pay details, recheck pay-score state, request WeChat parameters.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.base.IPresenter;

public interface PaymentPresenter extends IPresenter {

    void loadPayDetails();

    void checkPayScoreState();

    void requestWechatPayParams();

}
