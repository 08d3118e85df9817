/*
 * Binds one deposit option row: its title and hint text, a default rounded background with a grey
 * arrow, and, when the option asks for it, a promotional background and a recommend badge loaded
 * through ImageLoader. DepositTitleAdapter creates one of these adapters for each group, so these
 * rows sit inside a group row.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse.ContentBean
import com.dalribex.mebikeapp.imageloader.ImageLoader

/**
 * 显示押金选项Item的Adapter
 */
class DepositItemAdapter(private val itemContext: Context, mData: ArrayList<ContentBean>)
    : BaseRecyclerAdapter<ContentBean>(itemContext, mData, R.layout.item_recharge_deposit) {

    /**
     * Every bind first restores the default background, text colours and arrow, and hides the
     * badge. Only then does it apply any promoted styling, so a recycled row never keeps the look
     * of the option it showed before.
     */
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<ContentBean>?, position: Int) {
        holder?.setText2(R.id.faceAuthExemptDepositTitle, list?.get(position)?.title)
        holder?.setText2(R.id.faceAuthIntegralTextView, list?.get(position)?.lines)//提示信息
        val backgroundImageView = holder?.getRootView()?.findViewById<ImageView>(R.id.backgroundImageView)//设置背景图
        backgroundImageView?.setImageResource(R.drawable.radius_white_stroke_line_color)
        holder?.setTextColor2(R.id.faceAuthExemptDepositTitle, ContextCompat.getColor(itemContext, R.color.text_first_color))
        holder?.setTextColor2(R.id.faceAuthIntegralTextView, ContextCompat.getColor(itemContext, R.color.text_third_color))
        holder?.setImageResource2(R.id.faceAuthExemptDepositSelectStatusImageView, R.mipmap.right_arrows_gray)
        // Only showPromoteBgd equal to 1 switches to the image background. In that case the hint
        // text also takes the first-level colour, replacing the third-level colour set above.
        if (list?.get(position)?.showPromoteBgd == 1) {
            ImageLoader.displayResource(backgroundImageView, 5, R.mipmap.deposit_item_bg, 15)
            holder?.setTextColor2(R.id.faceAuthExemptDepositTitle, ContextCompat.getColor(itemContext, R.color.text_first_color))
            holder?.setTextColor2(R.id.faceAuthIntegralTextView, ContextCompat.getColor(itemContext, R.color.text_first_color))
        }
        holder?.setVisible(R.id.recommendImageView, false)
        // The badge stays hidden unless promoteIcon is non-empty; a null or empty icon leaves the
        // row without it.
        if (!TextUtils.isEmpty(list?.get(position)?.promoteIcon)) {
            val recommendImageView = holder?.getRootView()?.findViewById<ImageView>(R.id.recommendImageView)
            recommendImageView?.visibility = View.VISIBLE
            ImageLoader.displayUrl(recommendImageView, 5, list?.get(position)?.promoteIcon, 9)
        }
    }
}
