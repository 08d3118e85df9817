/*
 * Sends payment and order-cancel requests on behalf of the owning Activity. createPayment builds a
 * parameter map, posts it with a loading dialog to one of two endpoints and forwards only the
 * response's data part to the caller's callback. The payByOther methods are fixed-argument
 * shortcuts to it. cancelOrder posts an order number and passes the whole response on. Errors are
 * shown as toasts, and failures that reach onResult go through the same onError handling.
 */
package com.dalribex.mebikeapp.order.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.BikeUploadRequest;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayByOtherPresenter extends BikeUploadRequest {

    public PayByOtherPresenter(Activity activity) {
        super(activity);
    }

    /**
     * payMethod and paymentType are always sent. Numeric ids are sent only when positive and
     * strings only when non-empty, so passing 0, -1 or null leaves a field out.
     */
    public Disposable createPayment(int type, int payMethod, int paymentType, int unlimitedCardId, String invatedUserId, int bikeId, long changeBatteryId, String pmallOrderNo, final String orderNo, String payAmount, String depositCardType, final int userCouponId, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payMethod", payMethod);
        map.put("paymentType", paymentType);
        if (unlimitedCardId > 0) {
            map.put("unlimitedCardId", unlimitedCardId);
        }
        if (userCouponId > 0) {
            map.put("userCouponId", userCouponId);
        }
        if (!TextUtils.isEmpty(invatedUserId)) {
            map.put("invatedUserId", invatedUserId);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            map.put("orderNo", orderNo);
        }
        if (changeBatteryId > 0) {
            map.put("changeBatteryId", changeBatteryId);
        }
        if (!TextUtils.isEmpty(pmallOrderNo)) {
            map.put("pmallOrderNo", pmallOrderNo);
        }
        if (bikeId > 0) {
            map.put("bikeId", bikeId);
        }
        if (!TextUtils.isEmpty(payAmount)) {
            map.put("payAmount", payAmount);
        }
        if (!TextUtils.isEmpty(depositCardType)) {
            map.put("depositCardType", depositCardType);
        }


        // type 0 posts to the bike pre-pay path and any other value to the pmall order pay V3
        // path.
        return ApiRequests.requestWithProgress(getActivity(), type == 0 ? ApiPaths.INSTANCE.getBikePrePay() : ApiPaths.INSTANCE.getPmallOrderPayV3(), map, new ResultHolder<PayByOtherResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                ToastUtils.showLibToast(getActivity(), msg);
                // Every error is toasted, but only code 121 is forwarded to the caller's callback.
                if (errorCode == 121) {
                    callback.onError(errorCode, msg);
                }
            }

            @Override
            public void setData(PayByOtherResponse data) {
                super.setData(data);
                // A null response or a null data part produces no callback.
                if (data == null) {
                    return;
                }
                if (data.getData() != null) {
                    callback.setData(data.getData());
                }
            }

            @Override
            public void onResult(int errorCode, String msg) {
                super.onResult(errorCode, msg);
                // Transport failures delivered through onResult take this onError path, so they
                // are toasted and reach the callback only with code 121.
                onError(errorCode, msg);
            }
        }, PayByOtherResponse.class);
    }

    public Disposable payByOtherWithCard(int type, int payMethod, int paymentType, String orderNo, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        // userCouponId is always -1 in these shortcuts, so none of them sends a coupon.
        return createPayment(type, payMethod, paymentType, 0, null, 0, 0l, null, orderNo, null, null, -1, callback);
    }

    public Disposable payByOtherWithInvite(int payMethod, int paymentType, String orderNo, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        // Always type 1, so this goes to the pmall order pay path.
        return createPayment(1, payMethod, paymentType, 0, null, 0, 0l, null, orderNo, null, null, -1, callback);
    }

    public Disposable payByOtherWithCoupon(int payMethod, int paymentType, int unLimitCardId, String invitedUserId, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        return createPayment(0, payMethod, paymentType, unLimitCardId, invitedUserId, 0, 0l, null, null, null, null, -1, callback);
    }

    public Disposable payByOther(int payMethod, int paymentType, int usedCardId, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        return createPayment(0, payMethod, paymentType, usedCardId, null, 0, 0l, null, null, null, null, -1, callback);
    }

    public Disposable payByOtherWithBattery(int payMethod, int paymentType, int bikeId, long changeBatteryId, String pmallOrderNo, final ResultHolder<PayByOtherResponse.DataBean> callback) {
        return createPayment(0, payMethod, paymentType, 0, null, bikeId, changeBatteryId, pmallOrderNo, null, null, null, -1, callback);
    }

    public Disposable cancelOrder(String orderNo, int orderType, final ResultHolder<BaseResponse> callback) {
        // An empty order number sends nothing and returns null.
        if (TextUtils.isEmpty(orderNo)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // A negative orderType leaves the field out.
        if (orderType >= 0) {
            map.put("orderType", orderType);
        }
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeCheckOrderStatusBase(), map, true, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // Code 174 is dropped with no callback and no toast.
                if (errorCode == 174) {
                    return;
                }

                if (null != callback) {
                    callback.onError(errorCode, msg);
                }

                ToastUtils.showLibToast(getActivity(), msg);
            }

            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                if (null != callback) {
                    callback.setData(data);
                }
            }

            @Override
            public void onResult(int errorCode, String msg) {
                super.onResult(errorCode, msg);
                // Transport failures take the same path, so the callback runs before the toast.
                onError(errorCode, msg);
            }
        }, BaseResponse.class);
    }
}
