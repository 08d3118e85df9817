/*
 * Binds one appeal record per row: its title, time, result text in the record's own color, remark,
 * and an optional four-column grid of photos. Tapping a photo reports both the row position and
 * the photo index through photoClickListener. The activity sets that listener.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.ShoppingImageAdapter

class AppealDetailAdapter(private val context3: Context, mData: ArrayList<AppealDescResponse.DataBean>) : BaseRecyclerAdapter<AppealDescResponse.DataBean>(context3, mData, R.layout.item_appeal_detail) {

    override fun bindItem(holder: BaseViewHolder?, items: List<AppealDescResponse.DataBean>?, position: Int) {
        val bean = items?.get(position) ?: return
        holder?.setText(R.id.titleAppealDetailItem, bean.title)
        holder?.setText(R.id.timeAppealDetailItem, "")
        bean.time?.let { holder?.setText(R.id.timeAppealDetailItem, it) }
        holder?.setText(R.id.resultAppealDetailItem, bean.reason)
        // Color.parseColor throws IllegalArgumentException when bean.color is not a parsable color
        // string such as "#FF0000".
        holder?.setTextColor(R.id.resultAppealDetailItem, Color.parseColor(bean.color))
        holder?.setText(R.id.descAppealDetailItem, "")
        bean.remark?.let { holder?.setText(R.id.descAppealDetailItem, it) }
        if (bean.urls != null && bean.urls.isNotEmpty()) {
            // A new photo adapter is built on each bind, using bean.urls directly.
            val photoAdapter = ShoppingImageAdapter(context3, bean.urls, R.layout.item_fore_pic)
            holder?.setupRecyclerView(R.id.photosAppealDetailItem, GridLayoutManager(context3, 4), photoAdapter)
            holder?.setVisible(R.id.photosAppealDetailItem, true)
            photoAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener{
                override fun onItemClick(view: View?, index: Int) {
                    // Captures this row's position, so the listener gets, for example, (2, 0) for
                    // the first photo of the third row.
                    photoClickListener?.invoke(position, index)
                }
            })
        }else{
            holder?.setVisible(R.id.photosAppealDetailItem, false)
        }
    }
    /**
     * Null until the activity assigns it. Photo taps are ignored while it is null.
     */
    var photoClickListener: ((Int,Int) -> Unit)? = null

}
