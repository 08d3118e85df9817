/*
 * Binds each conversion record into the earning-detail row layout. Each row shows a fixed title,
 * the converted amount with a leading minus sign, the conversion time and the amount after
 * conversion. Both amounts are formatted by ResourceUtils.formatAmount.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class ConversionRecordAdapter(context: Context,
                              mData: ArrayList<ConversionRecordResponse.DataBean.ResultListBean>)
    : BaseCommonAdapter<ConversionRecordResponse.DataBean.ResultListBean>(context, mData, R.layout.item_earning_detail) {

    /**
     * Keeps the constructor Context so that bindItem can read string resources.
     */
    private val context2 = context

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<ConversionRecordResponse.DataBean.ResultListBean>, position: Int) {
        holder?.setText(R.id.earningDetailItemTitleTv, context2.getString(R.string.conversion_money))
        holder?.setText(R.id.earningDetailItemDesTv, "-" + ResourceUtils.formatAmount(list[position].conversionAmount))
        holder?.setText(R.id.earningDetailItemTimeTv, list[position].conversionTime)
        holder?.setText(R.id.earningDetailItemAllTv, ResourceUtils.formatAmount(list[position].currentAmount))
    }
}
