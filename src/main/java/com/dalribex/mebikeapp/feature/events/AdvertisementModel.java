/*
 * Fetches one page of event advertisements for the events list, sending the page number and a
 * fixed page size of 20 to the bike activity API path.
 */
package com.dalribex.mebikeapp.feature.events;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.Advertisementresponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class AdvertisementModel extends NetworkRepository {
    private Activity activity3;
    public AdvertisementModel(Activity activity) {
        super(activity);
        // Kept here because ApiRequests.request needs the activity itself.
        activity3 = activity;
    }

    public Disposable fetchAdvertisements(int pageNum, ResultHolder<Advertisementresponse> holder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        // The returned Disposable lets the caller track or drop the request; results reach the
        // given holder as Advertisementresponse.
        return ApiRequests.request(activity3, ApiPaths.INSTANCE.getBikeActivityNew(), params, false, holder, Advertisementresponse.class);
    }
}
