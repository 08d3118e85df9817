/*
 * Requests one page of unlimited cards through WolletDetailApi and turns the result into calls on
 * the view. A ResultHolder is built for each request, and its callbacks capture the refresh flag.
 * Success hides overlays, closes the header or footer, then shows cards or the no-data view.
 * Errors show the no-data view, and reset shows the no-network view. The page counter is the only
 * state carried between calls.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.infinitecard;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.InfiniteCardListResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.WolletDetailApi;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.ArrayList;

public class InfiniteCardPresenter extends BasePresenter implements InfiniteCardPresenterContract {
    private InfiniteCardView view;
    /**
     * Set to 1 on refresh and raised before each load-more request. It is lowered again on failure.
     */
    private int page;
    private WolletDetailApi cardService;

    public InfiniteCardPresenter(Activity activity, InfiniteCardView view) {
        super(activity);
        this.view = view;
        cardService = new WolletDetailApi(activity);
    }


    public void loadUnlimitedCards(boolean isRefresh) {
        if (isRefresh) page = 1;
        else {
            // For example, after a refresh page is 1, so the first load-more requests page 2.
            page++;
        }
        checkUserPayScoreState(cardService.getUnlimitedCards(page, new ResultHolder<InfiniteCardListResponse>() {
            @Override
            public void setData(InfiniteCardListResponse responseBase) {
                super.setData(responseBase);
                view.hideEmptyViews();
                if (isRefresh) view.onRefreshSuccess();
                else view.onLoadMoreSuccess();
                // A null response, missing data, a missing list and an empty list all count as no
                // data.
                if (responseBase == null || responseBase.getData() == null || responseBase.getData().getUnlimitedCards() == null || CollectionUtils.isEmpty(responseBase.getData().getUnlimitedCards())) {
                    // An empty refresh clears the old cards first so the no-data overlay can show;
                    // an empty load-more keeps them.
                    if (isRefresh) view.showCards(new ArrayList<>(), true);
                    view.showNoDataView();
                } else {
                    // The refresh flag tells the fragment whether to replace its list or append to
                    // it.
                    view.showCards(responseBase.getData().getUnlimitedCards(), isRefresh);

                }


            }

            @Override
            public void onResult(int code, String msg) {
                // Sent on to the error handling below with code -1.
                onError(-1, msg);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                view.hideEmptyViews();
                view.showNoDataView();
                // Failures pass an empty message, so the fragment shows no toast.
                if (isRefresh) view.onRefreshFailed("");
                else {
                    // Undoing the increment makes the next load-more ask for the same page. If
                    // page 2 fails, page returns to 1, and the next attempt asks for 2 again.
                    page--;
                    view.onLoadMoreFailed("");
                }
            }

            @Override
            public void reset() {
                super.reset();
                view.hideEmptyViews();
                // reset shows the no-network overlay rather than the no-data one.
                view.showNoNetView();
                if (isRefresh) view.onRefreshFailed("");
                else view.onLoadMoreFailed("");
            }
        }));

    }


}
