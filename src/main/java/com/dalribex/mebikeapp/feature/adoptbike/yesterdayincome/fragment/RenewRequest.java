/*
 * Posts a renewal of one order, sending orderNo and renewDay with a progress indicator. It passes
 * the whole BaseResponse to the caller's holder and shows failures as toasts.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.fragment;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class RenewRequest extends NetworkRepository {

    public RenewRequest(Activity activity) {
        super(activity);
    }

    public Disposable renewOrder(String orderNo, int renewDay, ResultHolder<BaseResponse> holder) {
        Map<String, Object> params = new HashMap<>();
        // A null orderNo goes into the map as is, since HashMap accepts null values.
        params.put("orderNo", orderNo);
        params.put("renewDay", renewDay);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getRenewOrderUrl(), params, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                ToastUtils.showLibToast(getActivity(), errMsg);
            }

            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                // A null holder means the response is received but not passed on.
                if (holder != null) {
                    holder.setData(data);
                }
            }

            @Override
            public void onResult(int errCode, String errMsg) {
                super.onResult(errCode, errMsg);
                // onResult is routed to onError, so its message is shown as a toast.
                onError(errCode, errMsg);
            }
        }, BaseResponse.class);
    }
}
