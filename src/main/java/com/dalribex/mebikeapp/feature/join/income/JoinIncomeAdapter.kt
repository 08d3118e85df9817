/*
 * Binds each vehicle-count entry of the income details to the item layout: the message goes to the
 * title, and the count, suffixed with 辆, goes to the content. The list passed in is the activity's
 * carNumList itself, refilled in place on each load.
 */
package com.dalribex.mebikeapp.feature.join.income

import android.content.Context

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse

class JoinIncomeAdapter(
    mContext: Context,
    datas: ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>,
    itemLayoutId: Int
) :
    BaseRecyclerAdapter<JoinIncomeDetailsResponse.DataBean.CarNumBean>(
        mContext,
        datas,
        itemLayoutId
    ) {
    private val context = mContext
    override fun bindItem(
        holder: BaseViewHolder?,
        data: MutableList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?,
        position: Int
    ) {
        // Skips binding when either the list or the row at this position is null.
        if (data == null || data[position] == null) {
            return
        }
        holder?.setText2(R.id.titleTextView, data[position].message)
        holder?.setText2(R.id.contentTextView, "${data[position].num}辆")
    }

}
