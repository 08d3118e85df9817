/*
 * Network layer for the payment-success screen, built on NetworkRepository and ApiRequests. It
 * submits an order evaluation, fetches advertisements for one fixed ad position and fetches the
 * finished order's details. Each method fills a parameter map and returns the request's
 * Disposable. The advertisement and order requests hand results to the caller's ResultHolder,
 * while the evaluation request handles its own outcome by showing toasts.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.Advertisementresponse;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.order.OrderFinishResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayFinishModel extends NetworkRepository {

    public PayFinishModel(Activity activity) {
        super(activity);
    }

    /**
     * 提交评价
     */
    public Disposable submitAssess(String orderNo, String assessContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // assessContent carries the comma-separated reason codes, such as "1,3,4".
        params.put("assessContent", assessContent);

        // Uses the progress variant of the request, as requestOrderFinish does and
        // requestAdvertisement does not.
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeAssessRecord(), params,
                new ResultHolder<BaseResponse>() {

                    @Override
                    public void onError(int status, String message) {
                        super.onError(status, message);
                        // Errors are shown to the user as a toast with the given message.
                        ToastUtils.showLibToast(getActivity(), message);
                    }

                    @Override
                    public void setData(BaseResponse baseResponse) {
                        super.setData(baseResponse);
                        // Success shows the response's own message as a toast.
                        ToastUtils.showLibToast(getActivity(), baseResponse.getMessage());
                    }

                    @Override
                    public void onResult(int status, String message) {
                        super.onResult(status, message);
                        // Results delivered here are also passed to onError above, which shows the
                        // message as a toast.
                        onError(status, message);
                    }
                },
                BaseResponse.class);
    }

    /**
     * 查询广告
     *
     * @return
     */
    public Disposable requestAdvertisement(ResultHolder<Advertisementresponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks only for the ads at position 4.
        params.put("adPosition", 4);
        // The false argument goes straight to ApiRequests.request; the other two requests here use
        // requestWithProgress instead.
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchByAdPosition(), params, false, callback, Advertisementresponse.class);
    }


    /**
     * 订单完成情况
     */
    public Disposable requestOrderFinish(String number, ResultHolder<OrderFinishResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", number);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeGetOrderFinish(), params, callback, OrderFinishResponse.class);
    }

}
