/*
 * Callbacks a statistics loader drives: the overlays, closing the refresh and load-more
 * indicators, and showing header totals and rows. getProfitType reads back the selected type.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningStatisticsResponse;

public interface EarningStatisticsView extends ViewAttachable<EarningStatisticsBaseView> {

    void showRefreshError(String msg);
    void showEmptyView();
    void showNetworkError();

    void showStatistics(EarningStatisticsResponse.DataBean data,boolean isRefresh);
    void showLoadMoreError(String msg);

    void hideStateViews();
    void finishRefresh();
    void finishLoadMore();

    int getProfitType();

}
