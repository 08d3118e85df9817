/*
 * Paging actions the history screen calls on its presenter: next page and refresh.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import com.dalribex.mebikeapp.base.Lifecycle2

interface InvoiceHistoryView : Lifecycle2 {

    fun onLoad()

    fun onRefresh()

}
