/*
 * Fetches the two kinds of invite-share data the share screen shows. Each method builds a path
 * from ApiPaths and makes a single ApiRequests.request call that parses into AdoptShareResponse
 * and reports to the caller's ResultHolder.
 */
package com.dalribex.mebikeapp.feature.infinitecard.share;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptShareResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

public class AdoptShareRepository extends NetworkRepository {

    public AdoptShareRepository(Activity activity) {
        super(activity);
    }

    /**
     * Requests share info from the adopt-share path with no parameters. It returns the Disposable
     * so the caller can pass it on, as OtherSharePresenter does with checkUserPayScoreState.
     */
    public io.reactivex.disposables.Disposable requestShareInfo(ResultHolder<AdoptShareResponse> callback) {
        String url = ApiPaths.INSTANCE.getBikeAdoptShareInfo();
        return ApiRequests.request(getActivity(), url, null, true, callback, AdoptShareResponse.class);
    }

    /**
     * Has the same request shape as requestShareInfo, but uses the unlimited-share path. Both
     * parse into AdoptShareResponse, so one view method can display either result.
     */
    public io.reactivex.disposables.Disposable requestShareReward(ResultHolder<AdoptShareResponse> callback) {
        String url = ApiPaths.INSTANCE.getBikeUnlimitedShareInfo();
        return ApiRequests.request(getActivity(), url, null, true, callback, AdoptShareResponse.class);
    }
}
