/*
 * Drives the earning-statistics list. It keeps the current page, asks EarningStatisticsApi for
 * that page with the view's profit type, and maps each outcome onto the view. On success it
 * finishes the refresh or load-more, then shows either the empty view or the records. On an error
 * or raw result it hides the state views, shows the empty or network-error view, and reports a
 * refresh or load-more failure.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningStatisticsResponse;

public class EarningStatisticsPresenter extends BasePresenter implements
        EarningStatisticsBaseView {

    /**
     * Zero-based page index. The callbacks below read and change this field itself, not a copy.
     */
    private int page;
    private EarningStatisticsApi api;
    private EarningStatisticsView view;

    public EarningStatisticsPresenter(Activity activity, EarningStatisticsView view) {
        super(activity);
        this.view = view;
        this.api = new EarningStatisticsApi(activity);
    }

    /**
     * A refresh resets the page to 0; each load-more moves it up by one. The counter rises before
     * the request is made and goes back down if a load-more request fails.
     */
    public void loadStatistics(final boolean isRefresh) {
        if (isRefresh) {
            this.page = 0;
        } else {
            // Example: a refresh sets 0, and two load-mores give 1 and 2. A failed third load-more
            // goes to 3 and then back to 2.
            this.page += 1;
        }
        checkUserPayScoreState(api.fetchDayProfit(page, view.getProfitType(),
                new ResultHolder<EarningStatisticsResponse.DataBean>(){
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideStateViews();
                // An error also leaves the empty view showing once the state views are hidden.
                view.showEmptyView();
                if(isRefresh) {
                    view.showRefreshError("");
                } else {
                    page--;
                    view.showLoadMoreError("");
                }
            }

            @Override
            public void setData(EarningStatisticsResponse.DataBean dataBean) {
                super.setData(dataBean);
               view.hideStateViews();

                if(isRefresh) {
                    view.finishRefresh();
                } else {
                    view.finishLoadMore();
                }

                // dataBean is not null-checked here because EarningStatisticsApi only calls
                // setData with non-null data.
                if (dataBean.getUserDayProfitEntities() == null || dataBean.getUserDayProfitEntities().size() == 0) {
                    view.showEmptyView();
                } else {
                    if (dataBean.getUserDayProfitEntities() != null && dataBean.getUserDayProfitEntities().size() > 0 ) {
                        view.showStatistics(dataBean, isRefresh);
                    } else {
                        onError(-1, "");
                    }
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                view.hideStateViews();
                // Results that arrive through onResult are all shown as a network error, and msg
                // is passed on to the refresh or load-more error.
                view.showNetworkError();
                if(isRefresh) {
                    view.showRefreshError(msg);
                } else {
                    page--;
                    view.showLoadMoreError(msg);
                }
            }
        }));
    }
}
