/*
 * Lets the presenter read the product id, invite code and pay channel, and hand server payment
 * data back for WeChat or Alipay.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buy;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

public interface BuyInfiniteCardView extends ViewAttachable<BuyInfiniteCardPresenter>{

    int getProductId();

    String getInviteCode();

    void payByWechat(PayByOtherResponse.DataBean dataBean);

    void payByAli(PayByOtherResponse.DataBean dataBean);

    int getPayChannel();
}
