/*
 * Presenter contract for the purchase screen: loading conditions, creating orders and confirming
 * payment.
 */
package com.dalribex.mebikeapp.feature.infinitecard.condition;

import com.dalribex.mebikeapp.base.IPresenter;

public interface BuyConditionPresenter extends IPresenter {

    // 加载开通条件
    void loadCondition();

    void confirmPayment();

    void createOrder();
}
