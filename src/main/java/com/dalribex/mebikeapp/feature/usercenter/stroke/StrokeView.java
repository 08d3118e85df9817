/*
 * Callbacks the trip presenter uses to drive the screen: list content, the summary, the invoice
 * button, ending refresh and load-more, and the empty or no-network states.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;

import java.util.List;

public interface StrokeView extends ViewAttachable<StrokePresenter> {
    /**
     * isRefresh true replaces the current list; false appends to it.
     */
    void showTrips(List<StrokeResponse.DataBean.TripsBean> trips, boolean isRefresh);

    void showEnergySaving(StrokeResponse.DataBean.EnergySavingBean energySaving);

    void showInvoiceEntry(boolean isShow);

    void showRefreshError(String message);

    void hideErrorViews();

    void finishRefreshing();

    void finishLoadingMore();

    /**
     * Called when a page has no trips; the empty state applies only when nothing is listed yet.
     */
    void showNoData();

    void showNoNetwork();

    void showLoadMoreError(String message);
}
