package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Adds no members beyond Lifecycle2.
 */
interface InvoiceHistoryDetailsContract: Lifecycle2 {
}
