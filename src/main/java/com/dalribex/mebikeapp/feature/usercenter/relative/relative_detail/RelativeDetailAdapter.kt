/*
 * Binds each detail row as a label and value pair into the item_relative_detail layout, using a
 * list the activity supplies.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse

class RelativeDetailAdapter : BaseRecyclerAdapter<RelativeDetailResponse.DataBean.ListBean> {

    private val context: Context

    constructor(context: Context, mData: ArrayList<RelativeDetailResponse.DataBean.ListBean>) : super(context, mData, R.layout.item_relative_detail) {
        this.context = context
    }

    override fun bindItem(
        holder: BaseViewHolder?,
        list: MutableList<RelativeDetailResponse.DataBean.ListBean>?,
        position: Int
    ) {
        // A null list or null item leaves the row's views untouched.
        val item = list?.get(position)
        if (item != null) {
            // The item's name goes in the left text view and its value in the right one.
            holder?.setText2(R.id.leftTextView, item.name)
            holder?.setText2(R.id.rightTextView, item.value)
        }
    }

}
