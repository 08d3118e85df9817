/*
 * Callbacks the presenter uses to fill the purchase screen, read the chosen pay type and start
 * WeChat or Alipay payment.
 */
package com.dalribex.mebikeapp.feature.infinitecard.condition;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

public interface BuyConditionView extends ViewAttachable<BuyConditionPresenter> {


    // 显示分享收益
    void showShareMoney(String shareMoney);

    // 获取支付类型
    int getPayType();

    // 显示价格信息
    void showPriceInfo(BuyConditionResponse.DataBean data);

    /**
     * Fills the title, the description with the required amount in bold, and the amount field.
     */
    void showConditionDetail(BuyConditionResponse.DataBean data);

    /**
     * Receives the order string that the Alipay SDK needs.
     */
    void payWithAlipay(PayByOtherResponse.DataBean data);

    /**
     * Receives the signed prepay fields that WeChat Pay needs.
     */
    void payWithWechat(PayByOtherResponse.DataBean data);

    /**
     * The presenter is handed over as setPresenter; attachView does the same.
     */
    void setPresenter(BuyConditionPresenter presenter);

    @Override
    default void attachView(BuyConditionPresenter presenter) {
        setPresenter(presenter);
    }
}
