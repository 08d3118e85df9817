/*
 * Binds order confirmation rows, each showing title, amount, time and subtitle texts from an
 * OrderConfirmItemBean, and hides the bottom divider on the last row only.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean

class OrderConfirmAdapter(context: Context?, list: ArrayList<OrderConfirmItemBean>, layoutId: Int) : BaseRecyclerAdapter<OrderConfirmItemBean>(context, list, layoutId) {
    override fun bindItem(v1: BaseViewHolder?, list: List<OrderConfirmItemBean>?, position: Int) {
        list?.let {
            val itemBean = it[position]
            // A null bean is skipped, leaving that row's views as they were last bound. The
            // divider check compares against the full list size, so with 3 items only position 2
            // hides itemLineIv.
            if (itemBean != null) {
                //标题
                v1?.setText(R.id.itemTitleTv, itemBean.itemTitle)
                //钱
                v1?.setText(R.id.itemMoneyTv, itemBean.itemMoney)
                //金额日期
                v1?.setText(R.id.itemMoneyTimeTv, itemBean.itemTime)
                //子标题
                v1?.setText(R.id.itemTitleDescTv, itemBean.itemDesc)
                //最后一个不显示下边线
                if (position == it.size - 1) {
                    //最后一个
                    v1?.setVisible(R.id.itemLineIv, false)
                } else {
                    //不是最后一个
                    v1?.setVisible(R.id.itemLineIv, true)
                }
            }
        }

    }

}
