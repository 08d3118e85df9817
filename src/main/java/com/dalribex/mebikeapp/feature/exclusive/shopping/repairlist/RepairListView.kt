/*
 * Screen callbacks the presenter drives, plus the two ids it reads from the screen when it sends
 * requests.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface RepairListView : OrderActionView<RepairListPresenter> {
    fun showDataList(data: List<RepairListResponse.DataBean>, isRefresh: Boolean)

    val bikeId: Int

    val maintainId: Int

}
