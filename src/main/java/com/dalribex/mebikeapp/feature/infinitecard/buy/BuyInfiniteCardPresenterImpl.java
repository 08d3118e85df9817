/*
 * Places an infinite card order and follows up its payment. submitOrder sends the view's pay
 * channel, product id and invite code through PayByOtherPresenter, keeps the returned order number
 * and starts WeChat or Alipay payment by the channel the server returns. checkPayResult, called
 * from the activity's onResume, runs only while that order number is set and on success moves to
 * the wallet screen. orderNo is the state the two calls share.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buy;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.infinitecard.introduce.InfiniteCardIntroduceActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.velnono.base.util.ActivityManager2;

import io.reactivex.disposables.Disposable;

public class BuyInfiniteCardPresenterImpl extends BasePresenter implements BuyInfiniteCardPresenter {

    /**
     * 视图
     */
    private BuyInfiniteCardView view;

    /**
     * 数据模型
     */
    private PayByOtherPresenter model;

    private Disposable disposable;

    private String orderNo;

    public BuyInfiniteCardPresenterImpl(Activity activity, BuyInfiniteCardView view) {
        super(activity);
        this.view = view;
        // The view gets its presenter here, before any of its clicks can reach submitOrder.
        this.view.attachView(this);

        model = new PayByOtherPresenter(activity);
    }

    @Override
    public void submitOrder() {
        // The earlier order request is dropped first, so only the latest submission is tracked.
        removeDisposable(disposable);

        disposable = model.payByOtherWithCoupon(
                view.getPayChannel(),
                6,
                view.getProductId(),
                view.getInviteCode(),
                new ResultHolder<PayByOtherResponse.DataBean>() {
                    @Override
                    public void setData(PayByOtherResponse.DataBean data) {
                        super.setData(data);

                        // This number is what lets checkPayResult run on the next resume.
                        orderNo = data.getOrderNo();// 支付成功后使用

                        // The channel comes from the server response, not from the view; any id
                        // other than 1 or 2 starts no payment.
                        if (data.getPayChannelId() == 1) {// 微信支付
                            view.payByWechat(data);
                        } else if (data.getPayChannelId() == 2) {// 阿里支付
                            view.payByAli(data);
                        }
                    }
                });
        checkUserPayScoreState(disposable);
    }

    @Override
    public void checkPayResult() {
        // With no order yet, or after a failed check cleared it, nothing is sent.
        if (TextUtils.isEmpty(orderNo)) return;

        // 查询支付结果,如果成功,则跳转至我的钱包
        model.cancelOrder(orderNo, 1, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                // orderNo is cleared after this, so later resumes skip the check until a new order
                // is submitted.
                super.onError(code, msg);
                // 查询失败
                orderNo = null;
            }

            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                // 查询订单成功
                if (ActivityManager2.getInstance().containsActivity(MyWalletActivity.class.getSimpleName())) {
                    // If ActivityManager2 tracks a MyWalletActivity, that activity is finished by
                    // name and this screen stays open.
                    ActivityManager2.getInstance().finishActivity(MyWalletActivity.class.getSimpleName());
                } else {
                    // Otherwise the wallet is opened, the introduce screen's name is pushed into
                    // ActivityManager2 and this screen closes.
                    ActivityNavigator.openMyWallet(getActivity());
                    ActivityManager2.getInstance().pushActivity(InfiniteCardIntroduceActivity.class.getSimpleName());
                    getActivity().finish();
                }
            }
        });
    }
}
