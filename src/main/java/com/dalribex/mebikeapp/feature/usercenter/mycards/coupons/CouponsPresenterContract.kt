package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Adds nothing of its own to Lifecycle2.
 */
interface CouponsPresenterContract : Lifecycle2 {
}
