/*
 * Lists deposit option groups; each row shows the group's bigTitle above a nested RecyclerView of
 * its options. Every bind gives that inner list a fresh DepositItemAdapter. It also routes the
 * inner list's item clicks to the single OnDepositSelectItemClickListener, which receives the
 * tapped ContentBean with its group and item positions.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse.ContentBean
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse.FirstBean

/**
 * 显示一级RecyclerView Item的Adapter
 */
class DepositTitleAdapter(private val itemContext: Context, mData: ArrayList<RechargeDepositSelectResponse.FirstBean>) :
        BaseRecyclerAdapter<FirstBean>(itemContext, mData, R.layout.item_recharge_deposit_title_recyclerview) {
    /**
     * Can be set only through setOnDepositSelectItemClickListener. It is read at click time, so a
     * listener set after binding still receives taps.
     */
    var depositItemClickListener: OnDepositSelectItemClickListener? = null
        private set

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<FirstBean>?, position: Int) {
        holder?.setText2(R.id.itemTitleTextView, list?.get(position)?.bigTitle)
        if (list != null) {
            // A group with an empty contentList has its child adapter cleared, so a recycled view
            // shows none of another group's items.
            val recyclerView = holder?.findView(R.id.rechargeDepositItemRecyclerView) as RecyclerView?
            if (!list[position].contentList.isEmpty()) {
                // A new adapter and layout manager are made on each bind, so the inner list is
                // rebuilt whenever the group row is redrawn, for example after
                // notifyDataSetChanged.
                val itemAdapter = DepositItemAdapter(itemContext, list[position].contentList)
                recyclerView?.layoutManager = LinearLayoutManager(itemContext)
                recyclerView?.adapter = itemAdapter
                itemAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, itemPosition: Int) {
                        // The position captured at bind time picks the group. For example, tapping
                        // item 0 of group 1 passes list[1].contentList[0] with positions 1 and 0.
                        depositItemClickListener?.onItemClick(list[position].contentList[itemPosition], position, itemPosition)
                    }
                })
            } else {
                recyclerView?.adapter = null
            }
        }
    }

    /**
     * 设置每个item点击的监听事件
     */
    fun setOnDepositSelectItemClickListener(listener: OnDepositSelectItemClickListener?) {
        this.depositItemClickListener = listener
    }

    /*定义item点击事件*/
    interface OnDepositSelectItemClickListener {
        /**
         * groupPosition is the index in the outer list; itemPosition is the index within that
         * group's contentList.
         */
        fun onItemClick(data: ContentBean, groupPosition: Int, itemPosition: Int)
    }
}
