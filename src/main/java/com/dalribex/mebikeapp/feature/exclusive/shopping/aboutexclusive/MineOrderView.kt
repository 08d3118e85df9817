/*
 * Order-list view. The refresh flag in showOrders says whether the page came from onRefresh rather
 * than loadMore.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface MineOrderView : OrderActionView<MineOrderPresenter> {
    fun showOrders(data: List<MineOrderBean.DataBean>, refresh: Boolean)

}
