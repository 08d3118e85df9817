/*
 * Contract the presenter uses to read the order number and the chosen evaluation codes from the
 * screen, and to push the amount, payment type and advertisement list into it.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.AdvertisementData;

import java.util.List;

public interface PayFinishView extends ViewAttachable<PayFinishPresenter> {

    /**
     * 显示支付类型
     *
     * @param money
     */
    void showPayType(String money);

    /**
     * 显示支付金额
     *
     * @param money
     */
    void showMoney(String money);

    /**
     * 获取订单号
     *
     * @return
     */
    String getOrderNo();

    /**
     * 获取评价
     *
     * @return
     */
    String getEvaluateContent();

    /**
     * 展示广告列表
     *
     * @param advertisementData
     */
    void showAdvertisements(List<AdvertisementData> advertisementData);
}
