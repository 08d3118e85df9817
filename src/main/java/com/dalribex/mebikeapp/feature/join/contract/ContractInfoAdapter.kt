/*
 * Renders one contract: its name, a status label coloured by status and, only for status 1, the
 * email and download buttons. Both buttons and the whole row view are registered as child click
 * targets with their position. The parent ContractAdapter later tells them apart by view id.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinContractResponse

class ContractInfoAdapter (context: Context, mData: ArrayList<JoinContractResponse.DataBean.ContractInfosBean>)
    : BaseCommonAdapter<JoinContractResponse.DataBean.ContractInfosBean>(context, mData, R.layout.item_contract_item) {
    private val adapterContext = context

    override fun bindItem(holder: BaseViewHolder?, list: List<JoinContractResponse.DataBean.ContractInfosBean>?, position: Int) {
        if (list != null) {
            val item = list[position]

            // Both buttons are hidden first because holders are reused; only the status 1 branch
            // shows them again.
            holder?.setVisible(R.id.sendMailButton, false)
            holder?.setVisible(R.id.loadContractButton, false)
            holder?.setText(R.id.firstAgreement, item.contractName)
            // A status outside 0 to 2 leaves color at 0 and the label empty.
            var color = 0
            var statusText = ""
            when (item.status) {
                //合同状态（0待签约 1履行中 2已终止）
                0 -> {
                    color = R.color.color_FF3939
                    statusText = "待签约"
                }
                1 -> {
                    color = R.color.color_26C319
                    statusText = "履行中"

                    holder?.setVisible(R.id.sendMailButton, true)
                    holder?.setVisible(R.id.loadContractButton, true)
                }
                2 -> {
                    color = R.color.text_third_color
                    statusText = "已终止"
                }
            }

            holder?.setTextColor(R.id.firstAgreementStatus, ContextCompat.getColor(adapterContext, color))
            holder?.setText(R.id.firstAgreementStatus, statusText)

            // The view ids registered here are the ones ContractAdapter switches on to choose type
            // 1 or 2.
            holder?.setOnChildClick(this, R.id.sendMailButton, position)
            holder?.setOnChildClick(this, R.id.loadContractButton, position)
            // Registers the whole row so a tap anywhere on it reaches ContractAdapter, which
            // matches it by view id.
            holder?.setOnChildClickView(this, holder.convertView, position)
        }
    }
}
