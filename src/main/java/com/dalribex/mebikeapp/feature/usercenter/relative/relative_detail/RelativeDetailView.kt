/*
 * Contract the detail activity implements for its presenter: two getters supply request values,
 * and three callbacks receive results.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse

interface RelativeDetailView : ViewAttachable<RelativeDetailBaseView> {
    fun showRemarkDisplay()
    fun showRelativeDetail(data: RelativeDetailResponse.DataBean)
    /**
     * Read by saveRemark at request time, so it must already hold the edited text.
     */
    fun getRemarkName(): String
    fun id(): Int
    fun onUnbindSuccess()
}
