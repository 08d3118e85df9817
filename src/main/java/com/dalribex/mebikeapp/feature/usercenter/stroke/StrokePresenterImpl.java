/*
 * Drives paging of the trip list: loadTrips picks a page number, asks StrokeModel for it, hands
 * the returned Disposable to checkUserPayScoreState and turns the outcome into StrokeView calls.
 * The only paging state is pageNum, which refresh and load-more share. Success updates pageNum and
 * shows the summary, invoice entry and trips. Errors and resets show the no-network state and end
 * whichever loading indicator is active.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.google.common.base.Preconditions;

public class StrokePresenterImpl extends BasePresenter implements StrokePresenter {
    @NonNull
    private StrokeView view;
    /**
     * Last page number loaded; reset to 1 as soon as a refresh starts.
     */
    private int pageNum;
    private StrokeModel model;

    public StrokePresenterImpl(Activity activity, StrokeView view) {
        super(activity);
        Preconditions.checkNotNull(view, "StrokeView is not null!");
        this.view = view;
        model = new StrokeModel(activity);
    }

    /**
     * A refresh resets to page 1; load-more requests the next page and moves the counter on only
     * once that page arrives.
     */
    public void loadTrips(final boolean isRefresh) {
        final int page;
        if (isRefresh) {
            this.pageNum = 1;
            page = 1;
        } else {
            // After pages 1 and 2 have loaded, pageNum is 2 and load-more asks for 3; if that
            // fails, pageNum stays 2, so the next attempt asks for 3 again.
            page = this.pageNum + 1;
        }
        checkUserPayScoreState(model.fetchTripPage(page, new ResultHolder<StrokeResponse.DataBean>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The toast with the real message is shown here, so the view receives an empty
                // message below and does not show a second one.
                ToastUtils.showLibToast(getActivity10(), message);
                view.hideErrorViews();
                // Shows the no-network layout only when the list is empty, so rows that are
                // already loaded stay visible.
                view.showNoNetwork();
                if (isRefresh) {
                    view.showRefreshError("");
                } else {
                    view.showLoadMoreError("");
                }
            }

            @Override
            public void setData(StrokeResponse.DataBean data) {
                super.setData(data);
                // The counter moves only on success, even when the page turns out to be empty.
                pageNum = page;
                view.hideErrorViews();
                if (isRefresh) {
                    view.finishRefreshing();
                    // The energy-saving summary is only updated on refresh, not on load-more
                    // pages.
                    if (data != null && data.getEnergySaving() != null) {
                        view.showEnergySaving(data.getEnergySaving());
                    }
                } else {
                    view.finishLoadingMore();
                }
                if (data != null) {
                    // Any nonzero flag shows the invoice button; 0 hides it.
                    view.showInvoiceEntry(data.getInvoiceOpenFlag() != 0);
                }
                // A missing body or an empty page ends in showNoData; for load-more this leaves
                // the existing list in place.
                if (data == null || data.getTrips() == null || data.getTrips().size() == 0) {
                    view.showNoData();
                    return;
                }
                if (data != null && data.getTrips() != null && data.getTrips().size() > 0) {
                    view.showTrips(data.getTrips(), isRefresh);
                    return;
                }
                onError(-1, "");
            }


            @Override
            public void reset() {
                // Handled the same way as onError, but without a toast.
                super.reset();
                view.hideErrorViews();
                view.showNoNetwork();
                if (isRefresh) {
                    view.showRefreshError("");
                } else {
                    view.showLoadMoreError("");
                }
            }
        }));
    }
}
