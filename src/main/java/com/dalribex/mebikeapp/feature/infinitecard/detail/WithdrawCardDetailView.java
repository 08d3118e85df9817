/*
 * Callbacks the log presenter uses to read the log type, append or replace entries, and switch
 * between the list, empty and no-network states.
 */
package com.dalribex.mebikeapp.feature.infinitecard.detail;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;

import java.util.List;

public interface WithdrawCardDetailView extends ViewAttachable<WithdrawCardDetailPresenter> {

    int getStatus();

    void hideErrorViews();

    void finishRefresh();

    void onRefreshError(String message);

    void enableLoadMore();

    void onLoadMoreError(String message);

    void showEmptyView();

    void showNoNetView();

    void showLogs(List<RecordDetailResponse.DataBean.LogsBean> shootLogs,boolean isRefresh);
}
