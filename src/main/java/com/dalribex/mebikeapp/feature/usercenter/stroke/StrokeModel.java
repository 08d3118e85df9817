/*
 * Fetches one page of trips, 20 trips per page, from the simple-mode trip URL when simple mode is
 * on and from the normal trip URL otherwise. The caller's ResultHolder is wrapped in one typed on
 * the full StrokeResponse. A successful response is forwarded as its inner DataBean, while both
 * onError and onResult are forwarded to the caller's onError. The returned Disposable represents
 * the request, which the caller can hand on or dispose.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class StrokeModel extends NetworkRepository {

    private Activity activity;

    public StrokeModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public io.reactivex.disposables.Disposable fetchTripPage(int page, ResultHolder<StrokeResponse.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Page numbers start at 1; the presenter sends 1 on every refresh.
        params.put("pageNum", page);
        params.put("pageSize", 20);
        String url= ApiPaths.INSTANCE.getTripListUrl();
        if (ResourceUtils.isSimpleMode()){
            url=ApiPaths.INSTANCE.getSimpleModeTripListUrl();
        }
        return ApiRequests.request(activity, url,
                params, false, new ResultHolder<StrokeResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // A null callback is allowed; the request still runs and only the base
                        // handling applies.
                        if (callback != null) {
                            callback.onError(code, message);
                        }
                    }

                    @Override
                    public void setData(StrokeResponse data) {
                        super.setData(data);
                        if (callback != null) {
                            // The caller receives only the data part, not the response wrapper.
                            callback.setData(data.getData());
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        super.onResult(code, msg);
                        if (callback != null) {
                            // Any outcome delivered through onResult reaches the caller as an
                            // error with that code and message.
                            callback.onError(code, msg);
                        }
                    }
                }, StrokeResponse.class);
    }
}
