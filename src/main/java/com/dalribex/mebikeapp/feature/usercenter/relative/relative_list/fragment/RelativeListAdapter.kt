/*
 * Binds each relative-list entry into an item_relative_list row, showing only the entry's remark
 * in relativeNameTv. The fragment passes in its own mData list, then adds to or clears that list
 * and calls notifyDataSetChanged to update the rows.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse.DataBean

class RelativeListAdapter(mContext: Context, mData: ArrayList<RelativeListResponse.DataBean>) : BaseCommonAdapter<RelativeListResponse.DataBean>(mContext, mData, R.layout.item_relative_list) {

    private val context32: Context

    init {

        this.context32 = mContext
    }

    /**
     * A null list, null holder or null item leaves the row unbound.
     */
    override fun bindItem(holder: BaseViewHolder?, t: List<DataBean>?, position: Int) {
        if (t != null) {
            val item = t[position]
            if (item != null && holder != null) {
                holder.setText2(R.id.relativeNameTv, item.remark)
            }
        }
    }

}
