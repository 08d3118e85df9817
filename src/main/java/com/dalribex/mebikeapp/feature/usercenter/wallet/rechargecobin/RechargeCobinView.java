/*
 * Calls and getters the activity offers RechargeCobinPresenter: the presenter reads the chosen
 * amount, pay type and coupon id through it and pushes rules, coupons, payment parameters and
 * results back.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeOtherCobinResponse;

import java.util.List;

/**
 * 充值页面用户的行为
 *
 */
public interface RechargeCobinView extends ViewAttachable<RechargeCobinUi> {

    /**
     * 充值支付方类型（1：微信，2：支付宝）
     */
    int getPayType();

    /**
     * 加载数据
     */
    void onRulesLoaded(List<RechargeCobinResponse.DataBean.MiCoinRuleBean> rules);

    /**
     * 设置标题、内容与可用优惠券数量
     */
    void setCouponCount(String title, String content, int couponCount);

    /**
     * 启动支付宝支付
     */
    void startAlipay(String orderInfo);

    /**
     * 启动微信支付
     */
    void startWechatPay(String appid, String partnerid, String prepayid, String wxpackage, String noncestr, String timestamp, String sign);

    /**
     * 充值成功回调
     */
    void onRechargeSuccess();

    /**
     * 可用优惠券
     */
    void onCouponSelected(double amount);

    /**
     * Turns the pay button on or off; the presenter re-enables it when creating an order fails.
     */
    void setOkEnabled(boolean b);

    /**
     * Records the coupon payRecharge will send; the activity uses -1 for none.
     */
    void setCouponId(int id);

    int getCouponId();

    /**
     * 获取当前充值的金额，元。
     */
    String getAmountText();

    /**
     * 显示自定义充值金额数
     */
    void showOtherRecharge(RechargeOtherCobinResponse.DataBean data);
}
