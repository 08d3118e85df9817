/*
 * Callbacks the presenter uses to update the card transaction screen, plus getCardId, which
 * supplies the card whose log is requested.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;

import java.util.List;

/**
 * <p>
 * 畅行卡交易明细
 */

public interface InfiniteCardBusinessView extends ViewAttachable<InfiniteCardBusinessPresenter> {

    void showLoadMoreError(String error);

    /**
     * first is true for a refresh, when rows are replaced instead of appended.
     */
    void appendRecords(List<RecordDetailResponse.DataBean.LogsBean> list, boolean first);

    void showRefreshError(String error);

    void hideStatusViews();

    void finishLoading();

    void enableLoadMore();

    void showEmptyState();

    void showNoNetState();

    int getCardId();
}
