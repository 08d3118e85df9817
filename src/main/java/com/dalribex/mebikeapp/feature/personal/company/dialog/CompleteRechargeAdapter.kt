/*
 * Binds each recharge-complete operation to a list row, writing its button text into a single
 * title view.
 */
package com.dalribex.mebikeapp.feature.personal.company.dialog

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse

class CompleteRechargeAdapter(mContext: Activity, title: String, list: ArrayList<RechargeCompleteResponse.DataBean.OperationsBean>, layoutId: Int) : BaseRecyclerAdapter<RechargeCompleteResponse.DataBean.OperationsBean>(mContext, list, layoutId) {
    private val title: String = title

    /**
     * The constructor title is written first, so the row still shows text when the list or entry
     * is null. It is then overwritten by the entry's buttonText.
     */
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<RechargeCompleteResponse.DataBean.OperationsBean>?, position: Int) {
        holder?.setText2(R.id.titleTv, title)
        list ?: return
        val bean = list[position]
        if (bean == null || holder == null)
            return
        holder.setText2(R.id.titleTv, bean.buttonText)
    }
}
