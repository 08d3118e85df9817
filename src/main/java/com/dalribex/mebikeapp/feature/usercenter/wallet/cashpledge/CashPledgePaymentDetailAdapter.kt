/*
 * Binds each payment detail row to a heading and its value in the item layout.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgePaymentDetailResponse

/**
 *
 * 描述：押金支付详情
 *
 */
class CashPledgePaymentDetailAdapter(mContext: Context, mList: List<CashPledgePaymentDetailResponse.DataBean.DepositDetailBean>?) : BaseRecyclerAdapter<CashPledgePaymentDetailResponse.DataBean.DepositDetailBean>(mContext, mList, R.layout.item_cashpledge_payment_detail) {
    private val mContext: Context = mContext

    /**
     * Does nothing when the list is null. Otherwise it reads the row at the given position.
     */
    override fun bindItem(holder: BaseViewHolder?, mList: List<CashPledgePaymentDetailResponse.DataBean.DepositDetailBean>?, position: Int) {
        mList?.let {
            val bean = mList[position]
            holder?.apply {
                // The heading and detail text are shown as they are, with no formatting.
                setText2(R.id.tvCashPledgePaymentTitle, bean.heading)
                setText2(R.id.tvCashPledgePaymentValue, bean.detail)
            }
        }
    }
}
