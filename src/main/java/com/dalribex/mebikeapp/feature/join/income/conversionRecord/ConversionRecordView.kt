/*
 * Screen-side contract the presenter drives. showRecords receives a page, which may be null,
 * together with a flag saying whether that page replaces the current list or extends it.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface ConversionRecordView : OrderActionView<ConversionRecordPresenter> {
    fun showRecords(list: ArrayList<ConversionRecordResponse.DataBean.ResultListBean>?, isRefresh: Boolean)
}
