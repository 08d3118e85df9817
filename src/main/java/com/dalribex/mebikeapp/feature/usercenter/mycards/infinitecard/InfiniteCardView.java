/*
 * Callbacks the presenter uses to drive the unlimited card list: hiding or showing the no-data and
 * no-network overlays, closing refresh or load-more, and passing a page of cards.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.infinitecard;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.InfiniteCardListResponse;

import java.util.List;

interface InfiniteCardView extends ViewAttachable<InfiniteCardPresenterContract> {
    void hideEmptyViews();

    void showNoDataView();

    void showNoNetView();

    void onRefreshFailed(String message);

    void onLoadMoreFailed(String message);

    void onRefreshSuccess();

    void onLoadMoreSuccess();

    /**
     * The fragment clears its list first when refresh is true and otherwise appends the page.
     */
    void showCards(List<InfiniteCardListResponse.DataBean.UnlimitedCardsBean> list, boolean refresh);
}
