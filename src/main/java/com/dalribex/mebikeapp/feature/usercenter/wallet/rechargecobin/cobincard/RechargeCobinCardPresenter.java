/*
 * Submits a recharge card password and reports the outcome to the view no sooner than three
 * seconds after the submit began. Errors and other server results both reach the view as a failure
 * carrying the message. A success with data reports success to the view, opens the success page
 * with the paid amount and time, and finishes the host activity.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import android.app.Activity;
import android.os.Handler;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinCardResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import io.reactivex.disposables.Disposable;

/**
 * 充值卡充值
 */

public class RechargeCobinCardPresenter extends BasePresenter implements RechargeCobinCardBaseView {

    private RechargeCobinCardView view;
    private RechargeCobinCardRequest request;
    /**
     * Minimum time in milliseconds between the submit and the result shown, so the loading dialog
     * stays up at least this long.
     */
    private long minDelayMillis = 3000;
    /**
     * Shared by both callbacks, and each submit overwrites it.
     */
    private long requestStartTime;

    public RechargeCobinCardPresenter(Activity activity, RechargeCobinCardView viewInterface) {
        super(activity);
        this.view = viewInterface;
        this.request = new RechargeCobinCardRequest(activity);
    }

    public void submitRecharge() {
        requestStartTime = System.currentTimeMillis();
        Disposable call = request.requestRecharge(view.getPassword(), new ResultHolder<RechargeCobinCardResponse>() {
            @Override
            public void onError(final int code, final String message) {
                super.onError(code, message);
                // This is elapsed time, not clock time. A failure after 1200 ms is held for
                // another 3000 - 1200 = 1800 ms.
                final long currentTime = System.currentTimeMillis() - requestStartTime;
                if (currentTime < minDelayMillis) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The host may be gone by the end of the delay, and the result is then
                            // skipped.
                            if (getHostActivity() == null) {
                                return;
                            }
                            view.onRechargeResult(false, message);
                        }
                    }, minDelayMillis - currentTime);
                } else {
                    view.onRechargeResult(false, message);
                }
            }

            @Override
            public void setData(final RechargeCobinCardResponse response) {
                super.setData(response);
                // Without data there is no amount or time to show, and the view gets no result
                // call.
                if (response.getData() == null) return;
                final long currentTime = System.currentTimeMillis() - requestStartTime;
                if (currentTime < minDelayMillis) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getHostActivity() == null) {
                                return;
                            }
                            view.onRechargeResult(true, "");
                            // The view is told first so the loading dialog closes before the
                            // success page opens and the host finishes.
                            ActivityNavigator.openCobinCardSuccess(getHostActivity(), response.getData().getPayAmount(), response.getData().getPayTime());
                            getHostActivity().finish();
                        }
                    }, minDelayMillis - currentTime);
                } else {
                    view.onRechargeResult(true, "");
                    ActivityNavigator.openCobinCardSuccess(getHostActivity(), response.getData().getPayAmount(), response.getData().getPayTime());
                    getHostActivity().finish();
                }
            }

            @Override
            public void onResult(int code, String message) {
                // Any other result is reported as an error with code -1, so it goes through the
                // same minimum delay.
                onError(-1, message);
            }
        });
        checkUserPayScoreState(call);
    }
}
