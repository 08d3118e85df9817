/*
 * Binds each ProdListBean to a full-page item_tik_tok view. Every bind preloads the item's video
 * through ProxyCache and fills in the counts, title, prices, like icon, cover, seal and coupon
 * text, then sets the taps. Comment and like taps pass the bound position to commentClickListener
 * and praiseClickListener, which the host sets; a tap on the product area opens the purchase link
 * through PurchaseClickListener. PlayViewHolder looks its views up once and stores itself as the
 * item view's tag, so code that holds only the view can reach the holder and its itemPosition.
 */
package com.dalribex.goodthing.ui.play

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.goodthing.R
import com.dalribex.goodthing.cache.ProxyCache
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.widget.play.TikTokView
import com.bumptech.glide.Glide
import com.velnono.base.util.AppInstallUtil
import com.velnono.base.util.numberViewShow
import com.umeng.analytics.MobclickAgent

/**
 * A null list shows as empty: getItemCount returns 0, so onBindViewHolder is never called for it.
 */
class PlayAdapter(private val items: List<ProdListBean>?) :
    RecyclerView.Adapter<PlayAdapter.PlayViewHolder>() {

    /**
     * Both callbacks receive the position captured at the last bind of the tapped page; while they
     * are null, the taps do nothing.
     */
    var commentClickListener: ((Int) -> Unit)? = null
    var praiseClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_tik_tok,
            parent,
            false
        )
        return PlayViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PlayViewHolder, position: Int) {
        val context = holder.itemView.context
        val prodListBean: ProdListBean? = items?.get(position)
        if (prodListBean != null) {
            // The preload request carries both the video URL and the page position.
            ProxyCache.getInstance(context).preload(prodListBean.videoUrl, position)
            holder.commentCountTextView?.text = prodListBean.commentsNum.toString()
                .numberViewShow(false)
            holder.praiseCountTextView?.text = prodListBean.likesNum.toString().numberViewShow(false)
            holder.contentTextView?.text = prodListBean.prodTitle
            holder.curPriceTextView?.text = prodListBean.currentPriceStr
            holder.oldPriceTextView?.text = prodListBean.originalPriceStr
            // Assigning flags replaces every other paint flag, anti-aliasing included, which is
            // why the next line turns anti-aliasing back on.
            holder.oldPriceTextView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG //设置中划线并加清晰
            holder.oldPriceTextView?.paint?.isAntiAlias = true //设置抗锯齿
            // Only whetherLike == 1 counts as liked; any other value shows the not-liked icon.
            if (prodListBean.whetherLike == 1) holder.praiseIconImageView?.setImageResource(R.mipmap.play_praise_yes_icon) else holder.praiseIconImageView?.setImageResource(
                R.mipmap.play_praise_no_icon
            )
            holder.commentButton?.setOnClickListener {
                commentClickListener?.invoke(position)
            }
            holder.praiseButton?.setOnClickListener {
                praiseClickListener?.invoke(position)
            }
            // A new listener is made on each bind and holds this bean, so a recycled page opens
            // the link of the product it now shows.
            holder.shopBackground?.setOnClickListener(PurchaseClickListener(context, prodListBean))
            // The !! requires the TikTokView in the layout to contain iv_thumb; the placeholder
            // color shows until the screenshot loads.
            Glide.with(context).load(prodListBean.videoScreenshotUrl).placeholder(R.color.color_1b1c1d).centerInside().into(holder.thumbImageView!!)
            // Holders are recycled, so the seal is hidden first; otherwise a page once bound to a
            // product with a seal would keep showing it for one without.
            holder.sealImageView?.visibility = View.GONE
            if (!TextUtils.isEmpty(prodListBean.sealUrl)) {
                holder.sealImageView?.visibility = View.VISIBLE
                Glide.with(context)
                    .load(prodListBean.sealUrl)
                    .into(holder.sealImageView!!)
            }
            // The coupon group gets the same reset: all three views are hidden, then shown
            // together only when couponClerk is non-empty.
            holder.couponsBackground?.visibility = View.GONE
            holder.giftBoxIcon?.visibility = View.GONE
            holder.couponsIntroduceTextView?.visibility = View.GONE
            if (!TextUtils.isEmpty(prodListBean.couponClerk)) {
                holder.couponsBackground?.visibility = View.VISIBLE
                holder.giftBoxIcon?.visibility = View.VISIBLE
                holder.couponsIntroduceTextView?.visibility = View.VISIBLE
                holder.couponsIntroduceTextView?.text = prodListBean.couponClerk
            }
            // Recorded so that code finding the holder through the item view's tag knows which
            // item it shows.
            holder.itemPosition = position
        }
    }

    class PlayViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Most views are searched inside tikTokView, while the coupon views and container are
         * searched in the whole item; findViewById gives null for an absent id, which is why every
         * field is nullable.
         */
        val tikTokView: TikTokView? = itemView.findViewById(R.id.tikTokView)
        val thumbImageView: ImageView? = tikTokView?.findViewById(R.id.iv_thumb)
        val praiseCountTextView: TextView? =
            tikTokView?.findViewById(R.id.praiseCountTextView) //点赞数
        val praiseButton: ImageView? = tikTokView?.findViewById(R.id.praiseButton)
        val commentButton: ImageView? = tikTokView?.findViewById(R.id.commentButton) //评论按钮
        val praiseIconImageView: ImageView? =
            tikTokView?.findViewById(R.id.praiseIconImageView) //点赞按钮
        val commentCountTextView: TextView? =
            tikTokView?.findViewById(R.id.commentCountTextView) //评论数
        val contentTextView: TextView? = tikTokView?.findViewById(R.id.contentTextView) //标题
        val shopBackground: ImageView? = tikTokView?.findViewById(R.id.shopBackground) //商品
        val curPriceTextView: TextView? =
            tikTokView?.findViewById(R.id.curPriceTextView) //现价
        val oldPriceTextView: TextView? =
            tikTokView?.findViewById(R.id.oldPriceTextView) //原价
        val sealImageView: ImageView? = tikTokView?.findViewById(R.id.sealImageView)
        val couponsBackground: ImageView? = itemView.findViewById(R.id.couponsBackground)
        val giftBoxIcon: ImageView? = itemView.findViewById(R.id.giftBoxIcon)
        val couponsIntroduceTextView: TextView? =
            itemView.findViewById(R.id.couponsIntroduceTextView)
        val container: FrameLayout? = itemView.findViewById(R.id.container)
        var itemPosition = 0

        init {
            // Lets code that has only the item view cast its tag back to this holder.
            itemView.tag = this
        }
    }

    private class PurchaseClickListener(private val context: Context, private val bean: ProdListBean) : View.OnClickListener {
        override fun onClick(view: View) {
            // Records a ClickToBuy analytics event on every tap, before either branch runs.
            MobclickAgent.onEvent(context, "ClickToBuy")
            val packageName = ""
            // When this check passes, the purchase link is sent as VIEW data to a fixed activity
            // class inside packageName; otherwise an implicit VIEW intent lets the system pick a
            // handler for the link.
            if (AppInstallUtil.isPackageInstalled("")) {
                val intent = context.packageManager
                    .getLaunchIntentForPackage(packageName)
                intent?.action = "android.intent.action.VIEW"
                val uri = Uri.parse(bean.purchaseLink)
                intent?.data = uri //把购买链接字符串转化成Uri格式
                intent?.setClassName(
                    packageName,
                    "com.taobao.tao.detail.activity.DetailActivity"
                )
                context.startActivity(intent)
            } else {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(bean.purchaseLink)
                context.startActivity(intent)
            }
        }

    }


}
