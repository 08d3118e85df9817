/*
 * Binds product rows into a RecyclerView: each row shows a screenshot, price, formatted like
 * count, like icon and an optional coupon strip. Row taps and like taps go to two callback
 * properties, which receive the holder's current adapter position rather than the position at bind
 * time, so indexes stay correct after inserts or removals. The shop button opens the item's
 * purchase link, either inside a named installed app or through any ACTION_VIEW handler. Diffing
 * treats equal prodId as the same item and whole-bean equality as unchanged content.
 */
package com.dalribex.goodthing.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.goodthing.R
import com.dalribex.goodthing.data.bean.ProdListBean
import com.velnono.base.adapter.BaseRecyclerAdapter
import com.velnono.base.adapter.CommonViewHolder
import com.velnono.base.util.AppInstallUtil
import com.velnono.base.util.NumberFormatUtil

/**
 * 优物list页面
 */
class GoodthingProdAdapter(val context: Context) : BaseRecyclerAdapter<ProdListBean>(R.layout.item_main_list) {
    /**
     * Called with the row's adapter position when the like view is tapped; while null, like taps
     * do nothing.
     */
    var praiseClickListener: ((Int) -> Unit)? = null
    /**
     * Called with the row's adapter position when anywhere on the row is tapped; while null, row
     * taps do nothing.
     */
    var itemClickListener: ((Int) -> Unit)? = null

    override fun bindViewHolder(holder: CommonViewHolder, list: MutableList<ProdListBean>?, position: Int) {
        val bean = list?.get(position)
        if (bean != null) {
            holder.loadImage(R.id.backgroundImageView, bean.videoScreenshotUrl, R.color.color_edeef0)
            holder.setText(R.id.shopPriceTextView, bean.currentPriceStr)
            holder.setText(R.id.praiseCountTextView, NumberFormatUtil.formatCount(bean.likesNum.toString(), false))
            // Reset to the not-liked icon first because holders are recycled; otherwise a reused
            // row could keep the previous item's liked icon.
            holder.setImageResource3(R.id.praiseIcon, R.mipmap.icon_praise_no)
            // Only a value of 1 switches to the liked icon; any other value keeps the default.
            if (bean.whetherLike == 1) {
                holder.setImageResource3(R.id.praiseIcon, R.mipmap.icon_praise_yes)
            }
            holder.setText(R.id.contentTextView, bean.prodTitle)
            holder.rootView?.setOnClickListener {
                // A holder that is being removed or not yet laid out reports NO_POSITION, so the
                // callback is skipped rather than given an invalid index.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) itemClickListener?.invoke(holder.bindingAdapterPosition)
            }
            holder.rootView?.findViewById<ImageView>(R.id.praiseView)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) praiseClickListener?.invoke(holder.bindingAdapterPosition)
            }
            //跳转淘宝链接
            holder.rootView?.findViewById<ImageView>(R.id.shopView)?.setOnClickListener {
                val packageName = "" // Package Of App to be launched// 第三方包名
                // When the package is installed, its launch intent is turned into a VIEW of the
                // purchase link aimed at a fixed activity in that package; otherwise a plain VIEW
                // intent lets the system pick a handler.
                if (AppInstallUtil.isPackageInstalled(packageName)) {
                    val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                    intent?.action = Intent.ACTION_VIEW
                    val content_url = Uri.parse(bean.purchaseLink)
                    intent?.data = content_url
                    intent?.setClassName(packageName, "com.taobao.tao.detail.activity.DetailActivity")
                    context.startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(bean.purchaseLink)
                    context.startActivity(intent)
                }
            }
            //优惠券
            holder.setVisible(R.id.couponsBackground, false)
            holder.setVisible(R.id.couponsIntroduceTextView, false)
            holder.setVisible(R.id.giftBoxIcon, false)
            if (bean.couponClerk?.isNotEmpty() == true) {
                holder.setVisible(R.id.couponsBackground, true)
                holder.setVisible(R.id.couponsIntroduceTextView, true)
                holder.setVisible(R.id.giftBoxIcon, true)
                holder.setText(R.id.couponsIntroduceTextView, bean.couponClerk)
            }
        }
    }

    override fun areItemsTheSame(data: MutableList<ProdListBean>, oldItemPosition: Int, newItemPosition: Int): Boolean {
        // mData holds the current list and data the incoming one; matching prodId lets DiffUtil
        // move a row instead of removing and reinserting it.
        return mData[oldItemPosition].prodId == data[newItemPosition].prodId
    }

    override fun areContentsTheSame(data: MutableList<ProdListBean>, oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses the bean's equals; a false result makes DiffUtil rebind that row.
        return mData[oldItemPosition] == data[newItemPosition]
    }

}
