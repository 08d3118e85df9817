/*
 * Shows goods-type choices, held as CouponResult.Coupon, in item_goods_type rows; GoodsInfoDialog
 * supplies the list and sets each coupon's isChecked flag.
 */
package com.belmera.runningman.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.databinding.AddressBaseBinding

class GoodsTypeAdapter(context: Context): BindingListAdapter<CouponResult.Coupon, AddressBaseBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_goods_type
    override fun convertItem(binding: AddressBaseBinding?, item: CouponResult.Coupon?, holder: RecyclerView.ViewHolder?) {
        // Each rebind after notifyDataSetChanged hands the coupon to the layout again, so a
        // changed isChecked flag can reach the row.
        binding?.setVariable(BR.coupon,item)
    }
}
