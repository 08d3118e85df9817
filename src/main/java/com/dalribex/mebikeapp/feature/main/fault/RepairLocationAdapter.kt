/*
 * Shows fault-part options as tiles with a picture and a description. Selected tiles get the
 * main-color stroke and the rest get the line-color stroke. The adapter keeps no selection of its
 * own: each DataBean's isSelect flag is flipped by the owner's item click listener, and row clicks
 * are forwarded to that listener.
 */
package com.dalribex.mebikeapp.feature.main.fault

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse

/**
 * 故障车辆部位列表
 */
class RepairLocationAdapter(private val context: Context,
                            mData: ArrayList<TroubleTypeMoreResponse.DataBean>, @LayoutRes layoutId: Int)
    : BaseRecyclerAdapter<TroubleTypeMoreResponse.DataBean>(context, mData, layoutId) {

    override fun bindItem(v1: BaseViewHolder?, list: MutableList<TroubleTypeMoreResponse.DataBean>?, position: Int) {
        val dataBean = list?.get(position)

        if (dataBean != null) {
            v1?.loadImageUrl(R.id.backgroundImageView, dataBean.picture)
            v1?.setText(R.id.introduceTextView, dataBean.desc)

            if (dataBean.isSelect) {
                v1?.setBackgroundResource(R.id.backgroundImageView, R.drawable.radius_stroke_main_color)
            } else {
                v1?.setBackgroundResource(R.id.backgroundImageView, R.drawable.radius_stroke_line_color)
            }
        }

        // The listener is replaced on every bind and captures the bound position, so a row reports
        // the index it had when it was last bound.
        v1?.getConvertView()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClickListener?.onItemClick(v, position)
            }
        })
    }
}
