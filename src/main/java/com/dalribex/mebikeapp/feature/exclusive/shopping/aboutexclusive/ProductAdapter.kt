/*
 * Binds shop products into rows of the layout passed in by the caller. Each row gets its name,
 * speed, power, introduction, button text and image from the matching list entry, and only the
 * last row shows bottomHolderIv.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean

class ProductAdapter(private val context: Activity, list: ArrayList<ListProductBean.DataBean.PmallProductBoListBean>, layoutId: Int) :
    BaseRecyclerAdapter<ListProductBean.DataBean.PmallProductBoListBean>(context, list, layoutId) {


    override fun bindItem(
        holder: BaseViewHolder?,
        mList: MutableList<ListProductBean.DataBean.PmallProductBoListBean>?,
        position: Int
    ) {
        // A missing list or a null entry leaves the row unchanged.
        if (mList == null || mList[position] == null) {
            return
        }
        val bean = mList[position]
        holder?.setText(R.id.bikeTitleNameTv, bean.name)
        holder?.setText(R.id.bikeDescOneTv, bean.maxSpeedText)
        holder?.setText(R.id.bikeDescTwoTv, bean.maxPowerText)
        holder?.setText(R.id.buyNowTipsTv, bean.prodIntroduce)
        holder?.setText(R.id.buyNowTv, bean.buttonText)
        holder?.loadImageUrl(R.id.bikeImageIv, bean.imgUrl)
        // With three products, position 2 shows bottomHolderIv while positions 0 and 1 hide it;
        // setting it both ways also resets recycled rows.
        if (position == mList.size - 1) {
            holder?.setVisible(R.id.bottomHolderIv, true)
        } else {
            holder?.setVisible(R.id.bottomHolderIv, false)
        }
    }
}
