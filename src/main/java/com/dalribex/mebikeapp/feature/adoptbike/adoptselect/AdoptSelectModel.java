/*
 * Fetches the adoption plan list from the bike search product endpoint for the activity given at
 * construction.
 */
package com.dalribex.mebikeapp.feature.adoptbike.adoptselect;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptSelectResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

public class AdoptSelectModel extends NetworkRepository {

    public AdoptSelectModel(Activity activity) {
        super(activity);
    }

    /**
     * Sends no parameters and parses the reply as AdoptSelectResponse into resultHolder; the
     * returned Disposable lets the caller cancel the request.
     */
    public io.reactivex.disposables.Disposable requestAdoptSelect(ResultHolder<AdoptSelectResponse> resultHolder){
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchProduct(),null,true,resultHolder, AdoptSelectResponse.class);}
}
