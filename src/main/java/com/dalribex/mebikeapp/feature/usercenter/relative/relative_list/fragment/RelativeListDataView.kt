/*
 * Fragment view contract: it receives lists of entries from the presenter and reports which tab
 * type, 0 or 1, it serves.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse.DataBean
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface RelativeListDataView : OrderActionView<RelativeListFragmentView> {

    fun showRelativeList(list: ArrayList<DataBean>?, isRefresh: Boolean)

    fun type(): Int
}
