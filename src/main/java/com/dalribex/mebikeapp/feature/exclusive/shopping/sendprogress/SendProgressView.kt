/*
 * Values the presenter reads when building requests, plus the two calls it makes back with
 * results.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse

interface SendProgressView : ViewAttachable<ProgressPresenter>{

    /**
     * Used as the request mode.
     */
    val state: Int
    val orderNo: String?

    val goPage: Int
    /**
     * 换电订单id
     */
    val changeBatteryId: Long

    fun showProcesses(progressList: ArrayList<SendProgressResponse.DataBean.ProcessesBean>)

    fun showCancelButton()
}
