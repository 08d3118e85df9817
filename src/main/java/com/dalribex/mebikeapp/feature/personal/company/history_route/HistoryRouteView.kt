/*
 * Declares the presenter's callbacks: showRideOrders delivers flattened records, and getBikeId
 * supplies each request's bike.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface HistoryRouteView : OrderActionView<HistoryRouteContract> {

    /**
     * back is true for a refresh, which replaces the list, and false for appending.
     */
    fun showRideOrders(
        orders: List<HistoryRouteResponse.DataBean.RideOrderListBean>?,
        back: Boolean
    )
    fun getBikeId(): Int
}
