/*
 * Binds each step of an order's progress history as a row showing its remark and creation time.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean

class ProgressListAdapter(
    context: Context,
    list: ArrayList<ListProcessBean.ProcessData.DataBean>,
    layoutId: Int
) : BaseRecyclerAdapter<ListProcessBean.ProcessData.DataBean>(context, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, list: List<ListProcessBean.ProcessData.DataBean>?, position: Int) {
        list?.get(position)?.let {
            holder?.setText(R.id.progressMsg, it.orderRemarks)
            holder?.setText(R.id.progressTime, it.createTime)
            // Hides the connecting line on the last row only; with three steps, positions 0 and 1
            // show it and position 2 does not.
            holder?.setVisible(R.id.progressLine,list.size-1!=position)
        }
    }
}
