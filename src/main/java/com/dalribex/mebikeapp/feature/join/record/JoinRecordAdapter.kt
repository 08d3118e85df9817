/*
 * Binds one income or withdrawal record into an item_earning_detail row: the title, signed amount,
 * time, running total and an audit-failure marker. Each visual property that only some items
 * change is first reset to its default, because row holders are reused across positions and would
 * otherwise keep the last item's colour, marker or background.
 */
package com.dalribex.mebikeapp.feature.join.record

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class JoinRecordAdapter(context: Context, list: ArrayList<JoinRecordResponse.DataBean>, layoutId: Int) : BaseCommonAdapter<JoinRecordResponse.DataBean>(context, list, layoutId) {

    private val context:Context=context
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<JoinRecordResponse.DataBean>?, position: Int) {
        list?.get(position)?.let { item->
            //标题
            holder?.setText2(R.id.earningDetailItemTitleTv,item.title)
            // Default colour for negative amounts; the else branch sets none, so without this a
            // reused row could stay green.
            holder?.setTextColor2(R.id.earningDetailItemDesTv,
                ContextCompat.getColor(context,R.color.focus_text_color)
            )
            // Zero counts as positive and shows "+". A negative amount is flipped before
            // formatting, so -12.5 is shown as "-" followed by the formatted 12.5.
            if (item.amountStr >=0){
                holder?.setText2(R.id.earningDetailItemDesTv,"+"+ResourceUtils.formatAmount(item.amountStr))
                //正数金额显示为绿色
                holder?.setTextColor2(R.id.earningDetailItemDesTv,
                    ContextCompat.getColor(context,R.color.color_26C319)
                )
            }else{
                holder?.setText2(R.id.earningDetailItemDesTv,"-"+ResourceUtils.formatAmount(item.amountStr*-1))
            }
            holder?.setText2(R.id.earningDetailItemTimeTv,item.time)
            holder?.setText2(R.id.earningDetailItemAllTv,ResourceUtils.formatAmount(item.currentAmount).toString())
            holder?.setVisible(R.id.failImageView,false)
            holder?.setBackgroundResource2(R.id.earningDetailItemMainbgIv,R.color.white_color)
            // Status 1 is the only case that shows the failure image and swaps the background;
            // every other status keeps the defaults set just above.
            if (item.auditingStatus==1){
                holder?.setVisible(R.id.failImageView,true)
                holder?.setBackgroundResource2(R.id.earningDetailItemMainbgIv,R.color.title_background_color)
            }
            holder?.getItemView()?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Used only without an item-click listener: with one set, the base adapter
                    // replaces this listener right after bindItem and the tap goes to it.
                    itemLongClickListener?.onItemLongClick(v,position)
                }

            })
        }
    }

}
