/*
 * Callbacks EarningDetailPresenter drives after each page request: clear or show the overlays,
 * close the refresh or load-more indicator, and replace or append the listed balance records.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningDetailRespinse;

import java.util.List;

public interface EarningDetailView extends ViewAttachable<EarningDetailBaseView> {
    void showLoadMoreError(String msg);

    void showBalanceLogs(List<EarningDetailRespinse.DataBean.BalanceLogListBean> list, boolean isRefresh);

    void showRefreshError(String msg);

    void hideStateViews();

    void finishRefresh();

    void finishLoadMore();

    void showEmptyView();

    void showNetworkError();
}
