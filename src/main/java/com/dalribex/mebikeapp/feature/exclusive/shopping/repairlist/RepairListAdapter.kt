/*
 * Binds each repair record to a row showing its time, status text and damaged part, and styles the
 * row by maintainStatus. A status of 0 turns the status text red and shows the cancel button,
 * background image and bottom line. Any other status greys the text and hides all three. The
 * cancel button's click is registered with the row position, which the activity uses to index
 * dataList.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class RepairListAdapter(activity: Activity, mData: ArrayList<RepairListResponse.DataBean>, layoutId: Int) : BaseCommonAdapter<RepairListResponse.DataBean>(activity, mData, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, datas: MutableList<RepairListResponse.DataBean>?, position: Int) {
        if (datas == null) {
            return
        }
        val infoData = datas[position]
        holder?.setText2(R.id.repairListTimeTv, infoData.createTime)
        holder?.setText2(R.id.repairListStateTv, infoData.maintainStatusText)
        holder?.setText2(R.id.repairListDescTv, infoData.damagedPart)
        // Both branches set every styled view, because a recycled row still holds whatever a
        // previous record gave it.
        if (infoData.maintainStatus == 0) {
            holder?.setTextColor2(R.id.repairListStateTv, ResourceUtils.getColor(R.color.color_FF3939))
            holder?.setVisible(R.id.cancleButtonTv, true)
            holder?.setVisible(R.id.bikeDataBgIv, true)
            holder?.setVisible(R.id.bottomLineIv, true)
        } else {
            holder?.setTextColor2(R.id.repairListStateTv, ResourceUtils.getColor(R.color.text_third_color))
            holder?.setVisible(R.id.cancleButtonTv, false)
            holder?.setVisible(R.id.bikeDataBgIv, false)
            holder?.setVisible(R.id.bottomLineIv, false)
        }
        // 设置单击事件
        holder?.setOnChildClick(this, R.id.cancleButtonTv, position)


    }

}
