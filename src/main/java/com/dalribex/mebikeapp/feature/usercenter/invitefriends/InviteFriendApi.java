/*
 * Wraps the two invite endpoints: one fetches campaign info with a fixed activity code and one
 * records a share with an empty body. Each returns the request's Disposable.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.InviteFriendResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class InviteFriendApi extends NetworkRepository {

    private Activity activity;

    public InviteFriendApi(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The activity code "A005" is sent as is, and the reply is parsed as InviteFriendResponse.
     */
    public io.reactivex.disposables.Disposable getInviteInfo(ResultHolder<InviteFriendResponse> resultHolder) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityCode", "A005");
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikeShareActivity(), map, true, resultHolder, InviteFriendResponse.class);
    }
    /**
     * Sends no parameters and parses the reply as BaseResponse.
     */
    public io.reactivex.disposables.Disposable reportShare (ResultHolder<InviteFriendResponse> resultHolder){
        HashMap<String, Object> map = new HashMap<>();
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikeInvitationRecord(), map, true, resultHolder, BaseResponse.class);
    }
}
