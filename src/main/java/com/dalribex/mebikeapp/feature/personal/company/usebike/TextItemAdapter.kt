/*
 * Binds plain text menu rows for MoreSettingDialog. Every row uses the primary text color except
 * the last one, which gets the secondary color.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.util.ResourceUtils

class TextItemAdapter(mContext: Activity, list: ArrayList<String>, layoutId: Int) :
    BaseRecyclerAdapter<String>(mContext, list, layoutId) {
    override fun bindItem(holder: BaseViewHolder?, list: List<String>?, position: Int) {
        list ?: return

        holder?.setText2(R.id.itemMainTv, list[position])
        // The primary color is applied first on every bind. This resets a recycled view that last
        // showed the final row.
        holder?.setTextColor2(R.id.itemMainTv, ResourceUtils.getColorInt(R.color.text_first_color))
        // For the menu lists, the last position is the "取消" entry.
        if (position == list.size - 1) {
            holder?.setTextColor2(R.id.itemMainTv, ResourceUtils.getColorInt(R.color.text_second_color))
        }
    }

}
