/*
 * Screen callbacks EventsListPresenter drives for each page load: loading, finishing refresh or
 * load-more, empty, failed and error states, and the notices themselves.
 */
package com.dalribex.mebikeapp.feature.events;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.AdvertisementData;

import java.util.List;

public interface EventsListView extends ViewAttachable<EventsPresenter> {

    void showNotices(List<AdvertisementData> list, boolean toPullDown);

    void finishRefresh();

    void finishLoadMore();

    void showEmpty();

    void showLoadFailed();

    void hideLoading();

    void showRefreshError(String msg);

    void showLoadMoreError(String msg);
}
