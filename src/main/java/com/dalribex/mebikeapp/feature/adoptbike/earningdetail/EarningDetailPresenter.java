/*
 * Keeps the page counter for the earnings list, asks EarningDetailModel for each page and turns
 * every outcome into EarningDetailView calls. All three outcomes start with hideStateViews. On
 * success the presenter closes the matching indicator and then either hands over the rows or shows
 * the empty state. On onError and onResult it shows the empty or no-network overlay and reports a
 * refresh or load-more failure.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningDetailRespinse;

public class EarningDetailPresenter extends BasePresenter implements EarningDetailBaseView {
    /**
     * Last requested page number. It is zero until the first loadPage(true) sets it to 1.
     */
    private int page;
    private EarningDetailView view;
    private EarningDetailModel model;

    public EarningDetailPresenter(Activity activity, EarningDetailView view) {
        super(activity);
        this.view = view;
        this.model = new EarningDetailModel(activity);
    }

    public void loadPage(final boolean isRefresh) {

        // A refresh resets to page 1. A load-more increments before the request, and a failed
        // load-more steps the counter back so the next one retries that page.
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        //获取余额数据
        io.reactivex.disposables.Disposable disposable = model.fetchEarningDetail(page, new ResultHolder<EarningDetailRespinse>() {
            @Override
            public void onError(int resultCode, String msg) {
                super.onError(resultCode, msg);
                view.hideStateViews();
                // The no-data overlay appears only if the list is empty. The empty message makes
                // the activity skip its toast.
                view.showEmptyView();
                if (isRefresh) {
                    view.showRefreshError("");
                } else {
                    EarningDetailPresenter.this.page--;
                    view.showLoadMoreError("");
                }
            }

            @Override
            public void setData(EarningDetailRespinse data) {
                super.setData(data);

                view.hideStateViews();
                if (isRefresh) {
                    view.finishRefresh();
                } else {
                    view.finishLoadMore();
                }
                // With no data block, the indicators are already closed and the current rows stay.
                // A missing or empty list shows the empty state without replacing rows, so a
                // refresh that returns nothing keeps the earlier rows on screen.
                if (null == data.getData()) {
                    return;
                } else if (null == data.getData().getBalanceLogList() || data.getData().getBalanceLogList().size() == 0) {
                    view.showEmptyView();
                    return;
                }
                if ( null == data.getData().getBalanceLogList() || data.getData().getBalanceLogList().size() <= 0) {
                    this.onError(-1, "");
                } else {
                    view.showBalanceLogs(data.getData().getBalanceLogList(), isRefresh);
                }
            }

            @Override
            public void onResult(int resultCode, String result) {
                super.onResult(resultCode, result);
                // onResult is handled as a network failure. The no-network overlay shows if
                // nothing is listed, and result is toasted when it is not empty.
                view.hideStateViews();
                view.showNetworkError();
                if (isRefresh) {
                    view.showRefreshError(result);
                } else {
                    EarningDetailPresenter.this.page--;
                    view.showLoadMoreError(result);
                }
            }

        });
        checkUserPayScoreState(disposable);

    }


}
