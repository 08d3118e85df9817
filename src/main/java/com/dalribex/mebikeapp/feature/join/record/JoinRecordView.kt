/*
 * View contract the presenter drives, adding the list type it queries (0 income, 1 withdrawal) and
 * the row-update callback.
 */
package com.dalribex.mebikeapp.feature.join.record

import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface JoinRecordView :OrderActionView<JoinRecordPresenter>{
    fun getListType():Int

    fun updateList(data: ArrayList<JoinRecordResponse.DataBean>?, isRefresh: Boolean)
}
