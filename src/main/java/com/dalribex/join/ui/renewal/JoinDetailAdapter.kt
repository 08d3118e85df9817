/*
 * Shows a list of JoinDetail entries. It inflates join_renewal_details_item for every view type
 * and hands each entry to its data binding as the joinDetail variable.
 */
package com.dalribex.join.ui.renewal

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.join.BR
import com.dalribex.join.R
import com.dalribex.join.binding.JoinDetailItemBinding
import com.dalribex.join.data.beans.JoinDetail
import com.velnono.base.adapter.BindingListAdapter

/**
 * 功能描述：详情列表
 */
class JoinDetailAdapter(context: Context) : BindingListAdapter<JoinDetail, JoinDetailItemBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.join_renewal_details_item

    override fun convertItem(
        binding: JoinDetailItemBinding?,
        item: JoinDetail?,
        holder: RecyclerView.ViewHolder?,
    ) {
        // A null binding skips the bind, but a null item is still passed to the binding variable.
        binding?.setVariable(BR.joinDetail, item)
    }
}
