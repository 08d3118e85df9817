/*
 * Drives the payment screen. It loads the order's pay details into the view, leaves the screen
 * when the order is already paid, and runs the WeChat pay-score flow. The constructor attaches
 * itself to the view before it creates the loader. requestWechatPayParams sets payScoreChecked
 * when WeChat is launched. The next checkPayScoreState, called from the activity's onResume, uses
 * up that flag once and reports the user's service status.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.area.category.PageType;
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;

public class PaymentPresenterImpl extends BasePresenter implements PaymentPresenter {

    private PaymentView view;
    private PayDetailsLoader loader;
    /**
     * Set after a WeChat pay-score launch and cleared by checkPayScoreState, so the status check
     * runs once per launch.
     */
    private boolean payScoreChecked = false;

    public PaymentPresenterImpl(Activity host, PaymentView view) {
        super(host);
        this.view = view;

        // Runs before loader is assigned. PaymentActivity's attachView only stores the presenter
        // and needs nothing from loader.
        this.view.attachView(this);

        this.loader = new PayDetailsLoader(host);
    }


    @Override
    public void loadPayDetails() {
        // Called on every onResume, so each return to the screen fetches the details again.
        addDisposable(
                loader.fetchPayDetails(
                        view.getOrderNo(),
                        new ResultHolder<OrderPayDetailsResponse>() {
                            @Override
                            public void setData(OrderPayDetailsResponse data) {
                                super.setData(data);
                                if (data.getData() == null) {
                                    return;
                                }
                                // Order already paid (status 1): open the web page when herfType
                                // is 2, otherwise the pay-finish page. In both cases this screen
                                // is finished and nothing is shown.
                                if (data.getData().getOrderPayStatus() == 1) {
                                    if (data.getData().getHerfType() == 2) {
                                        ActivityNavigator.openWebPageWithTitle(getHostActivity(), "", data.getData().getHerUrl(), true);
                                    } else {
                                        ActivityNavigator.openPayFinish(getHostActivity(), view.getOrderNo());
                                    }
                                    getHostActivity().finish();
                                    return;
                                }
                                if (!TextUtils.isEmpty(data.getData().getPayScoreToast())) {
                                    ToastUtils.showLibToast(getHostActivity(), data.getData().getPayScoreToast());
                                }
                                // showPayList builds tabs only from its first non-empty list and
                                // afterwards only refreshes them.
                                view.showAllMoney(data.getData().getOrderTotalAmount());
                                view.showCarbon(data.getData().getCarbonEmissions());
                                view.showDistance(data.getData().getTravelMileage());
                                view.showUseTime(data.getData().getOrderTime());
                                view.showPayList(data.getData().getPayList());
                                // The server flags are ints and only 1 counts as true. A show flag
                                // of 1 with an open flag of 0 makes the activity display the
                                // pay-score image.
                                view.showWechatPay(data.getData().getWxPayScoreWithOutPasswordShowFlag() == 1,
                                        data.getData().getWxPayScoreUserOpenFlag() == 1,
                                        data.getData().getWxPayScoreWithOutPasswordText(),
                                        data.getData().getUrl()
                                );
                            }

                            @Override
                            public void onResultData(int resultCode, String resultDesc, OrderPayDetailsResponse data) {
                                super.onResultData(resultCode, resultDesc, data);
                                // Code 300 is handled like a paid order: open the herfType 2 web
                                // page or the pay-finish page, then finish. Any other code only
                                // toasts its description.
                                if (resultCode == 300) {
                                    if (data != null && data.getData() != null && data.getData().getHerfType() == 2) {
                                        ActivityNavigator.openWebPageWithTitle(getHostActivity(), "", data.getData().getHerUrl(), true);
                                        getHostActivity().finish();
                                        return;
                                    }
                                    ActivityNavigator.openPayFinish(getHostActivity(), view.getOrderNo());
                                    getHostActivity().finish();
                                } else {
                                    ToastUtils.showLibToast(getHostActivity(), resultDesc);
                                }
                            }

                            @Override
                            public void onResult(int resultCode, String resultDesc) {
                                super.onResult(resultCode, resultDesc);
                                // Forwards with null data, so a 300 arriving here always opens the
                                // pay-finish page, because the herfType check needs data.
                                onResultData(resultCode, resultDesc, null);
                            }
                        })
        );
    }

    @Override
    public void checkPayScoreState() {
        // Does nothing unless WeChat was launched since the last check. A plain resume after
        // opening the screen returns here.
        if (!payScoreChecked) {
            return;
        }
        payScoreChecked = false;

        loader.fetchPayScoreState(
                false,
                new ResultHolder<CheckUserPayScoreStateResponse.DataBean>() {
                    @Override
                    public void setData(CheckUserPayScoreStateResponse.DataBean data) {
                        super.setData(data);

                        // Only service status 1 gives feedback: toast flag 0 shows the dialog with
                        // the up and down texts, and any other flag shows the toast text.
                        if (data.getUserServiceStatus() == 1) {
                            if (data.getToastFlag() == 0) {
                                view.showDialog(data.getUpText(), data.getDownText());
                            } else {
                                ToastUtils.showLibToast(getHostActivity(), data.getToast());
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void requestWechatPayParams() {
        // Requests parameters for the payment page type. On success the flag is raised before the
        // view launches WeChat, so the next onResume runs the state check.
        loader.getWechatPayParams(
                PageType.PAYMENT_PAGE_TYPE.getCode(),
                new ResultHolder<GetWechatPayServiceParams.DataBean>() {
                    @Override
                    public void setData(GetWechatPayServiceParams.DataBean data) {
                        super.setData(data);

                        payScoreChecked = true;
                        view.launchWechatPay(data);
                    }
                }
        );
    }
}
