/*
 * Shows goods-weight choices, held as CouponResult.CouponGoods, in item_goods_weight rows;
 * GoodsInfoDialog supplies the list and sets each entry's isSelected flag.
 */
package com.belmera.runningman.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.databinding.ItemBaseBinding

class GoodsWeightAdapter(context: Context): BindingListAdapter<CouponResult.CouponGoods, ItemBaseBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_goods_weight
    override fun convertItem(binding: ItemBaseBinding?, item: CouponResult.CouponGoods?, holder: RecyclerView.ViewHolder?) {
        // Each rebind after notifyDataSetChanged hands the entry to the layout again, so a changed
        // isSelected flag can reach the row.
        binding?.setVariable(BR.item,item)
    }
}
