/*
 * Renders Order.OrderItem cost entries one per item_cost_detail_ row by handing each entry to the
 * row's data-binding layout; CostDetailDialog fills it.
 */
package com.belmera.runningman.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.Order
import com.belmera.runningman.databinding.TextPairBinding

/**
 * @description 费用详情适配器
 */
class CostDetailAdapter(context: Context): BindingListAdapter<Order.OrderItem, TextPairBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_cost_detail_

    override fun convertItem(binding: TextPairBinding?, item: Order.OrderItem?, holder: RecyclerView.ViewHolder?) {
        // The layout reads the entry through its bean variable; with a null binding nothing is set
        // for that row.
        binding?.setVariable(BR.bean,item)
    }
}
