/*
 * Loads the events list page by page: loadNotices asks AdvertisementModel for a page and sends the
 * outcome to EventsListView. pageNum is the only state kept between calls; a refresh resets it to
 * 1, a load-more advances it and a failed load-more rolls it back. Every callback first hides
 * loading, then finishes the refresh or load-more or reports its error.
 */
package com.dalribex.mebikeapp.feature.events;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.Advertisementresponse;

import io.reactivex.disposables.Disposable;

public class EventsListPresenter extends BasePresenter implements EventsPresenter{

    private EventsListView list;

    private AdvertisementModel model;

    /**
     * Last page requested; 0 before the first load.
     */
    private int pageNum;

    public EventsListPresenter(Activity activity,EventsListView view) {
        super(activity);
        this.list =view;
        model = new AdvertisementModel(activity);
    }

    public void loadNotices(final boolean refresh) {
        if (refresh) {
            // A refresh always restarts at page 1, even after pages 1 to 3 were loaded.
            pageNum = 1;
        } else {
            // The page is advanced before the request and is rolled back in onError when the
            // load-more fails, so the same page is requested again next time.
            pageNum++;
        }
        Disposable disposable=model.fetchAdvertisements(pageNum, new ResultHolder<Advertisementresponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Example: pageNum 3, load-more asked for page 4, this puts it back to 3.
                if (!refresh) {
                    pageNum--;
                }
                list.hideLoading();
                // The empty view is shown on every error, before the refresh or load-more error.
                list.showEmpty();
                if (refresh) {
                    list.showRefreshError("");
                } else {
                    list.showLoadMoreError("");
                }
            }

            @Override
            public void setData(Advertisementresponse data) {
                super.setData(data);
                list.hideLoading();
                if (refresh) {
                    list.finishRefresh();
                } else {
                    list.finishLoadMore();
                }
                // A null payload and an empty notice list both show the empty view and skip
                // showNotices; the refresh or load-more has already been finished above.
                if (data.getData()==null||data.getData().getNotice().size()==0) {
                    list.showEmpty();
                    return;
                }
                // The refresh flag is passed on as toPullDown.
                list.showNotices(data.getData().getNotice(), refresh);
            }

            @Override
            public void onResult(int code, String msg) {
                // Routed to onError with code -1, so it gets the same page rollback and error
                // display.
                onError(-1, msg);
            }

            @Override
            public void reset() {
                // Shows the load-failed view instead of the empty view; pageNum is not changed
                // here.
                super.reset();
                list.hideLoading();
                list.showLoadFailed();
                if (refresh) {
                    list.showRefreshError("");
                } else {
                    list.showLoadMoreError("");
                }
            }
        });
        // The request's subscription is handed to the base presenter's checkUserPayScoreState.
        checkUserPayScoreState(disposable);
    }
}
