/*
 * Binds package item rows from PackageItemsBean. The price title gets uniform auto-sizing, and the
 * discount badge is shown only when saveMoneyText is non-empty. The price and description texts
 * are then set, and the row background reflects the selected state. styleType is fixed at
 * construction and chooses between two selected backgrounds.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse.DataBean.PackagesBean.PackageItemsBean

class PlantItemAdapter(private val styleType: Int, activity: FragmentActivity?, list: ArrayList<PackageItemsBean>?, layoutId: Int)
    : BaseRecyclerAdapter<PackageItemsBean>(activity, list, layoutId) {
    override fun bindItem(v1: BaseViewHolder?, list: List<PackageItemsBean>?, position: Int) {
        list?.let {
            val bean = it[position]
            val titleTwoTv = v1?.findView<TextView>(R.id.buyBikePlantItemTitleTwo)
            // titleTwoTv is forced non-null with !!, so bindItem throws when the holder is null or
            // findView returns null. Auto-sizing is applied on every bind, before the price text
            // is set.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(titleTwoTv!!, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            if (bean.saveMoneyText.isNullOrEmpty()) {
                v1?.setVisible(R.id.buyBikePlantItemSaleTv, false)
                v1?.setVisible(R.id.buyBikePlantItemSaleIv, false)
            } else {
                v1?.setVisible(R.id.buyBikePlantItemSaleTv, true)
                v1?.setVisible(R.id.buyBikePlantItemSaleIv, true)
                v1?.setText(R.id.buyBikePlantItemSaleTv, "   ${bean.saveMoneyText}")
            }
            v1?.setText(R.id.buyBikePlantItemTitleTwo, bean.currentPriceText)
            v1?.setText(R.id.buyBikePlantItemTitle, "${bean.description}")
            // Only the background changes with selection here, and no selected icon is toggled. A
            // styleType of 1 uses the _30 drawable, and unselected rows get the line-colored
            // stroke.
            if (bean.isClick) {
                //动态设置背景
                if (styleType == 1) {
                    v1?.setBackgroundResource(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg_30)
                } else {
                    v1?.setBackgroundResource(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg)
                }
            } else {
                v1?.setBackgroundResource(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_stroke_line_color)
            }
        }
    }

}
