/*
 * Drives the paging of the card transaction screen. loadRecords picks the page number and asks the
 * model for it with the card id the view reports. The callback's outcomes go back to the view.
 * pageNum is the only state kept between calls; a load-more that ends in onError puts it back, so
 * the same page is asked for next time.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;

import com.google.common.base.Preconditions;

public class InfiniteCardBusinessPresenterImpl extends BasePresenter implements InfiniteCardBusinessPresenter {

    @NonNull
    private InfiniteCardBusinessView view;
    private InfiniteCardBusinessModel model;

    /**
     * Last page requested; 0 until the first refresh sets it to 1.
     */
    private int pageNum;

    public InfiniteCardBusinessPresenterImpl(Activity context, InfiniteCardBusinessView view) {
        super(context);
        // Guava's checkNotNull throws NullPointerException with this message when view is null.
        Preconditions.checkNotNull(view, "WolletDetailView is not null!");
        this.view = view;
        model = new InfiniteCardBusinessModel(context);
    }


    public void loadRecords(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            // A load-more moves to the next page; e.g. after a refresh (page 1), two load-mores
            // request pages 2 and 3.
            pageNum++;
        }

        addDisposable(model.requestRecords(view.getCardId(),pageNum, new ResultHolder<RecordDetailResponse>() {

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideStatusViews();
                // The view shows the no-data layout only if no rows are loaded yet.
                view.showEmptyState();
                if (refresh) {
                    view.showRefreshError("");
                } else {
                    // Rolls back the increment so the next load-more retries the failed page, e.g.
                    // page 3 fails and pageNum returns to 2.
                    pageNum--;
                    view.showLoadMoreError("");
                }
            }

            @Override
            public void setData(RecordDetailResponse data) {
                super.setData(data);
                view.hideStatusViews();
                if (refresh) {
                    view.finishLoading();
                } else {
                    view.enableLoadMore();
                }
                // A response without data or logs counts as empty; the indicators were already
                // stopped above.
                if (data == null || data.getData() == null || CollectionUtils.isEmpty(data.getData().getLogs())) {
                    view.showEmptyState();
                    return;
                }
                // refresh tells the view whether to replace or append the rows.
                view.appendRecords(data.getData().getLogs(), refresh);
            }

            @Override
            public void onResult(int code, String msg) {
                // Non-success results are passed to the error handling with code -1.
                onError(-1, msg);
            }

            // reset is treated as the no-network case, unlike onError which shows the empty state.
            // It follows onResult, whose onError has already rolled the page back.
            @Override
            public void reset() {
                super.reset();
                view.hideStatusViews();
                view.showNoNetState();
                if (refresh) {
                    view.showRefreshError("");
                } else {
                    view.showLoadMoreError("");
                }
            }
        }));
    }

}
