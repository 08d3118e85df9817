/*
 * Loads the log pages for the detail screen. It keeps the current page number, builds each request
 * from the view's status, and tells the view how the request ended. Success, server error and
 * reset each hide the error layouts first and then show the state that fits.
 */
package com.dalribex.mebikeapp.feature.infinitecard.detail;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;

public class WithdrawCardDetailPresenterImpl extends BasePresenter implements WithdrawCardDetailPresenter {
    @NonNull
    private WithdrawCardDetailView view;

    /**
     * The page last requested; it starts at 0. A refresh sets it to 1, so the first load-more asks
     * for page 2.
     */
    private int page;
    private WithdrawCardDetailModel model;

    public WithdrawCardDetailPresenterImpl(Activity activity, WithdrawCardDetailView view) {
        super(activity);
        this.view = view;
        this.model = new WithdrawCardDetailModel(activity);
    }

    // 加载明细, refresh 为 true 时从第一页开始
    public void loadLogs(final boolean refresh) {

        if (refresh) {
            page = 1;
        } else {
            // The page advances before the request and is rolled back on failure, so a failed
            // load-more retries that page on the next try.
            page = page + 1;
        }

        // The status is read from the view on every call, so one presenter follows whichever log
        // the screen shows.
        addDisposable(model.requestLogs(view.getStatus(), page, new ResultHolder<RecordDetailResponse>() {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                view.hideErrorViews();
                // showEmptyView shows the placeholder only if no entries are displayed yet.
                view.showEmptyView();

                if (refresh) {
                    view.onRefreshError("");
                } else {
                    // For example, if page 3 fails the counter goes back to 2, so the next
                    // load-more asks for 3 again.
                    page = page - 1;
                    view.onLoadMoreError("");
                }
            }

            @Override
            public void setData(RecordDetailResponse recordDetailResponse) {
                super.setData(recordDetailResponse);
                view.hideErrorViews();
                if (refresh) {
                    view.finishRefresh();
                } else {
                    view.enableLoadMore();
                }

                // A null or empty page only calls showEmptyView. The page counter is not rolled
                // back, and a refresh here leaves the previous entries in place.
                if (recordDetailResponse == null || recordDetailResponse.getData() == null ||
                        CollectionUtils.isEmpty(recordDetailResponse.getData().getLogs())) {
                    view.showEmptyView();
                } else {

                    view.showLogs(recordDetailResponse.getData().getLogs(),refresh);
                }
            }

            @Override
            public void onResult(int status, String msg) {
                // Non-success results are passed to this class's onError override with status -1,
                // so the views are reset there.
                onError(-1, msg);
            }

            @Override
            public void reset() {
                // A reset shows the no-network placeholder instead of the empty one, and does not
                // roll back the page counter.
                super.reset();
                view.hideErrorViews();
                view.showNoNetView();
                if (refresh) {
                    view.onRefreshError("");
                } else {
                    view.onLoadMoreError("");
                }
            }
        }));
    }



}
