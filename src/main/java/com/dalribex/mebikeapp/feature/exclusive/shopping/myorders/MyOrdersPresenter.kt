/*
 * Declares the actions the order list screen can ask of its presenter.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import com.dalribex.mebikeapp.base.Lifecycle2

interface MyOrdersPresenter : Lifecycle2 {

    fun loadPayInfo()

    fun loadMore()

    fun cancelOrder()

    fun finishOrder()

    fun onRefresh()
}
