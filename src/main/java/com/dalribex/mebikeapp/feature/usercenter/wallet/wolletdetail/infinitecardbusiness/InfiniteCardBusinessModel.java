/*
 * Builds the request for one page of a card's transaction log and sends it through ApiRequests,
 * returning the Disposable so the caller can keep or cancel it.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 畅行卡交易明细
 */

public class InfiniteCardBusinessModel extends NetworkRepository {

    private Activity activity;

    public InfiniteCardBusinessModel(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    public Disposable requestRecords(int cardId, int pageNum, final ResultHolder<RecordDetailResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size is fixed at 20; pageNum is passed as given, and the presenter starts it at 1.
        map.put("pageSize", 20);
        map.put("unlimitedCardId",cardId);

        // The result reaches callback, with the response parsed as RecordDetailResponse.
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikeGetUnlimitedCardLog(), map,false, callback, RecordDetailResponse.class);
    }
}
