/*
 * Callbacks the details screen gives its presenter: receive loaded sections, supply the invoice id
 * to query, and show a resend's outcome.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse

interface InvoiceHistoryDetailsView : ViewAttachable<InvoiceHistoryDetailsContract> {
	fun showDetails(details: java.util.ArrayList<InvoiceHistoryDetailsResponse.DataBean>)

	fun getInvoiceId(): Int

	fun showResult(success: Boolean, msg: String)
}
