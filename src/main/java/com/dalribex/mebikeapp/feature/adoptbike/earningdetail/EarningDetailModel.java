/*
 * Fetches one page of balance change records from the adoption balance details path through
 * ApiRequests. The caller's ResultHolder is wrapped. Each callback first runs the base
 * ResultHolder handling and then forwards to the caller, and a null caller is tolerated.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningDetailRespinse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class EarningDetailModel extends NetworkRepository {
    public EarningDetailModel(Activity activity) {
        super(activity);
    }

    public io.reactivex.disposables.Disposable fetchEarningDetail(int page, final ResultHolder<EarningDetailRespinse> callback) {
        Map<String, Object> param = new HashMap<>();
        // Requests 20 records per page, with pageNum taken from the counter EarningDetailPresenter
        // keeps, which starts at 1 on a refresh.
        param.put("pageNum", page);
        param.put("pageSize", 20);

        // Returns the Disposable from ApiRequests so the caller can hold on to the running
        // request.
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeAdoptBalanceDetails(), param, false, new ResultHolder<EarningDetailRespinse>() {
            @Override
            public void onError(int resultCode, String msg) {
                super.onError(resultCode, msg);
                if (null != callback) {
                    callback.onError(resultCode, msg);
                }
            }

            @Override
            public void setData(EarningDetailRespinse data) {
                super.setData(data);
                // A response with no data block is forwarded too; the caller finishes its
                // refresh or load-more and then checks the data block itself.
                if (null != data) {
                    // A null response is dropped here, so the caller's setData only ever receives
                    // a non-null response object.
                    if (null != callback) {
                        callback.setData(data);
                    }
                }
            }

            @Override
            public void onResult(int resultCode, String result) {
                super.onResult(resultCode, result);
                if (null != callback) {
                    callback.onResult(resultCode, result);
                }
            }

        }, EarningDetailRespinse.class);
    }
}
