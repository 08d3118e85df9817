/*
 * Binds accessory rows by filling each row's picture, name and price texts from its ListBean, then
 * toggling the discount views and the selection styling from the bean's fields. The discount text
 * and the original-price views share one visibility switch, so the original price shows only when
 * saveMoneyText is non-empty. styleType is fixed at construction and only picks which selected
 * background drawable is used.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse.DataBean.AccessoryListBean.ListBean

class FittingsAdapter(private val styleType: Int, activity: FragmentActivity?, list: ArrayList<ListBean>?, layoutId: Int)
    : BaseRecyclerAdapter<ListBean>(activity, list, layoutId) {
    override fun bindItem(v1: BaseViewHolder?, list: List<ListBean>?, position: Int) {
        list?.let {
            val itemBean = it[position]
            v1?.loadRoundedImage(R.id.fittingsPicIv, itemBean.accessoryUrl, 5)//配件图片
            v1?.setText(R.id.fittingsNameTv, itemBean.accessoryName)//配件名称
            v1?.setText(R.id.fittingsShopPriceTv, "${itemBean.currentPriceText}")//当前价格
            v1?.setText(R.id.fittingsOriginalPriceTv, itemBean.originalPriceText)//商品原价
            // Null and empty saveMoneyText are treated alike. Every view's visibility is set in
            // both branches so a reused row does not keep badges from an earlier item.
            if (itemBean.saveMoneyText.isNullOrEmpty()) {//当前价格:优惠信息
                v1?.setVisible(R.id.buyBikePlantItemSaleTv, false)
                v1?.setVisible(R.id.buyBikePlantItemSaleIv, false)
                v1?.setVisible(R.id.fittingsOriginalPriceTv, false)
                v1?.setVisible(R.id.fittingsOriginalPriceIv, false)
            } else {
                v1?.setVisible(R.id.buyBikePlantItemSaleTv, true)
                v1?.setVisible(R.id.buyBikePlantItemSaleIv, true)
                v1?.setVisible(R.id.fittingsOriginalPriceTv, true)
                v1?.setVisible(R.id.fittingsOriginalPriceIv, true)
                // The three leading spaces are part of the set text, so a saveMoneyText of "Save
                // 20" is shown as "   Save 20".
                v1?.setText(R.id.buyBikePlantItemSaleTv, "   ${itemBean.saveMoneyText}")//当前价格:优惠信息
            }

            //选中状态显示
            if (itemBean.isClick) {
                v1?.setVisible(R.id.fittingsItemSelectedIv, true)//展示选中图标
                //动态设置背景
                if (styleType == 1) {
                    v1?.setBackgroundResource(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg_30)
                } else {
                    v1?.setBackgroundResource(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg)
                }
            } else {
                v1?.setVisible(R.id.fittingsItemSelectedIv, false)
                v1?.setBackgroundResource(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_stroke_line_color)
            }
        }

    }

}
