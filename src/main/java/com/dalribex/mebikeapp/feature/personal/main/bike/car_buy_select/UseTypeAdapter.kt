/*
 * Binds each use type entry into an item_use_type_select card. isSelected switches five views
 * together: the check mark, the card background, the icon URL, and both text colours. The title
 * and description are set the same way in both states.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CarMallSelectIUseTypeResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class UseTypeAdapter(private val context: Context, mData: ArrayList<CarMallSelectIUseTypeResponse.DataBean>) :
        BaseCommonAdapter<CarMallSelectIUseTypeResponse.DataBean>(context, mData, R.layout.item_use_type_select) {

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<CarMallSelectIUseTypeResponse.DataBean>?, position: Int) {
        list?.get(position)?.let {

            // Every branch sets all five of these views, so a reused row cannot mix selected and
            // unselected styling.
            if (it.isSelected) {
                holder?.setVisible(R.id.buySelectedIv, true)
                holder?.setImageResource(R.id.mainBgIv, R.drawable.radius_solid_7d848b)
        // The icon comes from a different URL in each state, clickImg here and unClickImg below,
        // so each entry needs both images.
        holder?.loadImageUrl(R.id.buyIconIv, it.clickImg)
                holder?.setTextColor(R.id.buyTitleTv, ResourceUtils.getColorRes(R.color.white_color))
                holder?.setTextColor(R.id.buyDetailTv, ResourceUtils.getColorRes(R.color.white_color))

            } else {
                holder?.setVisible(R.id.buySelectedIv, false)
                holder?.setImageResource(R.id.mainBgIv, R.drawable.stroke_line_color)
                holder?.loadImageUrl(R.id.buyIconIv, it.unClickImg)
                holder?.setTextColor(R.id.buyTitleTv, ResourceUtils.getColorRes(R.color.text_first_color))
                holder?.setTextColor(R.id.buyDetailTv, ResourceUtils.getColorRes(R.color.text_second_color))
            }

            // Set after the style branch; the text does not depend on the selection.
            holder?.setText(R.id.buyTitleTv, it.productTitle)
            holder?.setText(R.id.buyDetailTv, it.prodDesc)




        }
    }
}
