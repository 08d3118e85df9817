package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.CouponResponse;

/**
 * Keeps the page counter. A refresh resets it to 1, and each load-more adds one before the request
 * is made.
 */
public class CouponPresenterImpl extends BasePresenter implements CouponPresenter {
    @NonNull
    private CouponView view;
    private int pageNum;//页数
    private CouponModel model;

    public CouponPresenterImpl(Activity activity, CouponView view) {
        super(activity);
        // Fails at once if view is null, so the callbacks below can call view without checking.
        com.google.common.base.Preconditions.checkNotNull(view, "CouponView is not null!");
        this.view = view;
        model = new CouponModel(activity);
    }


    /**
     * 查询用户优惠券
     */
    public void loadCoupons(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            // The page number goes back down if the request fails, so a retry after a failed
            // load-more asks for the same page.
            pageNum++;
        }

        checkUserPayScoreState(model.getCoupons(pageNum, new ResultHolder<CouponResponse>() {
            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                view.hideStatusViews();
                view.showNoCoupon();
                if (isRefresh) {
                    view.showRefreshError("");
                } else {
                    pageNum--;
                    view.showLoadMoreError("");
                }
            }

            @Override
            public void setData(CouponResponse data) {
                super.setData(data);
                view.hideStatusViews();
                if (isRefresh) {
                    view.onRefreshSuccess();
                } else {
                    view.onLoadMoreSuccess();
                }
                // A null list shows the empty state. An empty list is shown first, so a refresh
                // clears the coupons listed before, and then goes through onError, which also ends
                // refresh or load-more as failed and shows the empty state only if none is listed.
                if (data.getData() == null) {
                    view.showNoCoupon();
                } else if (data.getData() != null && data.getData().size() > 0) {
                    view.showCoupons(data.getData(), isRefresh);
                } else {
                    view.showCoupons(data.getData(), isRefresh);
                    onError(-1, "");
                }
            }

            @Override
            public void onResult(int status, String message) {
                // Any result status is passed to the error handling above with code -1.
                onError(-1, message);
            }

            // Treated as a lost connection: the no-network view is shown, and refresh or load-more
            // is ended.
            @Override
            public void reset() {
                super.reset();
                view.hideStatusViews();
                view.showNoNetwork();
                if (isRefresh) {
                    view.showRefreshError("");
                } else {
                    pageNum--;
                    view.showLoadMoreError("");
                }
            }
        }));
    }

}
