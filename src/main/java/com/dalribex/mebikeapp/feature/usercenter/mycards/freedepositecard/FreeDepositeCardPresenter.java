/*
 * Loads one page of free-deposit cards through WolletDetailApi and turns the outcome into calls on
 * the view. Each request gets its own ResultHolder, whose callbacks capture whether it was a
 * refresh. Success hides overlays, closes the header or footer, then passes cards or shows the
 * no-data view. An error shows the no-data view, and reset shows the no-network view. The page
 * counter is the only state kept between calls.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard;

import android.app.Activity;

import java.util.ArrayList;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.WolletDetailApi;

public class FreeDepositeCardPresenter extends BasePresenter implements FreeDepositeCardPresenterContract {
    private FreeDepositeCardView view;
    /**
     * Set to 1 on refresh and raised before each load-more request. It is lowered again when that
     * request fails.
     */
    private int page;
    private WolletDetailApi cardService;

    public FreeDepositeCardPresenter(Activity activity, FreeDepositeCardView view) {
        super(activity);
        this.view = view;
        cardService = new WolletDetailApi(activity);
    }


    public void loadDepositCards(boolean isRefresh) {
        if (isRefresh) page = 1;
        else {
            // For example, after a refresh page is 1, so the next load-more asks for page 2.
            page++;
        }
        checkUserPayScoreState(cardService.getDepositCards(page, new ResultHolder<FreeDepositeCardResponse>() {
            @Override
            public void setData(FreeDepositeCardResponse responseBase) {
                super.setData(responseBase);
                // Overlays are cleared before the loader closes and cards arrive, so an old empty
                // view is not left over new data.
                view.hideEmptyViews();
                if (isRefresh) view.onRefreshSuccess();
                else view.onLoadMoreSuccess();
                // Missing data, a missing card list and an empty list are all treated as no data.
                if (responseBase.getData() == null || responseBase.getData().getDepositCard() == null || responseBase.getData().getDepositCard().size() == 0) {
                    // An empty refresh still clears the old cards so the no-data overlay can
                    // appear; an empty load-more keeps them.
                    if (isRefresh) view.showCards(new ArrayList<>(), true);
                    view.showNoDataView();
                } else {
                    if (responseBase.getData() != null && responseBase.getData().getDepositCard().size() > 0) {
                        view.showCards(responseBase.getData().getDepositCard(), isRefresh);
                    } else {
                        onError(-1, "");
                    }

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
                // Both failure paths pass an empty message, so the fragment shows no toast.
                if (isRefresh) view.onRefreshFailed("");
                else {
                    // Undoing the increment makes the next load-more ask for the same page. If
                    // page 2 fails, page falls back to 1, and the retry requests 2 again.
                    page--;
                    view.onLoadMoreFailed("");
                }
            }

            @Override
            public void reset() {
                super.reset();
                view.hideEmptyViews();
                // reset leads to the no-network overlay rather than the no-data one.
                view.showNoNetView();
                if (isRefresh) view.onRefreshFailed("");
                else view.onLoadMoreFailed("");
            }
        }));

    }


}
