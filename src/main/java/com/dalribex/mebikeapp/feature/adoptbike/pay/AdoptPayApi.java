/*
 * Wraps the two order endpoints of the adoption purchase. payOrder creates an order while a
 * progress indicator shows and hands the payment parameters to the caller. completeOrder confirms
 * an order by its number and, on success, opens the home screen and then the yesterday-income
 * screen. Both send raw results into their own onError, so a failure shows a toast unless its code
 * is one of the special cases.
 */
package com.dalribex.mebikeapp.feature.adoptbike.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.YesterdayIncomeActivity;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class AdoptPayApi extends NetworkRepository {

    public AdoptPayApi(Activity activity) {
        super(activity);
    }

    // 生成订单
    public Disposable payOrder(String adoptUserId, int quantity, long productId, final int payChannelId, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The invite code from the view travels as adoptUserId.
        params.put("adoptUserId", adoptUserId);
        // The quantity is sent as orderNumber.
        params.put("orderNumber", quantity);
        params.put("productId", productId);
        // payMethod carries the channel id, 1 or 2.
        params.put("payMethod", payChannelId);

        return ApiRequests.requestWithProgress(getActivity(),
                ApiPaths.INSTANCE.getAdoptPayOrderUrl(), params, new ResultHolder<PayByOtherResponse>(){
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Code 173 takes the same path as a completed order: home first, then the
                // yesterday-income screen marked with this screen's class, and no toast.
                if(code == 173) {
                    ActivityNavigator.openHomeActivity(getActivity());
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), YesterdayIncomeActivity.class);
                    // The extra holds Class.toString(), that is "class " followed by the fully
                    // qualified name.
                    intent.putExtra("intentType", AdoptPayActivity.class.toString());
                    getActivity().startActivity(intent);
                    return;
                }
                ToastUtils.showLibToast(getActivity(), msg);
            }

            @Override
            public void setData(PayByOtherResponse dataBean) {
                super.setData(dataBean);
                // Missing data shows a JSON error toast, and the caller's callback is not called.
                if (dataBean.getData() == null) {
                    ToastUtils.showLibToastRes(getActivity(), R.string.json_error);
                    return;
                }

                if (callback != null) {
                    callback.setData(dataBean.getData());
                }
            }

            @Override
            public void onResult(int code, String result) {
                super.onResult(code, result);
                // Raw results count as errors, so the code 173 check applies to them too. The
                // caller's callback is never told about them.
                onError(code, result);
            }
        }, PayByOtherResponse.class);
    }

    // 完成订单
    public Disposable completeOrder(String orderNo, final ResultHolder<BaseResponse> callback) {
        // With no order number there is nothing to complete, so the null return skips both the
        // request and the callback.
        if (TextUtils.isEmpty(orderNo)) {
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);

        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getAdoptCompleteOrderUrl(),
                params, true, new ResultHolder<BaseResponse>(){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (callback != null) {
                            // On failure the caller always gets setData(null), before the code
                            // check and any toast.
                            callback.setData(null);
                        }
                        // Code 174 fails silently; every other error shows its message.
                        if (code == 174) {
                            return;
                        }
                        ToastUtils.showLibToast(getActivity(), msg);
                    }

                    @Override
                    public void setData(BaseResponse dataBean) {
                        // On success the caller's callback is not invoked; the navigation below
                        // runs instead.
                        super.setData(dataBean);
                        ActivityNavigator.openHomeActivity(getActivity());
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), YesterdayIncomeActivity.class);
                        intent.putExtra("intentType", AdoptPayActivity.class.toString());
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onResult(int code, String result) {
                        super.onResult(code, result);
                        onError(code, result);
                    }
                }, BaseResponse.class);
    }
}
