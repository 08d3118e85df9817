/*
 * Callbacks through which the presenter reads the order number and pushes trip figures, payment
 * tabs, the WeChat pay-score entry and the tips dialog to the screen. attachView comes from
 * ViewAttachable and hands the presenter over.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;

import java.util.List;

public interface PaymentView extends ViewAttachable<PaymentPresenter> {

    String getOrderNo();

    void showCarbon(double carbon);

    void showAllMoney(double allMoney);

    void showDistance(double distance);

    void showUseTime(int useTime);

    void showPayList(List<OrderPayDetailsResponse.DataBean.PayListBean> result);

    void showWechatPay(boolean withoutPasswordShowFlag, boolean userOpenFlag, String text, String url);

    void launchWechatPay(GetWechatPayServiceParams.DataBean bean);

    void showDialog(String up, String down);

}
