/*
 * Binds each order row with its amount, join time, image and status text, then colors the status
 * by orderStatus. Statuses 5 and 6 also switch the row background to grey.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class MyJoinAdapter(context: MyJoinActivity, mData: ArrayList<MyJoinResponse.DataBean.OrderBean>, mLayoutId: Int)
    : BaseRecyclerAdapter<MyJoinResponse.DataBean.OrderBean>(context, mData, mLayoutId) {

    override fun bindItem(holder: BaseViewHolder?, list: List<MyJoinResponse.DataBean.OrderBean?>?, position: Int) {
        // Returns before binding when the list or the entry is null, which leaves the row's views
        // as they were.
        if (list == null || list[position] == null) return
        val mode = list[position]

        holder?.setText2(R.id.myJoinItemTitleTv, mode?.amount)
        holder?.setText2(R.id.myJoinItemTimeTv, mode?.joinTime)
        holder?.loadImage(R.id.myJoinItemBikeIv, mode?.img, R.drawable.pic_bike_myjoin)
        // Set on every bind so that a recycled row that was grey for status 5 or 6 goes back to
        // white before the status check.
        holder?.setBackgroundResource2(R.id.myJoinItemBgIv, R.drawable.radius_white)
        holder?.setText2(R.id.myJoinItemStateTv, mode?.statusText)
        // For example, orderStatus 2 gets color_2c9d23, while 5 gets text_second_color plus the
        // grey background.
        when (mode?.orderStatus) {
            0, 3, 7 ->
                holder?.setTextColor2(R.id.myJoinItemStateTv, ResourceUtils.getColor(R.color.focus_text_color))
            1 ->
                holder?.setTextColor2(R.id.myJoinItemStateTv, ResourceUtils.getColor(R.color.second_other_color))
            2 ->
                holder?.setTextColor2(R.id.myJoinItemStateTv, ResourceUtils.getColor(R.color.color_2c9d23))
            4 ->
                holder?.setTextColor2(R.id.myJoinItemStateTv, ResourceUtils.getColor(R.color.text_second_color))
            5, 6 -> {
                holder?.setBackgroundResource2(R.id.myJoinItemBgIv, R.drawable.radius_grey)
                holder?.setTextColor2(R.id.myJoinItemStateTv, ResourceUtils.getColor(R.color.text_second_color))
            }
        }

    }

}
