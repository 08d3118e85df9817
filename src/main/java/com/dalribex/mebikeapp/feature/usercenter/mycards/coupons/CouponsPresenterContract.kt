package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Paging of the coupon list: loadMore fetches the next page, onRefresh the first one.
 */
interface CouponsPresenterContract : Lifecycle2 {
    fun loadMore()

    fun onRefresh()
}
