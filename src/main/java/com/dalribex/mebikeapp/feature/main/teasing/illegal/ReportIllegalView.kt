/*
 * Two-way contract. Getters give the presenter the scan result, selected type, description and
 * photo URLs, and setters fill the type list and bike number into the screen.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse

interface ReportIllegalView: ViewAttachable<ReportIllegalPresenter> {

    fun getScanResult(): String

    fun getSelectedIllegalId(): String

    fun setIllegalList(illegalList: ArrayList<ReportIllegalListResponse.DataBean>)

    fun setPlateNo(plateNo: String)

    fun getInputText(): String?
    fun getPhotoPaths(): String?
}
