/*
 * Inputs the pay presenter reads from the screen, plus the hook that launches the payment SDK.
 */
package com.dalribex.mebikeapp.feature.adoptbike.pay;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

public interface AdoptPayView extends ViewAttachable<AdoptPayPresenter> {
    int getQuantity();
    /**
     * Sent to the server as adoptUserId.
     */
    String getInviteCode();
    // 启动支付
    void startPay(PayByOtherResponse.DataBean dataBean);
    // 支付方式
    int getPayMethod();
    // 获得产品id
    long getProductId();
}
