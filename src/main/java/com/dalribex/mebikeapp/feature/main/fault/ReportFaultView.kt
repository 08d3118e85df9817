/*
 * What the presenter uses from the report screen: pushing in the plate and fault list, and reading
 * back the scan text, selected operations, description and photo URLs.
 */
package com.dalribex.mebikeapp.feature.main.fault

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse

interface ReportFaultView : ViewAttachable<ReportFaultPresenter> {
    fun setPlateNo(plateNo: String)

    fun showFaults(faultsData: ArrayList<TroubleTypeMoreResponse.DataBean>)

    fun getScanResult(): String

    fun getOperateList(): String

    fun getIntroduce(): String?

    fun getImagesUrl(): String?
}
