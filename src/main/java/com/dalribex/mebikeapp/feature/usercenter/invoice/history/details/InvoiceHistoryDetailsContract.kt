package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter side of the invoice details screen: loads the details and resends the invoice email.
 */
interface InvoiceHistoryDetailsContract: Lifecycle2 {
    fun setDetailData(value: String)

    fun getDetailData2(): String

    fun loadDetails()

    fun submitDetails()
}
