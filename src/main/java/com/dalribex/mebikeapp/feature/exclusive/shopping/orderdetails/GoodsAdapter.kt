/*
 * Fills one row per product of an order detail. The type given at construction picks the layout:
 * type 1 hides both description rows and shows the package message as the second title. Any other
 * type shows the description, the color name and a ￥-prefixed amount. Image and product name are
 * set for every type.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import java.util.ArrayList

class GoodsAdapter(activity: Activity, list: ArrayList<ShoppingOrderDetailResponse.DataBean.BikesBean.ProMsgsBean>, layoutId: Int, private val type: Int) :
        BaseRecyclerAdapter<ShoppingOrderDetailResponse.DataBean.BikesBean.ProMsgsBean>(activity, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, datas: MutableList<ShoppingOrderDetailResponse.DataBean.BikesBean.ProMsgsBean>?, position: Int) {
        // A null list leaves the row unbound.
        val data = datas?.get(position) ?: return

        if (type == 1) {
            holder?.setVisible(R.id.goodsDescOneTv, false)
            holder?.setVisible(R.id.goodsDescTwoTv, false)
            holder?.setText(R.id.goodsTitleTwoTv, data.packageMessage)
        } else {
            holder?.setVisible(R.id.goodsDescOneTv, true)
            holder?.setVisible(R.id.goodsDescTwoTv, true)
            holder?.setText(R.id.goodsTitleTwoTv, data.prodDesc)

            holder?.setText(R.id.goodsDescOneTv, data.prodColorName)

            // The amount is joined after ￥ unformatted, so 99.5 shows as ￥99.5.
            holder?.setText(R.id.goodsDescTwoTv, "￥" + data.prodAmount)
        }

        holder?.loadImageUrl(R.id.goodsImageIv, data.prodImgUrl)
        holder?.setText(R.id.goodsTitleOneTv, data.prodName)
    }

}
