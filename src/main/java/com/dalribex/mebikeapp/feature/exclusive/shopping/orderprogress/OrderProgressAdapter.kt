/*
 * Binds each progress entry's remark and time into a row and draws the connecting line under every
 * row except the last.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import java.util.ArrayList

class OrderProgressAdapter(context: Context, list: ArrayList<ListProcessBean.ProcessData.DataBean>,
                           layoutId: Int) :
        BaseRecyclerAdapter<ListProcessBean.ProcessData.DataBean>(context, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, datas: MutableList<ListProcessBean.ProcessData.DataBean>?, position: Int) {
        val data = datas?.get(position) ?: return
        holder?.setText(R.id.progressMsg, data.orderRemarks)
        holder?.setText(R.id.progressTime, data.createTime)
        // With 4 rows, size - 1 is 3, so only position 3 hides the line.
        holder?.setVisible(R.id.progressLine, datas.size - 1 != position)
    }

}
