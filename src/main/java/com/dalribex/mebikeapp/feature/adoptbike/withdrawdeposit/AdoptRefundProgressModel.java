/*
 * Fetches the progress steps of a withdrawal or deposit refund from the server and hands the step
 * list to a caller's ResultHolder. Each public method builds a parameter map, picks an endpoint
 * and starts ApiRequests.requestWithProgress. It returns that call's Disposable so the caller can
 * register it. Every request goes through an inner holder that unwraps
 * AdoptRefundProgressResponse. On data the inner holder passes getData() on to the caller, and on
 * errors it shows a toast instead of telling the caller.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptRefundProgressResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络数据请求交互实现类
 **/
public class AdoptRefundProgressModel extends NetworkRepository {

    public AdoptRefundProgressModel(Activity activity) {
        super(activity);
    }

    // 提现进度信息请求
    public io.reactivex.disposables.Disposable loadProgressByType(int intentType, String withdrawApplicationId, ResultHolder<List<AdoptRefundProgressResponse.DataBean>> holder) {
        // Type 6 queries the join withdraw detail endpoint under the key withDrawId. Any other
        // type queries the adopt withdraw result endpoint under the key withdrawApplicationId,
        // with the same id value. For example, type 1 with id "A" sends {withdrawApplicationId=A}.
        Map<String, Object> params = new HashMap<>();
        if (intentType == 6) {
            params.put("withDrawId", withdrawApplicationId);
            return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getJoinGetWithDrawDetail(), params, new ResultHolder<AdoptRefundProgressResponse>() {

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // Errors end here as a toast. The caller's holder is not told of them; only
                    // data ever reaches it.
                    ToastUtils.showLibToast(AdoptRefundProgressModel.this.getActivity(), message);
                }

                @Override
                public void setData(AdoptRefundProgressResponse progressResponse) {
                    super.setData(progressResponse);
                    // A null data list is dropped, so the caller's setData only sees a non-null
                    // list. A null caller holder is allowed and simply receives nothing.
                    if (progressResponse.getData() != null && holder != null) {
                        holder.setData(progressResponse.getData());
                    }
                }

                @Override
                public void onResult(int code, String msg) {
                    super.onResult(code, msg);
                    // onResult is routed into this inner holder's onError, so that path also ends
                    // in a toast showing msg.
                    onError(code, msg);
                }
            }, AdoptRefundProgressResponse.class);
        } else {
            params.put("withdrawApplicationId", withdrawApplicationId);
            return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeAdoptWithdrawResult(), params, new ResultHolder<AdoptRefundProgressResponse>() {

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    ToastUtils.showLibToast(AdoptRefundProgressModel.this.getActivity(), message);
                }

                @Override
                public void setData(AdoptRefundProgressResponse progressResponse) {
                    super.setData(progressResponse);
                    if (progressResponse.getData() != null && holder != null) {
                        holder.setData(progressResponse.getData());
                    }
                }

                @Override
                public void onResult(int code, String msg) {
                    super.onResult(code, msg);
                    onError(code, msg);
                }
            }, AdoptRefundProgressResponse.class);
        }
    }

    public io.reactivex.disposables.Disposable loadProgressByOrderNo(String orderNumber, ResultHolder<List<AdoptRefundProgressResponse.DataBean>> holder) {
        Map<String, Object> params = new HashMap<>();
        // Looks up progress by order number on the adopt refund detail endpoint. The result
        // handling is the same as in the withdraw requests above: data goes to the caller and
        // errors become a toast.
        params.put("orderNo", orderNumber);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeAdoptRefundDetail(), params, new ResultHolder<AdoptRefundProgressResponse>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.showLibToast(AdoptRefundProgressModel.this.getActivity(), message);
            }

            @Override
            public void setData(AdoptRefundProgressResponse progressResponse) {
                super.setData(progressResponse);
                if (progressResponse.getData() != null && holder != null) {
                    holder.setData(progressResponse.getData());
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }
        }, AdoptRefundProgressResponse.class);
    }
}
