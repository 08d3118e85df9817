/*
 * Binds each battery-change progress entry to a row, filling in the message and time text and
 * showing the connector line on every row except the last.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.changbattery

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean

class BatteryProgressAdapter(context: Context, list: ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>, layoutRes: Int) : BaseRecyclerAdapter<ChangBatteryListBean.DataBean.ChangeVoBean>(context, list, layoutRes) {

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<ChangBatteryListBean.DataBean.ChangeVoBean>?, position: Int) {
        list?.let { items ->
            val data = items[position]
            data?.let {
                holder?.setText2(R.id.progressMsg, data.changeStr)
                holder?.setText2(R.id.progressTime, data.timeStr)
                // The line is hidden only on the final row: with 3 items, positions 0 and 1 show
                // it and position 2 does not.
                holder?.setVisible(R.id.progressLine, items.size - 1 != position)
            }
        }
    }

}
