/*
 * Binds payment-method rows. Each row's icon follows the item's selectStatus, and the name gets a
 * red-marked suffix when the method is flagged as not enough. An optional description can have one
 * substring tinted in a color given by the item. The fragment sets the status values and this
 * adapter only reads them.
 */
package com.dalribex.mebikeapp.feature.pay.payment

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse

class PayMethodAdapter(private var context: Context, list: List<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>) : BaseRecyclerAdapter<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>(context, list, R.layout.item_pay_method) {
    protected override fun bindItem(helper: BaseViewHolder?, item: List<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>?, position: Int) {
        if (item != null && item[position] != null) {
            // Resets the icon and name color first, so values from a previously bound item don't
            // carry over when the branches below set nothing, as with an unknown selectStatus.
            helper?.setImageResource2(R.id.selectIconImageView, R.mipmap.unselected_icon)
            helper?.setTextColor2(R.id.nameTextView, ContextCompat.getColor(context, R.color.text_first_color))
            // 0 is unselected, 1 is selected, 2 cannot be chosen and also dims the name, and 3 has
            // its own icon. Any other value keeps the reset icon.
            when (item[position].selectStatus) {
                0 -> helper?.setImageResource2(R.id.selectIconImageView, R.mipmap.unselected_icon)
                1 -> helper?.setImageResource2(R.id.selectIconImageView, R.mipmap.selected_icon)
                2 -> {
                    helper?.setImageResource2(R.id.selectIconImageView, R.mipmap.select_cannot_icon)
                    helper?.setTextColor2(R.id.nameTextView, ContextCompat.getColor(context, R.color.text_third_color))
                }
                3 -> helper?.setImageResource2(R.id.selectIconImageView, R.mipmap.normal_select_icon)
            }
            helper?.loadRoundedImage(R.id.iconImageView, item[position].icon, 0)
            helper?.setText2(R.id.nameTextView, item[position].title)
            // Replaces the plain title set above. For example, title "Wallet" and mark "(low)"
            // give "Wallet(low)", with characters 6 to 10 in red.
            if (item[position].isEnough == 0) {
                helper?.setSpannableText(R.id.nameTextView, highlightText(item[position].title +  item[position].mark, item[position].mark, "#e73828"))
            }


            // Hidden unless desc has text.
            helper?.setVisible(R.id.introduceTextView, false)
            if (!TextUtils.isEmpty(item[position].desc)) {
                helper?.setVisible(R.id.introduceTextView, true)
                val content = item[position].desc
                val targetStr = item[position].descColorNum
                if (!TextUtils.isEmpty(targetStr)) {
                    try {
                        val spannableString = SpannableString(content)
                        // Only the first case-sensitive match is tinted. A missing match (index
                        // -1), or a color string that Color.parseColor rejects, throws into the
                        // empty catch below.
                        val startIndex = content.indexOf(targetStr, 0, false)
                        val endIndex = startIndex + targetStr.length
                        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(item[position].descColor)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        helper?.setSpannableText(R.id.introduceTextView, spannableString)
                    } catch (e: Throwable) {
                    }
                } else {
                    helper?.setText2(R.id.introduceTextView, item[position].desc)
                }
            }
        }
    }
    /**
     * Returns allText with the first case-sensitive occurrence of highText colored by the color
     * string. When highText is null, isn't found, or the color can't be parsed, the text comes
     * back uncolored.
     */
    private fun highlightText(allText: String?, highText: String?, color: String?): SpannableString {
        val spannableString = SpannableString(allText)
        try {
            if (allText != null && highText != null && allText.contains(highText)) {
                var m = 0
                val startIndex = allText.indexOf(highText, m, false)
                val endIndex = startIndex + highText.length
                val colorSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }
        return spannableString
    }
}
