/*
 * Builds the network requests for the recharge screen on top of PayByOtherPresenter, from which
 * the createPayment and cancelOrder calls used by the presenter come. Each method returns the
 * Disposable from ApiRequests.request so the caller can track it. fetchRechargeRules wraps its
 * callback with its own checks and toast, while the other two pass results on with fewer checks.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.app.Activity;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeOtherCobinResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 蜜币充值
 *
 */
public class RechargeCobinModel extends PayByOtherPresenter {

    private Activity activity;

    /**
     * Keeps the activity for the requests and toasts issued here.
     */
    public RechargeCobinModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 拉取充值规则
     */
    public io.reactivex.disposables.Disposable fetchRechargeRules(final ResultHolder<RechargeCobinResponse.DataBean> callback) {
        return ApiRequests.request(activity, ApiPaths.ApiUrls.rechargeRules(), null, true, new ResultHolder<RechargeCobinResponse>() {
            @Override
            public void setData(RechargeCobinResponse rechargeBaobiResponse) {
                super.setData(rechargeBaobiResponse);
                // A null data field is turned into an error with code -1 and the result_error
                // string, so the caller sees one error path; any onResult is routed the same way.
                if (rechargeBaobiResponse.getData() == null) {
                    onError(-1, ResourceUtils.getString(R.string.result_error));
                    return;
                }
                if (callback != null) {
                    callback.setData(rechargeBaobiResponse.getData());
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(-1, msg);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The toast appears here before the caller's own onError runs.
                ToastUtils.showLibToast(activity, message);
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        }, RechargeCobinResponse.class);
    }

    /**
     * 自定义充值金额
     */
    public io.reactivex.disposables.Disposable fetchOtherRecharge(String amount, final ResultHolder<RechargeOtherCobinResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The user's text is sent unchanged under the amount key; the callback receives the whole
        // response.
        map.put("amount", amount);
        return ApiRequests.request(activity, ApiPaths.ApiUrls.otherRechargeAmount(), map,
                true, callback, RechargeOtherCobinResponse.class);
    }

    /**
     * @param conditionalAmount 使用门槛
     */
    public io.reactivex.disposables.Disposable fetchCouponList(String conditionalAmount, final ResultHolder<UserCouponListBean.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("conditionalAmount", conditionalAmount);
        return ApiRequests.request(activity, ApiPaths.ApiUrls.couponListForRecharge(), map,
                true, new ResultHolder<UserCouponListBean>() {
                    @Override
                    public void setData(UserCouponListBean userCouponListBean) {
                        super.setData(userCouponListBean);
                        // Only a non-null bean with non-null data reaches the callback, and only
                        // setData is forwarded, so the callback gets no error call from this
                        // request.
                        if (userCouponListBean != null && userCouponListBean.getData() != null) {
                            callback.setData(userCouponListBean.getData());
                        }
                    }
                }, UserCouponListBean.class);
    }

}
