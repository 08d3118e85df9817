/*
 * Drives the recharge screen: loads rules and coupons, asks the server about custom amounts,
 * creates payment orders and later confirms them, passing each result to RechargeCobinView. Two
 * pieces of state live between calls: orderNo, set when an order is created and checked on the
 * next queryPayResult, and couponCount, cached from loadRechargeRules so fetchCouponForAmount can
 * skip its request. Each returned Disposable goes to checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeOtherCobinResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

public class RechargeCobinPresenter extends BasePresenter implements RechargeCobinUi {
   private RechargeCobinView view;
    private RechargeCobinModel model;
    /**
     * Empty means no order to check; set from a created order and cleared once the check reports
     * success.
     */
    private String orderNo = "";
    /**
     * Before any rule load it is 0, so coupon lookups are skipped.
     */
    private int couponCount;

    public RechargeCobinPresenter(Activity context,RechargeCobinView view) {
        super(context);
        // Guava throws at once on a null view, since every callback below uses it.
        com.google.common.base.Preconditions.checkNotNull(view, "RechargeCobinView is not null!");
        this.view= view;
        model = new RechargeCobinModel(context);
    }

    /**
     * Reads pay type, amount text and coupon id from the view at call time; a created order stores
     * orderNo and opens WeChat for channel 1 or Alipay for channel 2, and any other channel starts
     * nothing.
     */
    public void payRecharge() {
        checkUserPayScoreState(model.createPayment(
                0,
                view.getPayType(),              // paychannel_id 充值支付方类型（1：微信，2：支付宝）
                3,

                0,
                null,
                0,
                0,
                null,
                null,
                view.getAmountText(),
                null,
                view.getCouponId(),     // couponId
                new ResultHolder<PayByOtherResponse.DataBean>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // A failed order request re-enables the pay button the activity disabled.
                        view.setOkEnabled(true);
                    }

                    @Override
                    public void setData(PayByOtherResponse.DataBean payByOtherResponse) {
                        super.setData(payByOtherResponse);
                        orderNo = payByOtherResponse.getOrderNo();
                        if (payByOtherResponse.getPayChannelId() == 1) {
                            String appid = payByOtherResponse.getAppid();
                            String partnerid = payByOtherResponse.getPartnerid();
                            String prepayid = payByOtherResponse.getPrepayid();
                            String noncestr = payByOtherResponse.getNoncestr();
                            String timestamp = payByOtherResponse.getTimestamp();
                            String wxpackage = payByOtherResponse.getWxpackage();
                            String sign = payByOtherResponse.getSign();
                            view.startWechatPay(appid, partnerid, prepayid, wxpackage, noncestr, timestamp, sign);
                        } else if (payByOtherResponse.getPayChannelId() == 2) {
                            view.startAlipay(payByOtherResponse.getOrderInfo());
                        }
                    }
                }));
    }

    public void queryPayResult() {
        // Runs on every onResume; with no pending orderNo it returns at once.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        checkUserPayScoreState(model.cancelOrder(orderNo, 2, new ResultHolder<BaseResponse>() {
            @Override
            public void setData(BaseResponse baseResponse) {
                super.setData(baseResponse);
                if (baseResponse == null) {
                    return;
                }
                // A non-null response counts as success; clearing orderNo keeps the next resume
                // from reporting the same recharge again.
                view.onRechargeSuccess();
                orderNo = "";
            }
        }));
    }

    /**
     * 查询下可用优惠券
     */
    public void fetchCouponForAmount() {
        // No coupons in the last rule load means no request.
        if (couponCount <= 0) {
            return;
        }
        checkUserPayScoreState(model.fetchCouponList(view.getAmountText(), new ResultHolder<UserCouponListBean.DataBean>() {
            @Override
            public void setData(UserCouponListBean.DataBean userCouponListBean) {
                super.setData(userCouponListBean);
                // The id is set before onCouponSelected, so the coupon shown is the one
                // payRecharge sends.
                view.setCouponId(userCouponListBean.getId());
                view.onCouponSelected(userCouponListBean.getAmount());
            }
        }));
    }

    /**
     * 自定义充值
     */
    public void loadOtherRecharge() {
        // Sends the amount text the dialog just stored; on success the view first rewrites the
        // custom rule, then a returned coupon is applied as in fetchCouponForAmount; a null
        // response or data changes nothing.
        checkUserPayScoreState(model.fetchOtherRecharge(view.getAmountText(), new ResultHolder<RechargeOtherCobinResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.showLibToast(getActivity(), message);
            }

            @Override
            public void setData(RechargeOtherCobinResponse rechargeOtherBaobiResponse) {
                super.setData(rechargeOtherBaobiResponse);
                if (rechargeOtherBaobiResponse == null || rechargeOtherBaobiResponse.getData() == null) {
                    return;
                }
                view.showOtherRecharge(rechargeOtherBaobiResponse.getData());
                if (rechargeOtherBaobiResponse.getData().getRechargeCoupon() != null) {
                    view.setCouponId(rechargeOtherBaobiResponse.getData().getRechargeCoupon().getId());
                    view.onCouponSelected(rechargeOtherBaobiResponse.getData().getRechargeCoupon().getAmount());
                }
            }

            @Override
            public void onResult(int code, String msg) {
                // Non-success result codes are routed to this class's onError with code -1,
                // so they get its toast.
                onError(-1, msg);
            }

        }));
    }

    /**
     * 加载充值规则
     */
    public void loadRechargeRules() {
        checkUserPayScoreState(model.fetchRechargeRules(new ResultHolder<RechargeCobinResponse.DataBean>() {
            @Override
            public void setData(RechargeCobinResponse.DataBean dataBean) {
                super.setData(dataBean);
                // Rules go to the view before the count, so onRulesLoaded sets the amount and
                // setCouponCount then redraws with the count; a default coupon, when present, is
                // applied last.
                view.onRulesLoaded(dataBean.getMiCoinRule());
                couponCount = dataBean.getCouponCount();
                view.setCouponCount(dataBean.getMarkTitle(), dataBean.getMarkContent(), dataBean.getCouponCount());
                if (dataBean.getDefaultRechargeCoupon() != null) {
                    view.setCouponId(dataBean.getDefaultRechargeCoupon().getId());
                    view.onCouponSelected(dataBean.getDefaultRechargeCoupon().getAmount());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.showLibToast(getActivity(), message);
            }

            @Override
            public void onResult(int code, String msg) {
                // Any onResult is sent to onError with code -1, so it shows a toast.
                onError(-1, msg);
            }
        }));
    }
}
