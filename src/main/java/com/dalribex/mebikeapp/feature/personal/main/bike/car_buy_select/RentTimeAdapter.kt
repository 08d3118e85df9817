/*
 * Binds each lease duration entry into an item_rent_time row and shows its desc text. The entry's
 * isClick flag picks the style: a main-colour outline with focus text colour, or a white rounded
 * background with the first text colour.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CarMallSelectColorResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class RentTimeAdapter(private val context: Context, mData: ArrayList<CarMallSelectColorResponse.DataBean.LeaseDurationListBean>) :
        BaseCommonAdapter<CarMallSelectColorResponse.DataBean.LeaseDurationListBean>(context, mData, R.layout.item_rent_time) {

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<CarMallSelectColorResponse.DataBean.LeaseDurationListBean>?, position: Int) {
        // With a null list nothing is bound and the row keeps its previous content.
        list?.get(position)?.let {
            holder?.setText(R.id.rentTimeTv, it.desc)

            // Both branches set the background and the text colour, so a recycled row never keeps
            // the previous item's highlight.
            if (it.isClick) {
                holder?.setBackgroundResource(R.id.rentTimeTv, R.drawable.radius_stroke_main_color)
                holder?.setTextColor(R.id.rentTimeTv, ResourceUtils.getColorRes(R.color.focus_text_color))
            } else {
                holder?.setTextColor(R.id.rentTimeTv, ResourceUtils.getColorRes(R.color.text_first_color))
                holder?.setBackgroundResource(R.id.rentTimeTv, R.drawable.radius_white_shape)
            }


        }
    }
}
