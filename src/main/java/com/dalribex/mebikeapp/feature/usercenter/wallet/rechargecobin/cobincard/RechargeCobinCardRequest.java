/*
 * Sends the recharge card password to the recharge endpoint and returns the request's Disposable.
 * The outcome is delivered to the given holder.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinCardResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 充值卡充值
 */

public class RechargeCobinCardRequest extends NetworkRepository {
    public RechargeCobinCardRequest(Activity activity) {
        super(activity);
    }

    public Disposable requestRecharge(String password, ResultHolder<RechargeCobinCardResponse> holder) {
        Map<String, Object> keyMap = new HashMap<>();
        // The body has a single key, "password". Its value is passed as given, which the activity
        // has already trimmed.
        keyMap.put("password", password);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getRechargeCobinCardUrl(), keyMap, false, holder, RechargeCobinCardResponse.class);
    }
}
