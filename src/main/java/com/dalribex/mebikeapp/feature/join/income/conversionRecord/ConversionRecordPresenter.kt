/*
 * Contract the conversion record screen calls to load either a fresh first page or the next page.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import com.dalribex.mebikeapp.base.Lifecycle2

interface ConversionRecordPresenter : Lifecycle2 {
    fun loadRecords(isRefresh: Boolean)
}
