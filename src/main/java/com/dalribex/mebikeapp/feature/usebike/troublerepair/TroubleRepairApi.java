/*
 * Builds the parameter maps for two trouble-report requests and passes each one to
 * ApiRequests.request with the response class to parse into. Each method returns the resulting
 * Disposable so the caller can cancel the request. postReport sends a type with the order number,
 * bike id, fault operate and code, advice, and image URLs, with each string first passed through
 * ResourceUtils.safeString. fetchTroubleTypes sends only a type value.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.BikeUploadRequest;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.TroubleTypeResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class TroubleRepairApi extends BikeUploadRequest {

    private Activity activity;

    public TroubleRepairApi(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 提交报修
     */
    public io.reactivex.disposables.Disposable postReport(String bikeId, String orderNo, String operate,
                               String operateCode, String proposal, String imagesUrl,
                               ResultHolder<ReportPostResponse> resultHolder) {
        Map<String, Object> data = new HashMap<>();
        // Here type is the integer 1, while fetchTroubleTypes sends the string "1".
        data.put("type", 1);
        data.put("orderNo", ResourceUtils.safeString(orderNo));
        data.put("bikeId", ResourceUtils.safeString(bikeId));
        data.put("operate", ResourceUtils.safeString(operate));
        data.put("operateCode", ResourceUtils.safeString(operateCode));
        data.put("proposal", ResourceUtils.safeString(proposal));
        data.put("imagesURL", ResourceUtils.safeString(imagesUrl));

        return ApiRequests.request(activity, ApiPaths.INSTANCE.getReportTroubleUrl(), data, true, resultHolder, ReportPostResponse.class);
    }

    /**
     * 获取报修类型
     */
    public io.reactivex.disposables.Disposable fetchTroubleTypes(ResultHolder<TroubleTypeResponse> resultHolder) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", "1");
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getTroubleTypeUrl(), data, true, resultHolder, TroubleTypeResponse.class);
    }
}
