/*
 * Wraps the two yesterday-income endpoints. Each method builds its parameters and calls
 * ApiRequests with an inner ResultHolder for the raw response type. That holder unwraps the data
 * part into the caller's holder and turns errors into toasts. The returned Disposable lets the
 * caller track the call.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome;

import android.app.Activity;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class YesterdayIncomeRequest extends NetworkRepository {

    public YesterdayIncomeRequest(Activity activity) {
        super(activity);
    }

    /**
     * pageNumber is sent as the pageNum parameter. holder may be null, in which case the response
     * is parsed but its list goes nowhere.
     */
    public Disposable loadProductOrders(int pageNumber, boolean showProgress, ResultHolder<List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean>> holder) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", pageNumber);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getYesterdayIncomeProductOrderUrl(), params, showProgress, new ResultHolder<YesterdayIncomeProductOrderResponse>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                ToastUtils.showLibToast(getActivity(), errMsg);
            }

            @Override
            public void setData(YesterdayIncomeProductOrderResponse data) {
                super.setData(data);
                // A response with no data part ends here silently, with no toast and no call to
                // holder.
                if (data.getData() == null) {
                    return;
                }
                // An empty order list is not passed on
                if (!CollectionUtils.isEmpty(data.getData().getAdoptOrderEntityList())) {
                    if (holder != null) {
                        holder.setData(data.getData().getAdoptOrderEntityList());
                    }
                }
            }

            @Override
            public void onResult(int errCode, String errMsg) {
                super.onResult(errCode, errMsg);
                // Every onResult callback is passed on to onError, which shows errMsg as a toast.
                onError(errCode, errMsg);
            }
        }, YesterdayIncomeProductOrderResponse.class);
    }

    public Disposable loadIncomeDetails(ResultHolder<YesterdayIncomeDetailsResponse.DataBean> holder) {
        // Sends no parameters (a null map) and always shows progress, whereas loadProductOrders
        // lets the caller choose.
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getYesterdayIncomeDetailsUrl(), null, new ResultHolder<YesterdayIncomeDetailsResponse>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                ToastUtils.showLibToast(getActivity(), errMsg);
            }

            @Override
            public void setData(YesterdayIncomeDetailsResponse data) {
                super.setData(data);
                // Unlike the order list, a missing data part here is reported with the json_error
                // string resource before returning.
                if (data.getData() == null) {
                    ToastUtils.showLibToastRes(getActivity(), R.string.json_error);
                    return;
                }
                if (holder != null) {
                    holder.setData(data.getData());
                }
            }

            @Override
            public void onResult(int errCode, String errMsg) {
                super.onResult(errCode, errMsg);
                onError(errCode, errMsg);
            }
        }, YesterdayIncomeDetailsResponse.class);
    }
}
