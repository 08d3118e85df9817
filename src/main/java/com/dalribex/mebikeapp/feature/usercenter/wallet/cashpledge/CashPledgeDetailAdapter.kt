/*
 * Binds each deposit change row to its date, a signed amount in 元, a title and a color for the
 * amount.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgeDetailResponse

/**
 * 描述：保证金明细
 */
class CashPledgeDetailAdapter(mContext: Context, mData: ArrayList<CashPledgeDetailResponse.DataBean.DepositListBean>) : BaseRecyclerAdapter<CashPledgeDetailResponse.DataBean.DepositListBean>(mContext, mData, R.layout.item_cashpledge_detail) {
    private val mContext: Context = mContext

    /**
     * Does nothing when the list is null. Otherwise it reads the row at the given position and
     * fills the item's views.
     */
    override fun bindItem(holder: BaseViewHolder?, mData: MutableList<CashPledgeDetailResponse.DataBean.DepositListBean>?, position: Int) {
        mData?.let {
            val bean = mData[position]

            holder?.apply {
                setText2(R.id.tv_cashpledge_date, bean.depositTime)
                // Only values above zero get an explicit "+". Negative values keep their own minus
                // sign from toString, and zero shows no sign.
                if (bean.depositAmountChange > 0) setText2(R.id.tv_cashpledge_amount_change, "+" + bean.depositAmountChange + "元") else setText2(R.id.tv_cashpledge_amount_change, bean.depositAmountChange.toString() + "元")
                //color  根据判断字段变色 1:绿色 0:红色
                if (bean.getColor() === 1) setTextColor2(R.id.tv_cashpledge_amount_change, ContextCompat.getColor(mContext, R.color.color_26C319)) else if (bean.getColor() === 0) setTextColor2(R.id.tv_cashpledge_amount_change, ContextCompat.getColor(mContext, R.color.color_FF5B39))
                setText2(R.id.tv_cashpledge_title, bean.title)
            }
        }
    }
}
