/*
 * Loads invoiceable orders by refresh or paging and supplies the integer amount limits.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import com.dalribex.mebikeapp.base.Lifecycle2

interface InvoiceSelectPresenter : Lifecycle2 {
    fun getMaxAmount(): Int
    fun getMinAmount(): Int

    fun onRefresh()

    fun onLoad()
}
