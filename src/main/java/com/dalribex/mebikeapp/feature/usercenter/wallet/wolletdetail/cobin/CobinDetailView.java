/*
 * Callbacks that CobinDetailPresenterImpl uses to drive the wallet detail screen: delivering
 * records, closing the refresh and load-more animations, reporting failures, and showing or hiding
 * the no-data and no-network overlays.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;

import java.util.List;

interface CobinDetailView extends ViewAttachable<CobinDetailPresenter> {
    /**
     * refresh true replaces the shown list; false appends to it.
     */
    void showRecords(List<WolletDetailResponse.DataBean> dataBeans, boolean refresh);

    //刷新失败
    void refreshFailed(String message);

    //加载失败
    void loadMoreFailed(String message);

    void hideStatusViews();

    void showNoNet();

    void finishRefreshSuccess();

    void finishLoadMoreSuccess();

    void showNoData();
}
