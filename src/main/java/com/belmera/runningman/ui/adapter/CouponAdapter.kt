/*
 * Lists CouponBean coupons, one item_coupons_ row each, and leaves all display of the coupon to
 * the row's data-binding layout.
 */
package com.belmera.runningman.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.CouponBean
import com.belmera.runningman.databinding.GuidelineInfoBinding

/**
 *@Description: 优惠券适配器
 */
class CouponAdapter(context: Context):BindingListAdapter<CouponBean, GuidelineInfoBinding>(context) {
    override fun getLayoutId(viewType: Int): Int= R.layout.item_coupons_

    override fun convertItem(binding: GuidelineInfoBinding?, item: CouponBean?, holder: RecyclerView.ViewHolder?) {
        // The row reads the coupon through its model variable; a null item is passed as is and
        // clears it.
        binding?.setVariable(BR.model,item)
    }


}
