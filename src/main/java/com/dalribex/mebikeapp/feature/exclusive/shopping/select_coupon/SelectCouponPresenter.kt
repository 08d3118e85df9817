package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Marker presenter type. It adds nothing beyond Lifecycle2.
 */
interface SelectCouponPresenter : Lifecycle2
