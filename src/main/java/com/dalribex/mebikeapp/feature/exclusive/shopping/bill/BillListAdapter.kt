/*
 * Binds one order summary per row of the bill list: price, type text, creation time, title,
 * product image and a status icon chosen from orderStatus.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean

class BillListAdapter(
    private val context: Context,
    list: ArrayList<MineOrderBean.DataBean>,
    layoutId: Int
) : BaseRecyclerAdapter<MineOrderBean.DataBean>(context, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, list: List<MineOrderBean.DataBean>?, position: Int) {
        list?.get(position)?.let {
            // The amount is the plain toString of orderAmount with a yuan sign in front; no
            // rounding or number formatting is applied here.
            holder?.setText(R.id.billTypePrice, "¥" + it.orderAmount.toString())
            holder?.setText(R.id.billTypeTip, it.goodsTypeDesc)
            holder?.setText(R.id.billTypeTime, it.createTime)
            holder?.setText(R.id.billTypeTitle, it.goodsTypeMessage)
            // A missing product or image URL is passed as an empty string rather than null, along
            // with the activity-centre drawable.
            holder?.loadImage(R.id.billTypeIco, it.pmallProduct?.imgUrl ?: "", R.drawable.pic_holder_activitycenter)

           // Only statuses 0, 1, 3, 5 and 6 set an icon; any other status clears the icon
           // a recycled row already had.
           when (it.orderStatus){
                // Statuses 0, 5 and 6 also select the click routes in BillListsAct, so keep both
                // files in step when a status is added.
                0-> holder?.setImageResource(R.id.billTypeStatueIco,R.mipmap.ico_bill_unpay)
                1-> holder?.setImageResource(R.id.billTypeStatueIco,R.mipmap.ico_bill_payed)
                3-> holder?.setImageResource(R.id.billTypeStatueIco,R.mipmap.ico_bill_unreceive)
                5-> holder?.setImageResource(R.id.billTypeStatueIco,R.mipmap.ico_bill_receive)
                6 -> holder?.setImageResource(R.id.billTypeStatueIco,R.mipmap.ico_bill_earned)
                else -> holder?.setImageResource(R.id.billTypeStatueIco, 0)
            }


        }
    }
}
