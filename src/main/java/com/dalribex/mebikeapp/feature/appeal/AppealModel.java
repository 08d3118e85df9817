package com.dalribex.mebikeapp.feature.appeal;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.BikeUploadRequest;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Network calls for the appeal screen; each one returns a disposable for the caller to track.
 */
public class AppealModel extends BikeUploadRequest {
    private Activity activity;

    public AppealModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Post Appeal.
     *
     * @param orderNo      order number
     * @param reasonId     id of the selected reason
     * @param reason       text of the selected reason
     * @param content      advice entered by the user
     * @param url          pic url
     * @param resultHolder result callback
     * @return disposable of the request
     */
    public io.reactivex.disposables.Disposable postAppeal(String orderNo, int reasonId, String reason,
                               String content, String url, ResultHolder<ReportPostResponse> resultHolder) {
        Map<String, Object> params = new HashMap<>();
        // Every string is passed through toSafeString, so a null field from the view is never put
        // into the request map as-is; reasonId is sent as given.
        params.put("orderNo", ResourceUtils.toSafeString(orderNo));
        params.put("reasonId", reasonId);
        params.put("reason", ResourceUtils.toSafeString(reason));
        params.put("content", ResourceUtils.toSafeString(content));
        // getPhotoUrls returns a single string, so all photo URLs travel in this one field.
        params.put("imagesURL", ResourceUtils.toSafeString(url));
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikeOrderAppealV2(), params, true, resultHolder, ReportPostResponse.class);
    }

    /**
     * Fetch reasons.
     *
     * @param resultHolder result callback
     * @return disposable of the request
     */
    public io.reactivex.disposables.Disposable fetchReasons(ResultHolder<AppealReasonResponse> resultHolder) {
        // Takes no parameters, so null is passed as the parameter map.
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikeSearchAppealReason(), null, true, resultHolder, AppealReasonResponse.class);
    }
}
