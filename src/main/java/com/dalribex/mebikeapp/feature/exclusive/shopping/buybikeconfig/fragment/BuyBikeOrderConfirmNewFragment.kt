/*
 * Renders the order-confirmation step of a bike purchase, reading all order data from the hosting
 * BuyBikeConfigActivity through dispatchLoadToChildren and writing the user's choices back to it.
 * initData wires the clicks, marks the first pay option and tab 1, and runs
 * dispatchVisibleToChildren, which loadData repeats to refresh price, goods, take-type tabs and
 * coupon text. The three tabs each own a panel; selectType swaps them with slide animations and
 * reports the tab number through setPayMode. hasBackAddress, selectedType and protocolChecked are
 * the state the pay button checks, in order, before it opens the pay-type dialog. Public methods
 * push an address, a new total or coupon text into the views.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.fragment_shopping_order_confirm.*

class BuyBikeOrderConfirmNewFragment : BaseLazyLoadFragment() {

    // Holds the value last picked in the pay-type dialog; it is written only in that dialog's
    // callback.
    private var payType: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_shopping_order_confirm
    }

    override fun isReloadEnabled(): Boolean = true


    // Becomes true once showBackAddress has run; tab 1 then shows the filled address panel instead
    // of the empty one, and the pay button no longer asks for an address.
    private var hasBackAddress = false
    // The tab shown last; 0 means none yet, so the first selectType call always gets past its
    // same-tab guard.
    private var lastSelectedType = 0
    private var totalMoney = 0.0
    // Start value for the next money animation; 0.0 until setTotalMoney first runs, so the first
    // animation counts up from zero.
    private var lastTotalMoney = 0.0
    // Starts true, so the first tap on the check icon unchecks the agreement and blocks payment.
    private var protocolChecked = true
    // Starts at 1 to match the selectType(1) in initData; the pay button reads it to decide
    // whether an address is required.
    private var selectedType = 1


    // Any value other than 1 marks the second option. The choice is also passed to the activity,
    // so the icons and setProductKind stay in step.
    private fun updatePayTypeSelection(payType: Int) {
        if (payType == 1) {
            wechatSelectImageView.setImageResource(R.mipmap.selected_icon)
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon)
        } else {
            aliSelectImageView.setImageResource(R.mipmap.selected_icon)
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon)
        }
        dispatchLoadToChildren()?.setProductKind(payType)
    }


    override fun initData() {
        paymentTitleTextView.visibility = View.GONE
        buyBikeBottomViewOkTv.text = "立即支付"
        // Assigning the flags replaces any others on the paint and leaves the protocol link only
        // underlined.
        orderConfirmCheckProtocolTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        //支付方式
        updatePayTypeSelection(1)
        // The views registered here are exactly the ones onViewClick dispatches on; a view left
        // out here gets no click handling.
        setThrottledClickListener(wechatPayLayout, 1)
        setThrottledClickListener(aliPayLayout, 1)
        setThrottledClickListener(buyBikeBottomViewOkTv, 1)
        setThrottledClickListener(orderConfirmTypeOneTv, 1)
        setThrottledClickListener(orderConfirmTypeTwoTv, 1)
        setThrottledClickListener(orderConfirmTypeThreeTv, 1)
        setThrottledClickListener(orderConfirmTypeOneNoneConsl, 1)
        setThrottledClickListener(orderConfirmTypeOneConsl, 1)
        setThrottledClickListener(orderConfirmTypeTwoConsl, 1)
        setThrottledClickListener(orderConfirmTypeThirdConsl, 1)
        setThrottledClickListener(orderConfirmCheckProtocolIv, 1)
        setThrottledClickListener(orderConfirmCheckProtocolTv, 1)
        setThrottledClickListener(orderConfirmCouponConsl, 1)

        dispatchVisibleToChildren()
        // Runs after dispatchVisibleToChildren has revealed the tab buttons, and passes the guard
        // because lastSelectedType is still 0.
        selectType(1)
    }

    override fun loadData() {
        // Repeats the refresh from initData without touching the chosen tab or pay option.
        dispatchVisibleToChildren()
    }


    fun dispatchLoadToChildren(): BuyBikeConfigActivity? {
        // Every call goes back to the hosting activity, which keeps the order state; this fragment
        // stores almost none of it.
        return activity as BuyBikeConfigActivity
    }

    fun dispatchVisibleToChildren() {
        // The coupon count is requested for the current packages before the price is recalculated.
        // Then orderConfirm is read, so the totals shown reflect that calculation.
        dispatchLoadToChildren()?.loadCouponData()
        dispatchLoadToChildren()?.calculatePrice(false)

        dispatchLoadToChildren()?.getOrderConfirm()?.let {
            // Shows the total as "￥" plus the Double's string form, so 1999.0 appears as
            // "￥1999.0".
            buyBikeBottomViewMoneyTv.text = "￥" + it.totalMoney.toString()
            ImageLoader.loadImage(goodsImageIv, it.bikeImgUrl)
            goodsTitleTv.text = it.title
            goodsMoney.text = it.color

            // A new layout manager and adapter are built on every refresh, so the list always
            // matches the latest listData.
            orderConfirmRecyclerView.setLayoutManager(LinearLayoutManager(activity))
            orderConfirmRecyclerView.setAdapter(OrderConfirmAdapter(activity, it.listData, R.layout.item_order_confrim_info))
        }

        // The send-type area appears only if the config carries a takeType list. Tags 1 to 3 each
        // reveal one tab and other tags are ignored. Nothing is hidden here, so tabs shown earlier
        // stay visible.
        dispatchLoadToChildren()?.getBikeConfigData()?.takeType?.let {
            sendTypeConsl.visibility = View.VISIBLE
            for (takeTypeBean in it) {
                when (takeTypeBean.tag) {
                    1 -> {
                        orderConfirmTypeOneTv.visibility = View.VISIBLE
                    }
                    2 -> {
                        orderConfirmTypeTwoTv.visibility = View.VISIBLE
                    }
                    3 -> {
                        orderConfirmTypeThreeTv.visibility = View.VISIBLE
                    }
                }
            }
        }

        // A coupon id of -1 means no coupon is chosen, so the default coupon line from the config
        // is shown; Color.parseColor needs a form such as "#RRGGBB".
        if (dispatchLoadToChildren()?.getSelectedCouponId() == -1) {
            dispatchLoadToChildren()?.getBikeConfigData()?.coupons?.let {
                orderConfirmCouponDescTv.text = it.title
                orderConfirmCouponDescTv.setTextColor(Color.parseColor(it.color))
            }
        }
    }

    // Fills the coupon line from getCouponData, using that coupon's own title and color.
    fun isParentHidden() {
        dispatchLoadToChildren()?.getCouponData()?.let {
            orderConfirmCouponDescTv.text = "${it.title}"
            orderConfirmCouponDescTv.setTextColor(Color.parseColor(it.color))
        }
    }

    // Coupon type 8 shows the activity's amount string as it is; any other type, or null, shows a
    // minus amount, e.g. 20 becomes "-￥20". Both use the focus text color.
    fun isParentUserVisible() {
        dispatchLoadToChildren()?.let {
            val couponType = it.getCouponType()
            if (couponType != null && couponType == 8) {
                orderConfirmCouponDescTv.text = "${it.getCouponAmountStr()}"
            } else {
                orderConfirmCouponDescTv.text = "-￥" + it.getCouponAmount()
            }
            orderConfirmCouponDescTv.setTextColor(ResourceUtils.getColor(R.color.focus_text_color))
        }
    }

    // Name and phone share one line, separated by two spaces. The filled panel is shown and the
    // empty one hidden at once, and hasBackAddress makes later tab switches keep that choice.
    fun showBackAddress(address: String, name: String, phone: String) {
        hasBackAddress = true
        orderConfirmTypeOneTitleTv.text = "$name  $phone"
        orderConfirmTypeOneDescTv.text = address
        orderConfirmTypeOneConsl.visibility = View.VISIBLE
        orderConfirmTypeOneNoneConsl.visibility = View.INVISIBLE
    }

    // The text is set at once to the new total while the counter animates from the previous total,
    // e.g. from 1999.0 to 1899.0 over 600 ms; lastTotalMoney is updated last so the next change
    // starts from here.
    fun setTotalMoney(totalMoney: Double) {
        this.totalMoney = totalMoney
        buyBikeBottomViewMoneyTv.text = "￥" + this.totalMoney.toString()
        buyBikeBottomViewMoneyChangeTv.start(lastTotalMoney.toFloat(), this.totalMoney.toFloat())
        buyBikeBottomViewMoneyChangeTv.setDuration(600)
        buyBikeBottomViewMoneyChangeTv.play()
        lastTotalMoney = this.totalMoney
    }

    fun selectType(selectType: Int) {
        // Tapping the tab already shown does nothing, which avoids replaying the animations.
        if (selectType == lastSelectedType) {
            return
        }
        this.selectedType = selectType

        val enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_left)
        val exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_right)
        // repeatCount 1 plays each 200 ms animation twice, about 400 ms in all.
        exitAnimation.repeatCount = 1
        exitAnimation.duration = 200
        enterAnimation.repeatCount = 1
        enterAnimation.duration = 200

        // 重置所有类型选择状态
        orderConfirmTypeOneTv.setTextColor(ResourceUtils.getColor(R.color.text_second_color))
        orderConfirmTypeTwoTv.setTextColor(ResourceUtils.getColor(R.color.text_second_color))
        orderConfirmTypeThreeTv.setTextColor(ResourceUtils.getColor(R.color.text_second_color))

        orderConfirmTypeOneTv.setBackgroundResource(R.drawable.d_radius_button_bg_select)
        orderConfirmTypeTwoTv.setBackgroundResource(R.drawable.d_radius_button_bg_select)
        orderConfirmTypeThreeTv.setBackgroundResource(R.drawable.d_radius_button_bg_select)

        // All four panels are hidden before the new one is shown; a value outside 1 to 3 leaves
        // every panel hidden and calls no setPayMode.
        orderConfirmTypeOneConsl.visibility = View.INVISIBLE
        orderConfirmTypeOneNoneConsl.visibility = View.INVISIBLE
        orderConfirmTypeTwoConsl.visibility = View.INVISIBLE
        orderConfirmTypeThirdConsl.visibility = View.INVISIBLE

        // 执行退出动画
        when (lastSelectedType) {
            // The exit animation goes to whichever tab-1 panel hasBackAddress says was showing.
            1 -> if (hasBackAddress) {
                orderConfirmTypeOneConsl.startAnimation(exitAnimation)
            } else {
                orderConfirmTypeOneNoneConsl.startAnimation(exitAnimation)
            }
            2 -> orderConfirmTypeTwoConsl.startAnimation(exitAnimation)
            3 -> orderConfirmTypeThirdConsl.startAnimation(exitAnimation)
        }

        // 选择新类型并执行进入动画
        when (selectType) {
            1 -> {
                if (hasBackAddress) {
                    orderConfirmTypeOneConsl.visibility = View.VISIBLE
                    orderConfirmTypeOneConsl.startAnimation(enterAnimation)
                } else {
                    orderConfirmTypeOneNoneConsl.visibility = View.VISIBLE
                    orderConfirmTypeOneNoneConsl.startAnimation(enterAnimation)
                }
                orderConfirmTypeOneTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                orderConfirmTypeOneTv.setBackgroundResource(R.drawable.a_radius_button_bg_unselect)
                // The tab number, 1 to 3, is what setPayMode receives.
                dispatchLoadToChildren()?.setPayMode(1)
            }
            2 -> {
                orderConfirmTypeTwoTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                orderConfirmTypeTwoTv.setBackgroundResource(R.drawable.a_radius_button_bg_unselect)
                orderConfirmTypeTwoConsl.visibility = View.VISIBLE
                orderConfirmTypeTwoConsl.startAnimation(enterAnimation)
                dispatchLoadToChildren()?.setPayMode(2)
            }
            3 -> {
                orderConfirmTypeThreeTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                orderConfirmTypeThreeTv.setBackgroundResource(R.drawable.a_radius_button_bg_unselect)
                orderConfirmTypeThirdConsl.visibility = View.VISIBLE
                orderConfirmTypeThirdConsl.startAnimation(enterAnimation)
                dispatchLoadToChildren()?.setPayMode(3)
            }
        }

        // Only set at the end, so the exit animation above still used the previous tab.
        lastSelectedType = this.selectedType
    }


    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        when (v) {
            wechatPayLayout -> updatePayTypeSelection(1)
            aliPayLayout -> updatePayTypeSelection(2)
            // Checks run in order and stop at the first failure: agreement, then address, then
            // certification, and only then the pay dialog.
            buyBikeBottomViewOkTv -> {
                // 检查协议是否勾选
                if (!protocolChecked) {
                    ToastUtils.showLibToast(getActivity(), "请查看并同意购买协议")
                    return
                }

                // When getJumpType() is 1 no address is demanded; a null result counts as not 1,
                // so the check stays on.
                val shouldCheckAddress = dispatchLoadToChildren()?.getJumpType() != 1
                if (shouldCheckAddress && selectedType == 1 && !hasBackAddress) {
                    ToastUtils.showLibToast(getActivity(), "请填写送货上门地址")
                    return
                }
                // Certification comes before the dialog; while it is needed, the tap hands off to
                // checkAuthentication and no dialog opens.
                if (dispatchLoadToChildren()?.isNeedCertificate() == true) {
                    dispatchLoadToChildren()?.checkAuthentication()
                    return
                }
                // 选择支付方式
                val selectPayTypeDialog = SelectPayTypeDialog()
                selectPayTypeDialog.setCallback(object : SelectPayTypeDialog.PayTypeListener {
                    // The chosen type is stored and passed to setProductKind before
                    // showPermissionDeniedDialog runs on the activity.
                    override fun onPay(payType: Int) {
                        this@BuyBikeOrderConfirmNewFragment.payType = payType
                        dispatchLoadToChildren()?.setProductKind(payType)
                        dispatchLoadToChildren()?.showPermissionDeniedDialog()
                    }
                })
                selectPayTypeDialog.show(childFragmentManager, "selectPayTypeDialog")
            }
            // Both tab-1 panels open the address form, passing 66 and the activity's current
            // take-address values.
            orderConfirmTypeOneConsl, orderConfirmTypeOneNoneConsl -> {
                InputBackAddressActivity.start(
                    (activity as BuyBikeConfigActivity),
                    66,
                    dispatchLoadToChildren()?.getTakeUserAddr(),
                    dispatchLoadToChildren()?.getTakeUserName(),
                    dispatchLoadToChildren()?.getTakeUserPhone(),
                    dispatchLoadToChildren()?.getTakeUserAddrRemarks(),
                    dispatchLoadToChildren()?.getTakeLatitude(),
                    dispatchLoadToChildren()?.getTakeLongitude()
                )
            }
            orderConfirmTypeTwoConsl -> {
                // The product id is turned into a Long here; a missing id stays null.
                NearBikeActivity.start(
                    activity as Activity,
                    null,
                    Bundle(),
                    0,
                    dispatchLoadToChildren()?.getProductId()?.toLong(),
                    dispatchLoadToChildren()?.getProductColorId()
                )
            }
            orderConfirmTypeThirdConsl -> {
                activity?.let { NearShopActivity.start(it) }
            }
            orderConfirmTypeOneTv -> selectType(1)
            orderConfirmTypeTwoTv -> selectType(2)
            orderConfirmTypeThreeTv -> selectType(3)
            orderConfirmCheckProtocolIv -> {
                protocolChecked = !protocolChecked
                if (protocolChecked)
                    orderConfirmCheckProtocolIv.setBackgroundResource(R.mipmap.selected_icon)
                else
                    orderConfirmCheckProtocolIv.setBackgroundResource(R.mipmap.unselected_icon)

            }
            // Opens the page at the config's protocolUrl with an empty title.
            orderConfirmCheckProtocolTv -> {
                ActivityNavigator.openWebPage(
                    activity, "",
                    dispatchLoadToChildren()?.getBikeConfigData()?.protocolUrl
                )
            }
            orderConfirmCouponConsl -> {
                // Passes the selected coupon id and the package and sell-way ids, with 77, 3 and
                // 0.0 as given.
                SelectCouponActivity.start(
                    getActivity()!!,
                    77,
                    dispatchLoadToChildren()?.getSelectedCouponId(),
                    3,
                    0.0,
                    dispatchLoadToChildren()?.getPackageItemIds(),
                    dispatchLoadToChildren()?.getSellWayId()
                )
            }
        }
    }


}
