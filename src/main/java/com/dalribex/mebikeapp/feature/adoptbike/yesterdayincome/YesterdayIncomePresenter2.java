/*
 * Connects the yesterday-income screen to its network calls. The constructor registers itself with
 * the view and builds the request object. Each load method starts a request whose callback
 * forwards the unwrapped result to the view. The Disposable that each request returns is handed to
 * checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeProductOrderResponse;

import java.util.List;

public class YesterdayIncomePresenter2 extends BasePresenter implements YesterdayIncomePresenter {

    private YesterdayIncomeView view;
    private YesterdayIncomeRequest request;

    public YesterdayIncomePresenter2(Activity activity, YesterdayIncomeView viewDelegate) {
        super(activity);
        this.view = viewDelegate;
        viewDelegate.attachView(this);
        request = new YesterdayIncomeRequest(activity);
    }

    public void loadOrders(boolean showProgress) {
        // Always asks for page 1, and showProgress is passed through unchanged. The view is called
        // only when the request layer forwards a non-empty list.
        checkUserPayScoreState(request.loadProductOrders(1, showProgress, new ResultHolder<List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean>>() {
            @Override
            public void setData(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataList) {
                super.setData(dataList);
                view.showProductOrders(dataList);
            }
        }));
    }

    public void loadIncomeDetails() {
        // The view gets details only when the response has a data part; otherwise the request
        // layer shows an error toast instead.
        checkUserPayScoreState(request.loadIncomeDetails(new ResultHolder<YesterdayIncomeDetailsResponse.DataBean>() {
            @Override
            public void setData(YesterdayIncomeDetailsResponse.DataBean dataBean) {
                super.setData(dataBean);
                view.showIncomeDetails(dataBean);
            }
        }));
    }
}
