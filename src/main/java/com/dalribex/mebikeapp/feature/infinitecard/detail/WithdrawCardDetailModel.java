/*
 * Builds the paged request for the log list: the page number, a fixed page size of 20, and an
 * endpoint chosen by status (1 for the bond log, any other value for the bonus log).
 */
package com.dalribex.mebikeapp.feature.infinitecard.detail;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class WithdrawCardDetailModel extends NetworkRepository {
    /**
     * Kept for ApiRequests.request, which is given the activity on each call.
     */
    private Activity activity;

    public WithdrawCardDetailModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public io.reactivex.disposables.Disposable requestLogs(int status, int page, ResultHolder<RecordDetailResponse> resultHolder){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // The false flag and the response class are passed to ApiRequests as given.
        return ApiRequests.request(activity, status == 1 ? ApiPaths.INSTANCE.getBikeGetBondLog() : ApiPaths.INSTANCE.getBikeGetBonusLog(), params, false,resultHolder,RecordDetailResponse.class);
    }
}
