/*
 * Shows the renewal product list. It inflates join_renewal_limit_item for every view type and
 * passes each Product to its binding as the product variable.
 */
package com.dalribex.join.ui.renewal

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.join.BR
import com.dalribex.join.R
import com.dalribex.join.binding.ProductItemBinding
import com.dalribex.join.data.beans.Product
import com.velnono.base.adapter.BindingListAdapter

/**
 * 功能描述：续保产品列表
 */
class ProductAdapter (context: Context) : BindingListAdapter<Product, ProductItemBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.join_renewal_limit_item

    override fun convertItem(
        binding: ProductItemBinding?,
        item: Product?,
        holder: RecyclerView.ViewHolder?,
    ) {
        // When the binding is null, nothing is bound.
        binding?.setVariable(BR.product, item)
    }
}
