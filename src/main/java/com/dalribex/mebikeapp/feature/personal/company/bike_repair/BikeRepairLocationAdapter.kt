/*
 * Binds each repair location to a grid cell: its icon, its label, and a border drawable chosen by
 * isSelect. Each bind sets a new click listener that passes the bound position to the listener
 * registered through setItemClickListener, which in the activity toggles the item and refreshes
 * the whole list.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import android.content.Context
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.BikeRepairLocationResponse

class BikeRepairLocationAdapter (private var mContext: Context, mData: ArrayList<BikeRepairLocationResponse>,
                                 layoutId: Int)
    : BaseRecyclerAdapter<BikeRepairLocationResponse>(mContext, mData, layoutId){

    override fun bindItem(viewHolder: BaseViewHolder?, data: MutableList<BikeRepairLocationResponse>?, position: Int) {
        data?.get(position)?.run {
            viewHolder?.setImageResource2(R.id.backgroundImageView,resId)
            viewHolder?.setText2(R.id.introduceTextView,introduce)

            if (isSelect){
                viewHolder?.setBackgroundResource2(R.id.backgroundImageView,R.drawable.radius_stroke_main_color)
            }else{
                viewHolder?.setBackgroundResource2(R.id.backgroundImageView,R.drawable.radius_stroke_line_color)
            }
        }

        // The listener is replaced on every bind and captures that bind's position; this stays
        // correct because each toggle calls notifyDataSetChanged, which rebinds every cell.
        viewHolder?.itemView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                this@BikeRepairLocationAdapter.itemClickListener?.onItemClick(v,position)
            }
        })
    }
}
