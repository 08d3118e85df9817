/*
 * Draws one cell of the duration picker. Each ItemStringResponse shows its text, and its isClick
 * flag picks either a highlighted or a plain stroke background. The screen therefore marks a
 * selection by flipping flags and asking for a redraw.
 */
package com.dalribex.mebikeapp.feature.join.plant

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.ItemStringResponse

internal class DateAdapter(private val context: Context, mData: ArrayList<ItemStringResponse>, layoutId: Int) : BaseRecyclerAdapter<ItemStringResponse>(context, mData, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, datas: MutableList<ItemStringResponse>?, position: Int) {
        val item = datas?.get(position)
        if (item != null) {
            holder?.setText2(R.id.dateTextView, item.text)
            // Both branches set the background because a recycled holder keeps the drawable from
            // the item it showed before.
            if (item.isClick) {
                holder?.setBackgroundResource2(R.id.backgroundImageView, R.drawable.round_main_color_storke_bg)
            } else {
                holder?.setBackgroundResource2(R.id.backgroundImageView, R.drawable.round_stroke_line_color)
            }
        }
    }
}
