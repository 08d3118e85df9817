/*
 * Adds showInvoices to OrderActionView; InvoiceHistoryPresenter calls it with a page of records
 * and whether they replace the list.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface InvoiceHistoryListView : OrderActionView<InvoiceHistoryView> {
    fun showInvoices(invoices: ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>, refresh: Boolean)
}
