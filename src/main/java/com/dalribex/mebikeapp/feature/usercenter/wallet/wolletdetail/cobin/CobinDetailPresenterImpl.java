/*
 * Loads pages of center wallet details through WolletDetailApi and drives a CobinDetailView with
 * the result. The page number is kept between calls to loadPage. A non-empty page is passed to
 * showRecords, and an empty page triggers showNoData. A server error ends in onError and shows the
 * no-data overlay. A reset shows the no-network overlay.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.WolletDetailApi;

public class CobinDetailPresenterImpl extends BasePresenter implements CobinDetailPresenter {
    private CobinDetailView view;
    private WolletDetailApi api;
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int pageNum;
    public CobinDetailPresenterImpl(Activity context,CobinDetailView view) {
        super(context);
        this.view=view;
        api=new WolletDetailApi(context);

    }

    /**
     * A refresh resets to page 1 and a load-more advances first. A failed load-more is rolled
     * back, so the next try asks for the same page again.
     */
    public void loadPage(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }else{
            ++pageNum;
        }
        // Captured so a failed load-more rolls back to the page before this request, even if
        // pageNum changed in the meantime. For example, if page 3 fails, pageNum becomes 2 and the
        // next load-more asks for page 3 again.
        final int requestedPage = pageNum;
        checkUserPayScoreState(api.getWalletDetail(pageNum, new ResultHolder<WolletDetailResponse>() {
            @Override
            public void setData(WolletDetailResponse data) {
                super.setData(data);
                view.hideStatusViews();
                // Closes the header or the footer, depending on the request type, before the data
                // is handed over.
                if (isRefresh) {
                    view.finishRefreshSuccess();
                }else{
                    view.finishLoadMoreSuccess();
                }
                // A missing or empty page shows the no-data overlay. That overlay appears only if
                // the list is already empty, and it closes the footer.
                if (data.getData() == null || data.getData().size() == 0) {
                    view.showNoData();
                }else {
                    if (data.getData() != null && data.getData().size() > 0) {
                        view.showRecords(data.getData(), isRefresh);
                    } else {
                        onError(-1, "");
                    }
                }
            }

            @Override
            public void onResult(int code, String message) {
                onError(-1, message);
            }
            @Override
            public void reset() {
                // Treated as a network failure: the no-network overlay is shown instead of the
                // no-data overlay.
                super.reset();
                view.hideStatusViews();
                view.showNoNet();
                if (isRefresh) {
                    view.refreshFailed("");
                } else {
                    pageNum = requestedPage - 1;
                    view.loadMoreFailed("");
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideStatusViews();
                view.showNoData();
                if (isRefresh) {
                    view.refreshFailed("");
                } else {
                    pageNum = requestedPage - 1;
                    view.loadMoreFailed("");
                }


            }

        }));
    }

}
