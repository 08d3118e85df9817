/*
 * Presenter calls to load an order's progress list and to open the page the server picks for that
 * order.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.Lifecycle2

interface OrderProgressPresenter : Lifecycle2 {

    fun loadProgress(orderNumber: String?)

    fun openOrderPage(orderNumber: String?, orderId: String?, orderPage: Int)
}
