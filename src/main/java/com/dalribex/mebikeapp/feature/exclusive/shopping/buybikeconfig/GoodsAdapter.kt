/*
 * Binds bike price rows from BikePricesBean by setting the title, placeholder description, price
 * text and image, and hides the description view when placeholder is empty.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse.DataBean.BikePricesBean

class GoodsAdapter(activity: Activity?, titleData: ArrayList<BikePricesBean>, layoutId: Int)
    : BaseRecyclerAdapter<BikePricesBean>(activity, titleData, layoutId) {
    override fun bindItem(v1: BaseViewHolder?, list: List<BikePricesBean>?, position: Int) {
        list?.let {
            val datum = it[position]
            v1?.setText(R.id.goodsTitleTv, datum.title)//标题
            v1?.setText(R.id.goodsDescTv, datum.placeholder)//描述
            v1?.setText(R.id.goodsMoney, datum.priceText)//金额
            v1?.loadImageUrl(R.id.goodsImageIv, datum.imgUrl)//图片
            // Visibility is set in both branches so a reused row does not keep a description shown
            // or hidden from another bean.
            if (datum.placeholder.isEmpty()) {
                v1?.setVisible(R.id.goodsDescTv, false)//是否展示描述
            } else {
                v1?.setVisible(R.id.goodsDescTv, true)//是否展示描述
            }
        }
    }

}
