/*
 * Declares the callback the presenter uses to hand a page of appeals to the screen, on top of the
 * OrderActionView methods.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse.DataBean
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface AppealListDataView : OrderActionView<AppealListView> {
    /**
     * dataList may be null; isRefresh true means replace the shown rows instead of appending.
     */
    fun showAppealList(dataList: ArrayList<DataBean>?, isRefresh: Boolean)
}
