/*
 * Callbacks the coupon presenter drives on its screen: listing a page, ending refresh or load-more
 * as success or failure, hiding the status panels, and showing the empty or no-network panel.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.CouponResponse;

import java.util.List;

public interface CouponView extends ViewAttachable<CouponPresenter> {
    void showLoadMoreError(String message);

    void showCoupons(List<CouponResponse.DataBean> dataBeans, boolean isRefresh);

    void showRefreshError(String message);

    void hideStatusViews();

    void onRefreshSuccess();

    void onLoadMoreSuccess();

    void showNoCoupon();

    void showNoNetwork();

}
