/*
 * Screen contract for the invoice selector: the presenter pushes the invoice list, count and total
 * amount into it, and reads type() for every request.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface InvoiceSelectView : OrderActionView<InvoiceSelectPresenter> {

    fun showInvoiceList(invoiceList: ArrayList<InvoiceSelectResponse.DataBean.InvoiceListBean>, refresh: Boolean)


    fun showTotalAmount(amount: Double)


    fun showCount(count: Int)


    fun type(): Int
}
