/*
 * Binds each fresh-news item of a feed list: avatar, nickname, title, subtitle and a nested grid
 * of its pictures. On each bind it builds a new PictureAdapter over the item's imgList on a
 * six-span GridLayoutManager, and swaps in a spacing decoration with a matching column count.
 * PictureAdapter's span lookup decides how many pictures share a row. A click on any picture
 * reaches this adapter's own item click listener with the outer item's position.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.personal_main.FindResponse.DataBean.FakeNewsBean
import com.dalribex.mebikeapp.util.DensityUtils
import com.velnono.base.util.decoration.GridSpacingItemDecoration

/*
 *  描述：新鲜事的适配器
 */
class FakeNewsAdapter(context: Context, list: ArrayList<FakeNewsBean>) :
    BaseRecyclerAdapter<FakeNewsBean>(context, list, R.layout.find_item_layout) {
    private val context: Context = context

    override fun bindItem(holder: BaseViewHolder?, list: List<FakeNewsBean>?, position: Int) {
        if (list == null)
            return

        // A fresh nested adapter on every bind keeps a recycled holder from showing the previous
        // item's pictures.
        val pictureAdapter = PictureAdapter(context, list[position].imgList, true, R.id.pictureRecyclerView, this)

        val pictureRecyclerView = holder?.convertView?.findViewById<RecyclerView>(R.id.pictureRecyclerView)
        // The layout manager must be set before the adapter, because PictureAdapter installs its
        // span lookup in onAttachedToRecyclerView only if a GridLayoutManager is already there.
        // Six spans divide evenly into rows of 1, 2 or 3 pictures.
        pictureRecyclerView?.layoutManager = GridLayoutManager(context, 6)
        pictureRecyclerView?.adapter = pictureAdapter
        if (pictureRecyclerView != null) {
            // Removing the first decoration before adding one keeps a recycled view from stacking
            // a new spacing decoration on every bind.
            if (pictureRecyclerView.itemDecorationCount > 0) {
                if (pictureRecyclerView.getItemDecorationAt(0) != null) {
                    pictureRecyclerView.removeItemDecoration(pictureRecyclerView.getItemDecorationAt(0))
                }
                // The column count mirrors PictureAdapter's view types. 2 or 4 pictures give 2
                // columns, so 4 form a 2×2 block. A null list or 1 picture gives 1 column. Any
                // other count, including 0 or 3, gives 3 columns. Spacing is 10dp converted to
                // pixels.
                if (list[position].imgList != null && list[position].imgList.size == 2 ||
                    list[position].imgList != null && list[position].imgList.size == 4
                ) {
                    pictureRecyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            2, DensityUtils.dp2px(context, 10f), false
                        )
                    )
                } else if (list[position].imgList == null || list[position].imgList.size == 1) {
                    pictureRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, DensityUtils.dp2px(context, 10f), false))
                } else {
                    pictureRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10f), false))
                }
            } else {
                if (list[position].imgList != null && list[position].imgList.size == 2 ||
                    list[position].imgList != null && list[position].imgList.size == 4
                ) {
                    pictureRecyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            2, DensityUtils.dp2px(context, 10f), false
                        )
                    )
                } else if (list[position].imgList == null || list[position].imgList.size == 1) {
                    pictureRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, DensityUtils.dp2px(context, 10f), false))
                } else {
                    pictureRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10f), false))
                }
            }
        }

        // 点击图片时按外层条目的位置回调
        pictureAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            // The inner picture index is dropped, and the outer position tells the listener which
            // news item was touched.
            override fun onItemClick(view: View, index: Int) {
                itemClickListener?.onItemClick(view, position)
            }
        })

        holder?.loadRoundedImage(R.id.headImageView, list[position].headPortrait, 30)
        holder?.setText2(R.id.nameTextView, list[position].nickname)
        holder?.setText2(R.id.titleTextView, list[position].title)
        holder?.setText2(R.id.contentTextView, list[position].subtitle)
    }

}
