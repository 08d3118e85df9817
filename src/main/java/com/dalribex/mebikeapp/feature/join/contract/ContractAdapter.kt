/*
 * Binds each order row's info and time, and fills the row's own RecyclerView with a
 * ContractInfoAdapter over that order's contractInfos. The nested adapter's long-click listener
 * turns a view id into a type code. It then calls onViewClick with that code, the order position
 * captured at bind time and the contract position. The activity registers the listener and handles
 * all three types.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinContractResponse
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration

class ContractAdapter (context: Context, mData: ArrayList<JoinContractResponse.DataBean>, fragmentManager: FragmentManager)
    : BaseCommonAdapter<JoinContractResponse.DataBean>(context, mData, R.layout.item_contract) {
    /**
     * Kept for building the nested adapter, its layout manager and its divider.
     */
    private val adapterContext = context
    private var onViewClickListener: ContractAdapter.OnViewClickListener? = null

    fun getOnViewClickListener(): OnViewClickListener? {
        return onViewClickListener
    }

    fun setOnViewClickListener(onViewClickListener: OnViewClickListener?) {
        this.onViewClickListener = onViewClickListener
    }

    override fun bindItem(holder: BaseViewHolder?, list: List<JoinContractResponse.DataBean>?, position: Int) {
        if (list != null) {
            val item = list[position]
            holder?.setText(R.id.infoTextView, item.orderInfo)
            holder?.setText(R.id.dateTextView, item.orderTime)

            // A new nested adapter is created on every bind, so a recycled row view drops the
            // previous order's adapter.
            val adapter = ContractInfoAdapter(adapterContext, item.contractInfos)
            val recyclerView = holder?.findView<RecyclerView>(R.id.itemRecyclerView) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(adapterContext)
            // Row views are recycled, so without this check every rebind would add one more
            // divider.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(DividerItemDecoration(
                        adapterContext, 1, ResourceUtils.dpToPx(1f), R.color.line_color, false)
                )
            }
            recyclerView.adapter = adapter

            // position is captured here, so it stays correct only until the next rebind;
            // notifyDataSetChanged rebinds every row.
            adapter.setItemLongClickListener(object : BaseCommonAdapter.OnItemLongClickListener {
                override fun onItemLongClick(view: View, itemPosition: Int) {
                    // itemView maps to 0, sendMailButton to 1 and loadContractButton to 2; clicks
                    // on other views are ignored.
                    when (view.id) {
                        R.id.itemView -> {
                            // 每条
                            getOnViewClickListener()?.onViewClick(0, position, itemPosition)
                        }
                        R.id.sendMailButton -> {
                            // 发送到邮箱
                            getOnViewClickListener()?.onViewClick(1, position, itemPosition)
                        }
                        R.id.loadContractButton -> {
                            // 获取下载链接
                            getOnViewClickListener()?.onViewClick(2, position, itemPosition)
                        }
                    }
                }
            })
        }
    }

    /**
     * position indexes the outer order list; itemPosition indexes that order's contractInfos.
     */
    interface OnViewClickListener {
        fun onViewClick(type: Int, position: Int, itemPosition: Int)
    }
}
