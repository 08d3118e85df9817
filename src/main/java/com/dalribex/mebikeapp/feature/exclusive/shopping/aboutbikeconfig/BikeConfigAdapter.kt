/*
 * Binds each goods entry to one config row: its price, title and a sale badge, plus a child click
 * on the row's button. Its description entries are merged into a single TextView, each entry in
 * its own colour and on its own line. A row whose desc list is null gets none of these fields set.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean

class BikeConfigAdapter( context: Context, list:ArrayList<BikeConfigBean.DataBean.PmallGoodsBoListBean>,
                         layoutId: Int) : BaseRecyclerAdapter<BikeConfigBean.DataBean.PmallGoodsBoListBean>(context, list, layoutId) {
    /**
     * Kept for the colour resources used in appendDescription.
     */
    private val mContext = context
    override fun bindItem(holder: BaseViewHolder?, items: List<BikeConfigBean.DataBean.PmallGoodsBoListBean>?, position: Int) {
        val item: BikeConfigBean.DataBean.PmallGoodsBoListBean? = items?.get(position)
        val priceConfigOption1: TextView? = item?.let { holder?.findView(R.id.priceConfigOption1) as TextView? }
        item?.run {
            // Every field binding sits inside this block, so it only runs when desc is non-null.
            desc?.let {
                appendDescription(priceConfigOption1, it)
                holder?.setText2(R.id.priceConfigPrice, "$showPrice")
                holder?.setText2(R.id.priceConfigTitle, goodsName)
                // The sale badge shows only for discountType 1.
                holder?.setVisible(R.id.priceConfigSale, discountType == 1)
                holder?.setOnChildClick(this@BikeConfigAdapter,R.id.joinBuySuccessOkTv,position)
            }
        }
    }
    fun appendDescription(priceConfigOption1: TextView?, desc: List<BikeConfigBean.DataBean.PmallGoodsBoListBean.DescBean>) {
        // The text is cleared first because appended text would otherwise pile up on a reused
        // view.
        priceConfigOption1?.text = ""
        if (desc.isEmpty()) return
        for (item in desc) {
            if (item?.desc == null) continue
            // Entries with null or empty text are skipped.
            if (item.desc?.length==0) continue
            val spannableString = SpannableString(item.desc)
            spannableString.setSpan(ForegroundColorSpan(
                    mContext.resources.getColor(
                            if (item.color == 1) R.color.focus_text_color else R.color.text_third_color)),
                    0,
                    spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            priceConfigOption1?.append("")
            priceConfigOption1?.append(spannableString)
            // Each entry is compared with the last element by equality. If the last entry is
            // skipped, a trailing newline stays, e.g. [A, B, ""] renders "A\nB\n".
            if (item != desc[desc.size - 1]) {
                priceConfigOption1?.append("\n")
            }
        }
    }
}
