package com.dalribex.mebikeapp.feature.main.teasing.illegal

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Actions the report screen triggers: loading the type list, submitting, and looking up a scan
 * result.
 */
interface ReportIllegalPresenter : Lifecycle2 {
    fun loadData()

    fun submit()

    fun queryByScanResult()
}
