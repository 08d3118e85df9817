/*
 * Binds each rescue record's status text and content text into item_help_repair_list rows. The
 * bottom button is styled by the status fixed at construction. Status 1 labels it for cancelling,
 * 2 labels it for contacting the repairer, and 3 hides the whole bottom area.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse

class RescueListAdapter(mContext: Context, mData: ArrayList<EmergencyRescueListResponse.DataBean>, private var status: Int) : BaseCommonAdapter<EmergencyRescueListResponse.DataBean>(mContext, mData, R.layout.item_help_repair_list) {
    private val context: Context = mContext
    override fun bindItem(v: BaseViewHolder?, list: MutableList<EmergencyRescueListResponse.DataBean>?, i: Int) {
        list?.get(i)?.let { data ->

            v?.setVisible(R.id.itemLineTwoIv, true)
            v?.setVisible(R.id.bottomHolderIv, true)
            v?.setVisible(R.id.itemBottomButtonTv, true)

            when (status) {
                1 -> v?.setText2(R.id.itemBottomButtonTv, "取消")
                2 -> v?.setText2(R.id.itemBottomButtonTv, "联系师傅")
                3 -> {// 隐藏底部按钮区域
                    v?.setVisible(R.id.itemLineTwoIv, false)
                    v?.setVisible(R.id.bottomHolderIv, false)
                    v?.setVisible(R.id.itemBottomButtonTv, false)
                }
            }

            v?.setText2(R.id.itemTitleTv, data.statusText)
            v?.setText2(R.id.itemContentTv, data.contentText)

            // Registers the bottom button as a child-click source for row i, reported through this
            // adapter.
            v?.setOnChildClick(this@RescueListAdapter, R.id.itemBottomButtonTv, i)
        }
    }
}
