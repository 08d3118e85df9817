/*
 * Binds each bike price entry to a list row: title, placeholder description, price text and image
 * URL, with the description view hidden when its text is empty.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse

class BikePriceAdapter(activity:Activity?, titleData: ArrayList<BuyBikeConfigResponse.DataBean.BikePricesBean>,layoutId:Int):
BaseRecyclerAdapter<BuyBikeConfigResponse.DataBean.BikePricesBean>(activity,titleData,layoutId) {

    /**
     * Does nothing when data is null; position must be inside the list, or the indexing throws.
     */
    override fun bindItem(holder: BaseViewHolder?, data: MutableList<BuyBikeConfigResponse.DataBean.BikePricesBean>?, position: Int) {
        data?.let { list -> list[position].let {
            holder?.setText(R.id.goodsTitleTv, it.title)
            holder?.setText(R.id.goodsDescTv, it.placeholder)
            holder?.setText(R.id.goodsMoney, it.text)
            holder?.loadImageUrl(R.id.goodsImageIv, it.imgUrl)
            // Visibility is set in both branches because rows are recycled; without the else
            // branch, a description hidden for one entry would stay hidden when the row is reused
            // for an entry that has one.
            if (it.placeholder.isEmpty()){
                holder?.setVisible(R.id.goodsDescTv,false)
            }else{
                holder?.setVisible(R.id.goodsDescTv,true)
            }
        } }
    }
}
