/*
 * Binds each shopping order into a list row, switching layouts by goPage: a 3-column image grid
 * with package text when goPage is 0, or a single bike image with name and description otherwise.
 * Because rows are recycled, every bind first resets the buttons, the grid adapter and the bike
 * image before filling in time, amount, packages and pay controls. Pay and cancel clicks are
 * forwarded through setOnChildClick with the row position. Touches on the inner image grid also
 * fire a click on the whole row.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse

/**
 * 订单列表
 */
class ShoppingOrderAdapter(position: Int, private val context: Context?, list: ArrayList<ShoppingOrderResponse.DataBean>, layoutId: Int, private val goPage: Int) : BaseRecyclerAdapter<ShoppingOrderResponse.DataBean>(context, list, layoutId) {

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<ShoppingOrderResponse.DataBean>?, position: Int) {
        list?.get(position)?.let {
            if (goPage == 0) {
                holder?.setVisible(R.id.companyBikeIv, false)
                holder?.setVisible(R.id.companyBikeNameTv, false)
                holder?.setVisible(R.id.companyBikeDescTv, false)
                holder?.setVisible(R.id.myOrdersItemImageRv, true)
                holder?.setVisible(R.id.myOrdersItemDescTv, true)
                holder?.setVisible(R.id.myOrdersItemDescLineIv, true)
            } else {
                holder?.setVisible(R.id.companyBikeIv, true)
                holder?.setVisible(R.id.companyBikeNameTv, true)
                holder?.setVisible(R.id.companyBikeDescTv, true)
                holder?.setVisible(R.id.myOrdersItemImageRv, false)
                holder?.setVisible(R.id.myOrdersItemDescTv, false)
                holder?.setVisible(R.id.myOrdersItemDescLineIv, false)
                holder?.setText2(R.id.companyBikeNameTv, it.prodName)
                holder?.setText2(R.id.companyBikeDescTv, it.packageMessage)
            }
            // Pay and cancel start hidden on every bind, so a recycled row from an unpaid order
            // does not keep them.
            holder?.setVisible(R.id.myOrdersItemPayTv, false)
            holder?.setVisible(R.id.myOrdersItemCancleOrderTv, false)

            // Clearing the old grid adapter and bike image stops pictures from a previous order
            // showing when this order has none.
            holder?.findView<RecyclerView>(R.id.myOrdersItemImageRv)?.adapter = null
            holder?.findView<ImageView>(R.id.companyBikeIv)?.setImageDrawable(null)
            it.bikeImgs?.let { imgs ->
                if (imgs.isNotEmpty()) {
                    if (goPage == 0) {
                        val adapter = ShoppingImageAdapter(context, imgs, R.layout.item_myorders_photo)
                        holder?.setupRecyclerView(R.id.myOrdersItemImageRv, GridLayoutManager(context, 3), adapter)
                    } else {
                        // Only the first image is shown in this mode.
                        holder?.loadImageUrl(R.id.companyBikeIv, imgs[0])
                    }
                }
            }
            holder?.setText2(R.id.myOrdersItemTimeTv, it.createTime)
            holder?.setText2(R.id.myOrdersItemMoneyTv, it.amountStr)
            val pakages = it.packages
            if (pakages != null && pakages.isNotEmpty()) {
                val results: String
                // When any newline is present the last character is dropped, so "A\nB\n" becomes
                // "A\nB".
                results = if (pakages.contains("\n")) {
                    pakages.substring(0, pakages.length - 1)
                } else {
                    pakages
                }
                holder?.setText2(R.id.myOrdersItemDescTv, results)
                // This visibility overrides the layout branch above, so package text shows
                // whenever packages is non-empty, whatever goPage is.
                holder?.setVisible(R.id.myOrdersItemDescTv, true)
                holder?.setVisible(R.id.myOrdersItemDescLineIv, true)
            } else {
                holder?.setVisible(R.id.myOrdersItemDescTv, false)
                holder?.setVisible(R.id.myOrdersItemDescLineIv, false)
            }
            // Only payStatus 0 shows and wires the pay and cancel buttons; every other status
            // keeps the hidden state set above.
            if (it.payStatus == 0) {
                holder?.setVisible(R.id.myOrdersItemPayTv, true)
                holder?.setVisible(R.id.myOrdersItemCancleOrderTv, true)
                holder?.setOnChildClick(this, R.id.myOrdersItemPayTv, position)
                holder?.setOnChildClick(this, R.id.myOrdersItemCancleOrderTv, position)
            }
            holder?.findView<RecyclerView>(R.id.myOrdersItemImageRv)?.setOnTouchListener(TouchClickListener(holder))

        }
    }

    /**
     * 图片列表抬起时转为整个条目的点击
     */
    private class TouchClickListener(private val holder: BaseViewHolder?): View.OnTouchListener {
        /**
         * Returning false leaves the touch unconsumed, so the grid still handles the event; on
         * ACTION_UP the row's own click is fired as well.
         */
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) {
                holder?.getItemView()?.performClick()
            }
            return false
        }
    }
}
