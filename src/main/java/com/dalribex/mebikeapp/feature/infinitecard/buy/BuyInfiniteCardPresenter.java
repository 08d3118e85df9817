/*
 * Two actions of the card purchase screen: submit the order, then check its payment.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buy;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface BuyInfiniteCardPresenter extends Lifecycle2 {

    /**
     * 支付接口
     */
    void submitOrder();

    /**
     * 验证支付结果
     */
    void checkPayResult();
}
