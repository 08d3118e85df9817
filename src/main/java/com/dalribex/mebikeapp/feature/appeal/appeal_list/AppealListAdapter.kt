/*
 * Binds each appeal row: the status text in the row's own colour, then the reason and the creation
 * time, each behind a fixed text prefix.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.content.Context
import android.graphics.Color
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse.DataBean

class AppealListAdapter(mContext: Context, mData: ArrayList<DataBean>) : BaseCommonAdapter<DataBean>(mContext, mData, R.layout.item_appeal_list) {

    private val adapterContext: Context = mContext

    override fun bindItem(holder: BaseViewHolder?, mData: List<DataBean?>?, position: Int) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        val data = mData?.get(position) ?: return
        holder?.setText2(R.id.statusAppealListItem, data.explain)
        // data.color goes through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot read, such as one not in a form like #RRGGBB.
        holder?.setTextColor2(R.id.statusAppealListItem, Color.parseColor(data.color))
        holder?.setText2(R.id.reasonAppealListItem, "申诉原因:  ${data.reason}")
        holder?.setText2(R.id.timeAppealListItem, "申诉时间:  ${data.createTimeStr}")
    }
}
