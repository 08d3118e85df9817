/*
 * Callbacks the presenter uses to drive the free-deposit list: clearing and showing the no-data or
 * no-network overlays, closing refresh or load-more, and handing over a page of cards.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;

import java.util.List;

interface FreeDepositeCardView extends ViewAttachable<FreeDepositeCardPresenterContract> {
    void hideEmptyViews();

    void showNoDataView();

    void showNoNetView();

    void onRefreshFailed(String message);

    void onLoadMoreFailed(String message);

    void onRefreshSuccess();

    void onLoadMoreSuccess();

    /**
     * The fragment replaces its list when refresh is true and appends otherwise.
     */
    void showCards(List<FreeDepositeCardResponse.DataBean.DepositCardBean> list, boolean refresh);
}
