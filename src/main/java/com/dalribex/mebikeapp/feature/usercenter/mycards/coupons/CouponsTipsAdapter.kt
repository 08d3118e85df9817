/*
 * Binds a list of tip strings into rows, writing each string into tipsTextView. The singleLine
 * flag sets the line limit for the first row only.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.content.Context
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

class CouponsTipsAdapter(private val mContext: Context, mData: ArrayList<String>, private var singleLine: Boolean) :
    BaseCommonAdapter<String>(mContext, mData, R.layout.item_coupons_tips) {

    override fun bindItem(holder: BaseViewHolder?, datas: List<String>?, pos: Int) {
        if (datas != null) {
            datas[pos]?.let {
                holder?.setText2(R.id.tipsTextView, it)
                val tipsTv = holder?.findView(R.id.tipsTextView) as TextView?
                if (pos == 0) {
                    if (singleLine) {
                        tipsTv?.setMaxLines(1)// 单行
                    } else {
                        tipsTv?.setMaxLines(30)
                    }
                }
            }
        }
    }
}
