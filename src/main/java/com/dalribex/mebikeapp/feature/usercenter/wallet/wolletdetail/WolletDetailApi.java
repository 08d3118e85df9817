/*
 * Builds the paged requests for three detail lists: center wallet entries, unlimited cards and
 * deposit cards. Each method sends the caller's page number and a fixed page size through
 * ApiRequests.request to its own path and parses the reply into its response class. It returns the
 * request's Disposable, so the caller can cancel it or track it.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.app.Activity;

import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.InfiniteCardListResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class WolletDetailApi extends NetworkRepository {
    /**
     * Kept because ApiRequests.request takes the activity as its first argument on every call.
     */
    private Activity activity;

    public WolletDetailApi(Activity activity2) {
        super(activity2);
        activity = activity2;
    }

    //中心钱包明细
    public Disposable getWalletDetail(int pageNum, ResultHolder<WolletDetailResponse> resultHolder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Page size is fixed at 20 for all three lists, so callers can only choose which page.
        params.put("pageSize", 20);
        return ApiRequests.request(activity, "/bike/search/my/wallet/detail", params, false, resultHolder, WolletDetailResponse.class);

    }

    //查询无限畅行卡明细
    public Disposable getUnlimitedCards(int pageNum, ResultHolder<InfiniteCardListResponse> resultHolder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        return ApiRequests.request(activity, "/bike/get/unlimitedCards", params, false, resultHolder, InfiniteCardListResponse.class);

    }

    //查询免押卡明细
    public Disposable getDepositCards(int pageNum, ResultHolder<FreeDepositeCardResponse> resultHolder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        return ApiRequests.request(activity, "/bike/get/deposit/card", params, false, resultHolder, FreeDepositeCardResponse.class);

    }

}
