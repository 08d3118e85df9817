/*
 * Binds each coupon row into the item_coupons layout, and the mode given at construction picks one
 * of two presentations. Mode 1 shows a selection icon that reflects isChecked and greys out
 * coupons that are unavailable or expired. Mode 0 shows the "to use" action, styles the row by
 * expiry and loads bean.imgUrl into the outTimeIv badge. Both modes rebuild the bean's infoShow
 * list from info and hand it to a nested CouponsTipsAdapter. Both also register child clicks on
 * toUseTv and expandIv with the row position.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class CouponsAdapter : BaseRecyclerAdapter<CouponsResponse.DataBean.UserCouponListBean> {

    /**
     * Kept so that every bind can create the nested tips adapter and its LinearLayoutManager.
     */
    private val context: Context

    /**
     * Only 0 and 1 have styling branches below. Null or any other value skips both branches, so
     * those views keep whatever visibility and colours they already had.
     */
    private var mode: Int? = 0

    /**
     * 优惠券列表
     *
     *  mode  列表的类型
     *   0  优惠券中心的优惠券列表
     *   1  用户下单前的优惠券列表
     */
    constructor(context: Context, data: ArrayList<CouponsResponse.DataBean.UserCouponListBean>, mode: Int? = 0, type: Int? = -1) : super(context, data, R.layout.item_coupons) {
        this.context = context
        // Defaults to 0 when the caller passes nothing.
        this.mode = mode
    }


    /**
     * Fills one row. Text fields are set for every mode, then the mode branch styles the row. The
     * tips block and the click wiring run last for every mode.
     */
    override fun bindItem(holder: BaseViewHolder?, data: MutableList<CouponsResponse.DataBean.UserCouponListBean>?, position: Int) {
        data?.let {
            // Position must index into data; there is no bounds check here.
            val bean = data[position]
            bean?.let {
                //优惠金额的名称
                holder?.setText(R.id.couponsAmountTv, bean.amountStr)
                //优惠条件，使用规则
                holder?.setText(R.id.couponsConditionsTv, bean.backgroundInfo)
                //优惠券的标题
                holder?.setText(R.id.couponsTitleTv, bean.title)
                //优惠券的时间
                holder?.setText(R.id.couponsTimeTv, bean.startTime + bean.endTime)

                //mode  列表的类型
                //   0  优惠券中心的优惠券列表
                //   1  用户下单前的优惠券列表
                if (mode != null && mode == 1) {
                    //去使用
                    holder?.setVisible(R.id.toUseTv, false)
                    //选中图标
                    holder?.setVisible(R.id.selectButtonIv, true)
                    //优惠劵是否过时的、过期的 图标
                    holder?.setVisible(R.id.outTimeIv, false)

                    // Picks selected_icon or unselected_icon from the bean's isChecked flag on
                    // every bind.
                    if (bean.isChecked) {
                        //选中状态
                        holder?.setImageResource(R.id.selectButtonIv, R.mipmap.selected_icon)
                    } else {
                        holder?.setImageResource(R.id.selectButtonIv, R.mipmap.unselected_icon)
                    }

                    //优惠券是否可以用状态
                    if (bean.isAvailable == 1) {//可以使用
                        //优惠金额的名称
                        holder?.setTextColor(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.focus_text_color))
                        //优惠券的标题
                        holder?.setTextColor(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_first_color))
                        //优惠券的时间
                        holder?.setTextColor(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_first_color))
                        //选中
                        holder?.setVisible(R.id.selectButtonIv, true)
                    }

                    // This check runs after the availability block, so it wins. For example, a
                    // coupon with isAvailable 1 and isExpired 1 first gets normal colours and a
                    // visible icon, then ends with the icon hidden and text_third_color.
                    if (bean.isAvailable == 0 || bean.isExpired == 1) {//不能使用
                        holder?.setVisible(R.id.selectButtonIv, false)

                        //优惠金额的名称
                        holder?.setTextColor(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.text_third_color))
                        //优惠券的标题
                        holder?.setTextColor(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_third_color))
                        //优惠券的时间
                        holder?.setTextColor(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_third_color))
                    }
                }

                // The coupon-center list has no selection icon and relies on expiry state instead
                // of availability.
                if (mode != null && mode == 0) {
                    //去使用
                    holder?.setVisible(R.id.toUseTv, true)
                    //选中图标
                    holder?.setVisible(R.id.selectButtonIv, false)

                    // Only isExpired 0 counts as unexpired; any other value takes the expired
                    // styling below.
                    if (bean.isExpired == 0) {//未过期
                        //去使用
                        holder?.setVisible(R.id.toUseTv, true)

                        //设置状态未过期的样式
                        //优惠金额的名称
                        holder?.setTextColor(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.focus_text_color))
                        //优惠券的规则
                        holder?.setTextColor(R.id.couponsConditionsTv, ResourceUtils.getColor(R.color.text_second_color))

                        //优惠券的标题
                        holder?.setTextColor(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_first_color))
                        //优惠券的时间
                        holder?.setTextColor(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_first_color))

                        // The badge is shown for unexpired coupons only when isExpireSoon is 1,
                        // and it uses the same imgUrl field as the expired badge.
                        if (bean.isExpireSoon == 1) {//即将过期，显示即将过期图标
                            holder?.setVisible(R.id.outTimeIv, true)
                            holder?.loadImageUrl(R.id.outTimeIv, bean.imgUrl)
                        } else {
                            holder?.setVisible(R.id.outTimeIv, false)
                        }
                    } else {
                        //已经过期
                        //显示过期图标
                        holder?.setVisible(R.id.outTimeIv, true)
                        //去使用
                        holder?.setVisible(R.id.toUseTv, false)

                        //优惠券过时、未使用、已使用图标
                        holder?.loadImageUrl(R.id.outTimeIv, bean.imgUrl)

                        //优惠金额的名称
                        holder?.setTextColor(R.id.couponsAmountTv, ResourceUtils.getColor(R.color.text_third_color))
                        //优惠券的规则
                        holder?.setTextColor(R.id.couponsConditionsTv, ResourceUtils.getColor(R.color.text_third_color))

                        //优惠券的标题
                        holder?.setTextColor(R.id.couponsTitleTv, ResourceUtils.getColor(R.color.text_third_color))
                        //优惠券的时间
                        holder?.setTextColor(R.id.couponsTimeTv, ResourceUtils.getColor(R.color.text_third_color))
                    }

                    // Hides the conditions line when backgroundInfo is null or empty; this is done
                    // only in mode 0.
                    if (bean.backgroundInfo == null || bean.backgroundInfo.isEmpty()) {
                        holder?.setVisible(R.id.couponsConditionsTv, false)
                    } else {
                        holder?.setVisible(R.id.couponsConditionsTv, true)
                    }
                }


                // 优惠劵的小贴士展示
                if (bean.info == null || bean.info.isEmpty()) {
                    // 信息为空，不展示，不可以展开icon
                    holder?.setVisible(R.id.couponTipsRv, false)
                    // With no tips there is nothing to expand, so the arrow is hidden as well as
                    // the list.
                    holder?.setVisible(R.id.expandIv, false)
                } else {
                    // When isExpend is true, only info[0] is shown with the down arrow. When it is
                    // false, all entries are shown with the up arrow. For example, an info list of
                    // 3 tips shows 1 tip or 3 tips.
                    if (bean.isExpend) {//只显示第一条提示Tips
                        // Clearing infoShow before refilling it keeps repeated binds of the same
                        // row from adding duplicate tips.
                        bean.infoShow.clear()
                        bean.infoShow.add(bean.info[0])

                        holder?.setImageResource(R.id.expandIv, R.mipmap.icon_expend_down)
                    } else {
                        bean.infoShow.clear()
                        bean.infoShow.addAll(bean.info)

                        holder?.setImageResource(R.id.expandIv, R.mipmap.icon_expend_top)
                    }

                    // Both views are set back to visible because a row bound earlier may have
                    // hidden them.
                    holder?.setVisible(R.id.couponTipsRv, true)
                    holder?.setVisible(R.id.expandIv, true)

                    //提示列表
                    val tipAdapter = CouponsTipsAdapter(context, bean.infoShow, bean.isExpend)

                    // Guards the nested list setup so it runs only when a holder is present.
                    if (holder != null) {
                        holder?.setupRecyclerView(R.id.couponTipsRv, LinearLayoutManager(this.context), tipAdapter)
                    }
                }

                //去使用 按钮
                holder?.setOnChildClick(this, R.id.toUseTv, position)
                //展开/收起 箭头
                holder?.setOnChildClick(this, R.id.expandIv, position)
            }
        }
    }
}
