/*
 * Presenter operations for the report screen: plate check, fault-part loading and submission.
 */
package com.dalribex.mebikeapp.feature.main.fault

import com.dalribex.mebikeapp.base.Lifecycle2

interface ReportFaultPresenter : Lifecycle2 {
    fun checkPlateNo()

    fun loadTroubleTypes()

    fun submitReport()
}
