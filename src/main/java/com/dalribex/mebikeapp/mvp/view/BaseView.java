package com.dalribex.mebikeapp.mvp.view;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.order.payment.OrderActionView;

/**
 * A paged list screen: besides the order list states, it ends a refresh or a load-more and
 * reports their errors.
 */
public interface BaseView<T extends Lifecycle2> extends OrderActionView<T> {

    void setPresenter(T presenter);

    void finishRefresh();

    void finishLoadMore();

    void showLoadFailed();

    void showRefreshError(String msg);

    void showLoadMoreError(String msg);
}
