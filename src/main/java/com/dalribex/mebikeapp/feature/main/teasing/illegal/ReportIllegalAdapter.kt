/*
 * Binds each violation type into a grid cell that shows its description and picks its background
 * from the bean's isSelect flag. The fragment only flips flags and calls notifyDataSetChanged to
 * move the highlight.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse

class ReportIllegalAdapter(
	private val context: Context,
	mData: ArrayList<ReportIllegalListResponse.DataBean>
) :                                                                            BaseRecyclerAdapter<ReportIllegalListResponse.DataBean>(            context,
	mData,
	R.layout.item_report_illegal) {

    override fun bindItem(holder: BaseViewHolder?, data: List<ReportIllegalListResponse.DataBean>?, position: Int) {
        if (data == null) return
        // A null list or null entry returns early and leaves the cell as it was last bound.
        val bean = data[position] ?: return
        holder?.setTextColor2(
            R.id.infoTextView,
            ContextCompat.getColor(context, R.color.text_first_color)
        )

        // Both branches set a background, so a recycled view never keeps the previous item's
        // highlight.
        if (bean.isSelect) {
            holder?.setBackgroundResource2(
                R.id.infoTextView,
                R.drawable.a_radius_button_bg_select
            )
        } else {
            holder?.setBackgroundResource2(
                R.id.infoTextView,
                R.drawable.radius_f6f6f6
            )
        }

        holder?.setText2(
            R.id.infoTextView,
            bean.illegalDesc
        )
    }

}
