/*
 * Fetches the personal-center data and unwraps it for the caller. requestUserCenter sends an empty
 * parameter map to the personal-center path through ApiRequests.request and returns the Disposable
 * so the caller can cancel it. An inner ResultHolder receives the whole UserCenterResponse, shows
 * any failure as a toast, and forwards either the inner DataBean or an error to the caller's
 * ResultHolder.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.app.Activity;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class UserCenterModel extends NetworkRepository{
    /**
     * Used as the context for the request and for the toasts.
     */
    private Activity activity;
    public UserCenterModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    public Disposable requestUserCenter(boolean isLoading,final ResultHolder<UserCenterResponse.DataBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikePersonalCenter(), params, isLoading, new ResultHolder<UserCenterResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showLibToast(activity, msg);
                if (null != callback) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void setData(UserCenterResponse data) {
                super.setData(data);
                // A response without inner data counts as a failure: it goes through onError with
                // code -1 and the result_error string, so the caller never gets setData(null).
                if (data.getData() == null) {
                    onError(-1, ResourceUtils.getString(R.string.result_error));
                    return;
                }

                if (null != callback) {
                    callback.setData(data.getData());
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                // Every onResult delivery is forwarded to onError with the same code and message,
                // after the base handling.
                onError(code, msg);
            }
        }, UserCenterResponse.class);
    }
}
