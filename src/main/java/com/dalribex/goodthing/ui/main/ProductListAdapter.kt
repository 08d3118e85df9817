/*
 * Fills each product list item with its image, price, formatted like count, like state, title and
 * an optional coupon badge. Taps on the praise view are passed by position to itemClickListener
 * for the host to handle. Taps on the shop view start an activity for the item's purchaseLink from
 * the adapter's context.
 */
package com.dalribex.goodthing.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.dalribex.goodthing.R
import com.dalribex.goodthing.data.bean.ProdListBean
import com.velnono.base.adapter.CommonViewHolder
import com.velnono.base.adapter.HeaderFooterAdapter
import com.velnono.base.util.AppInstallUtil
import com.velnono.base.util.NumberFormatUtil

class ProductListAdapter(val context: Context, mData: MutableList<ProdListBean>?) : HeaderFooterAdapter<ProdListBean>(context, mData, R.layout.item_main_list) {

    /**
     * Receives the bound position when the praise view is tapped; while it is null, such taps do
     * nothing.
     */
    var itemClickListener: ((position:Int)->Unit)? = null

    override fun bindItem(holder: CommonViewHolder?, list: MutableList<ProdListBean>?, position: Int) {
        // A null list leaves bean null, so the whole bind is skipped and the holder keeps its
        // previous content.
        val bean = if (list != null) { list[position] } else { null }
        bean?.apply {
            holder?.apply {
                loadImage(R.id.backgroundImageView, videoScreenshotUrl, R.color.color_edeef0)
                setText(R.id.shopPriceTextView, currentPriceStr)
                setText(R.id.praiseCountTextView, NumberFormatUtil.formatCount(likesNum.toString(), false))
                // The unliked icon is set first and replaced only when whetherLike is exactly 1,
                // so a recycled holder never keeps a liked icon from an earlier item.
                setImageResource3(R.id.praiseIcon, R.mipmap.icon_praise_no)
                if (whetherLike == 1)
                    setImageResource3(R.id.praiseIcon, R.mipmap.icon_praise_yes)
                setText(R.id.contentTextView, prodTitle)
                // The lambda captures the position passed to this bind, so it reports the index as
                // it was at binding time, not at tap time.
                getConvertView()?.findViewById<ImageView>(R.id.praiseView)?.setOnClickListener {
                    itemClickListener?.invoke(position)
                }
                getConvertView()?.findViewById<ImageView>(R.id.shopView)?.setOnClickListener {
                    if (AppInstallUtil.isPackageInstalled("")) {
                        val intent = context.packageManager.getLaunchIntentForPackage("")
                        intent?.action = Intent.ACTION_VIEW
                        val url = Uri.parse(purchaseLink)
                        intent?.data = url
                        intent?.setClassName("", "com.taobao.tao.detail.activity.DetailActivity")
                        context.startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(purchaseLink)
                        context.startActivity(intent)
                    }
                }
                // All three coupon views are hidden first and shown together only when couponClerk
                // is non-null and non-empty, which clears any badge left on a recycled holder.
                setVisible(R.id.couponsBackground, false)
                setVisible(R.id.couponsIntroduceTextView, false)
                setVisible(R.id.giftBoxIcon, false)
                couponClerk?.let {
                    if (couponClerk.isNotEmpty()) {
                        setVisible(R.id.couponsBackground, true)
                        setVisible(R.id.couponsIntroduceTextView, true)
                        setVisible(R.id.giftBoxIcon, true)
                        setText(R.id.couponsIntroduceTextView, couponClerk)
                    }
                }
            }
        }
    }

}
