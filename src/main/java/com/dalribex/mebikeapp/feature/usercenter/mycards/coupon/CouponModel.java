/*
 * Fetches one page of the user's coupons from the coupon search endpoint and hands the results to
 * a callback supplied by the caller. getCoupons sends the page number with a fixed page size of
 * 20. It returns the Disposable from the request, which the caller can hold or dispose.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.CouponResponse;
import com.dalribex.mebikeapp.http.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class CouponModel extends NetworkRepository {


    /**
     * Context used for every request; the same activity is also given to the base repository.
     */
    private Activity activity;

    public CouponModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * 查询用户优惠券
     */
    public io.reactivex.disposables.Disposable getCoupons(int pageNum, ResultHolder<CouponResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);//页数
        params.put("pageSize", 20);//每页数量
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getBikeSearchCoupons(),
                params, false, new ResultHolder<CouponResponse>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        super.onError(errorCode, message);
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                    }

                    @Override
                    public void setData(CouponResponse data) {
                        super.setData(data);
                        if (callback != null) {
                            callback.setData(data);
                        }
                    }

                    @Override
                    public void onResult(int status, String message) {
                        super.onResult(status, message);
                        if (callback != null) {
                            callback.onResult(status, message);
                        }
                    }
                }, CouponResponse.class);
    }
}
