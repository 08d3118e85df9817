/*
 * Coupon presenter contract; it declares nothing beyond Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface CouponPresenter extends Lifecycle2 {
}
