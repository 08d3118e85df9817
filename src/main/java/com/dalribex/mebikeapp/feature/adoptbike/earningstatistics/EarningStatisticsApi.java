/*
 * Fetches one page of daily profit records from the "/bike/user/day/profit" endpoint and passes
 * only the inner data bean to the caller's callback. The single method wraps the caller's
 * ResultHolder in one typed for the whole response. Errors and raw results are forwarded
 * unchanged, and only the unwrapped data is delivered through setData.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import android.app.Activity;

import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningStatisticsResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class EarningStatisticsApi extends NetworkRepository {

    public EarningStatisticsApi(Activity activity) {
        super(activity);
    }

    public Disposable fetchDayProfit(int page, int profitType, final ResultHolder<EarningStatisticsResponse.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The page argument is sent under the key "id", not "page".
        params.put("id", page);
        params.put("profitType", profitType);

        return ApiRequests.request(getActivity(), "/bike/user/day/profit", params, false,
                new ResultHolder<EarningStatisticsResponse>(){
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // The caller's callback may be null; each forward checks it separately.
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void setData(EarningStatisticsResponse dataBean) {
                super.setData(dataBean);
                // A response without a data body reaches the caller through none of the three
                // callbacks, so the caller hears nothing for it.
                if (dataBean != null && dataBean.getData() != null) {
                    if (callback != null) {
                        callback.setData(dataBean.getData());
                    }
                }
            }

            @Override
            public void onResult(int code, String result) {
                super.onResult(code, result);
                if (callback != null) {
                    callback.onResult(code, result);
                }
            }
        }, EarningStatisticsResponse.class);
    }
}
