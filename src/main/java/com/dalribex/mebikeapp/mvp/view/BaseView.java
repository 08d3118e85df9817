package com.dalribex.mebikeapp.mvp.view;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.order.payment.OrderActionView;

/**
 * View of a refreshable list page: the paging results map onto the list page's own
 * OrderActionView states (a refresh error finishes the refresh with a message, a load-more error
 * fails the load-more, a failed page shows the error view when nothing is listed).
 */
public interface BaseView<T extends Lifecycle2> extends OrderActionView<T> {

    void setPresenter(T presenter);

    default void showRefreshError(String message) {
        showOrderMessage(message);
    }

    default void showLoadMoreError(String message) {
        showOrderError(message);
    }

    default void finishRefresh() {
        hideLoading();
    }

    default void finishLoadMore() {
        hideLoading();
    }

    default void showLoadFailed() {
        refreshOrder();
    }
}
