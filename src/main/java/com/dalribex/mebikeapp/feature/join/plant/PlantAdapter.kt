/*
 * Binds one product row. The isClick flag picks a highlighted or a plain background. Car count,
 * join money and daily profit are shown as text with fixed words added around them.
 */
package com.dalribex.mebikeapp.feature.join.plant

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse

internal class PlantAdapter(private val activity: JoinPlantActivity, mData: ArrayList<JoinPlantListResponse.DataBean.ProductBean>, layoutId: Int) : BaseRecyclerAdapter<JoinPlantListResponse.DataBean.ProductBean>(activity, mData, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, datas: MutableList<JoinPlantListResponse.DataBean.ProductBean>?, position: Int) {
        val item = datas!![position]
        if (item != null) {
            // Both branches set the background because a recycled row keeps the previous item's
            // drawable.
            if (item.isClick) {
                holder?.setBackgroundResource2(R.id.backgroundImageView, R.drawable.radius_main_color_storke_bg)
            } else {
                holder?.setBackgroundResource2(R.id.backgroundImageView, R.drawable.radius_stroke_line_color)
            }

            // The numbers are joined as they are, with no formatting, so a joinMoney of 3000 shows
            // 3000 followed by the unit suffix.
            holder?.setText2(R.id.countTextView, item.carNumbuer.toString() + "辆")
            holder?.setText2(R.id.priceTextView, item.joinMoney.toString() + "元")
            holder?.setText2(R.id.introduceTextView, "每天租金收益" + item.porfit + "元")
        }
    }
}
