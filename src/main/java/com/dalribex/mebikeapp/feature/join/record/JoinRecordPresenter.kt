package com.dalribex.mebikeapp.feature.join.record

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Loads the record list page by page for the list screen.
 */
interface JoinRecordPresenter : Lifecycle2 {
    fun loadPage(refresh: Boolean)
}
