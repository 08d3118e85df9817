/*
 * Binds each color option row by choosing one of two image URLs for colorPicImageView, based on
 * the bean's isClick flag, with the list passed to bindItem indexed directly by position.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse.DataBean.ColorsBean

class ColorAdapter<T>(activity: FragmentActivity?, list: ArrayList<ColorsBean>?, layoutId: Int)
    : BaseRecyclerAdapter<ColorsBean>(activity, list, layoutId) {
    override fun bindItem(v1: BaseViewHolder?, list: List<ColorsBean>?, position: Int) {
        list?.let {
            val colorsBean = it[position]
            // Both branches load into the same view, so a reused row always shows the image
            // matching its current bean's click state.
            if (colorsBean.isClick) {
                //点击过的
                v1?.loadImageUrl(R.id.colorPicImageView, colorsBean.imgClickUrl)
            } else {
                v1?.loadImageUrl(R.id.colorPicImageView, colorsBean.imgUrl)//未点击的图片
            }
        }

    }

}
