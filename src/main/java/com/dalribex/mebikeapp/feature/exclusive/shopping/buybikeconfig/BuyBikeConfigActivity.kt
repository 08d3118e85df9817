/*
 * Runs a bike purchase flow in one activity that switches between a configuration fragment and an
 * order-confirmation fragment inside a single container. Launch extras fill the order fields, and
 * the presenter loads the purchasable configuration. showBuyConfig stores that configuration and
 * pre-selects required packages and accessories; the fragments then toggle isClick flags through
 * this activity. calculatePrice turns the flags into a total and line items on the shared
 * OrderConfirmBean, and the presenter reads the order back through the BuyBikeConfigView getters.
 * Payment data goes to the WeChat or Alipay payer, while coupon and address choices return through
 * onActivityResult.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.AppFlags
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmBean
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 类描述：购买车辆
 */
open class BuyBikeConfigActivity : BaseActivity(), BuyBikeConfigView, PayResultListener {

    /**
     * calculatePrice subtracts this after summing all items; back navigation and coupon result
     * code 13 reset it to 0.0.
     */
    private var couponAmount = 0.0 //优惠券的优惠金额
    /**
     * -1 means no coupon is selected; back navigation from confirmation and result code 13 restore
     * this value.
     */
    private var couponId = -1 //优惠券id
    private var couponAmountStr = "" //优惠Str
    /**
     * Returned to the presenter as the take type by getTakeType and changed through setPayMode;
     * starts at 1.
     */
    private var payMode = 1
    private var bikeImgUrl = ""
    private var orderNo = ""
    private var bikeTitle = ""
    private var bikeId = 0//车辆id，jumpType=1时，必传
    /**
     * Set by showBuyConfig or setBikeConfigData. The isClick flags inside it are the selection
     * state read by calculatePrice, getAccessoryIds and getPackageItemIds.
     */
    private var bikeConfigData: BuyBikeConfigResponse.DataBean? = null

    //优惠券数据
    private var couponType: Int? = 0// 优惠券类型
    private var couponData: CouponNumPersonalResponse.DataBean? = null

    /**
     * A value of 1 selects the bike-id launch path in onCreateContent and the fixed config title
     * in switchFragment; any other value takes the goods path. It is also reported as the order
     * type.
     */
    private var jumpType = 0
    private var allPrice = 0.0
    private var presenter: BuyBikeConfigPresenterImpl? = null

    /** 商品id  */
    private var goodsId = 0

    private var productId = 0
    private var goodsType = 0
    private var productType = 0


    /**
     * Starts as an unattached placeholder, so the first switchFragment call has something to hide
     * and never matches either real fragment.
     */
    private var currentFragment: Fragment = Fragment()//之前选中fragment
    /**
     * Both fragments are created once and reused, because switchFragment hides and shows them
     * instead of replacing them, so their state survives switching.
     */
    private val buyBikeConfigFragment = BuyBikeConfigFragment()
    private val orderConfirmFragment = BuyBikeOrderConfirmNewFragment()

    override fun attachView(order: BuyBikeConfigPresenter?) {

    }

    override fun getBikeId(): Int {
        return bikeId
    }

    override fun getGoodsId(): Int {
        return goodsId
    }


    /**
     * Channel 1 passes the prepay fields to WechatPay, and channel 2 passes the orderInfo string
     * to AlipayPayer. Any other channel id does nothing, and the result arrives through
     * PayResultListener.
     */
    override fun showPayByOther(data: PayByOtherResponse.DataBean) {
        when (data.payChannelId) {
            1 -> WechatPay.pay(this, data.appid, data.partnerid, data.prepayid,
                    data.wxpackage, data.noncestr, data.timestamp, data.sign)

            2 -> AlipayPayer(this).pay(this, data.orderInfo)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_buy_bike_config


    override fun shouldShowToolbar(): Boolean = true

    override fun getOrderNo(): String = orderNo

    override fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    override fun getTakeLatitude(): Double {
        return takeLatitude
    }

    override fun getTakeLongitude(): Double {
        return takeLongitude
    }

    override fun getTakeUserName(): String = receiverName

    override fun getTakeUserPhone(): String = receiverPhone

    /**
     * Joins the accessoryId of every clicked item across all accessory groups with commas. For
     * example, selected ids 3 and 7 give "3,7", and no selection gives "". Groups with a null or
     * empty list are skipped.
     */
    override fun getAccessoryIds(): String {
        var ids = ""
        if (bikeConfigData != null && bikeConfigData!!.accessoryList != null) {
            for (i in bikeConfigData!!.accessoryList.indices) {
                if (bikeConfigData!!.accessoryList[i].list == null || bikeConfigData!!.accessoryList[i].list.isEmpty()) {
                    continue
                }
                for (j in bikeConfigData!!.accessoryList[i].list.indices) {
                    if (bikeConfigData!!.accessoryList[i].list[j].isClick) {
                        ids = ids + bikeConfigData!!.accessoryList[i].list[j].accessoryId + ","
                    }
                }
            }
        }
        // Drops the trailing comma that the loop leaves after the last id.
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        return ids
    }

    override fun getCouponId(): Int {
        return couponId
    }

    override fun getSellWayId(): Int {
        return productType
    }

    /**
     * The order type sent with the order is the launch jumpType.
     */
    override fun getOrderType(): Int {
        return getJumpType()
    }

    override fun getTakeUserAddr(): String {
        return address

    }

    override fun getTakeUserAddrRemarks(): String {
        return addressDesc

    }

    override fun getTakeType(): Int {
        return payMode
    }

    private var takeLatitude = 0.0
    private var takeLongitude = 0.0

    private var address = ""                  // 提车地址，由上个页面传递
    private var addressDesc = ""              // 提车地址描述，由上个页面传递
    private var receiverName = ""             // 收货人姓名，由上个页面传递
    private var receiverPhone = ""  // 收货人电话，由上个页面传递
    private var productKind = 1
    private var colorId = -1 //商品样式id
    private var certificationTips: String? = null

    //需要认证
    private var needCertificate = false

    /**
     * Every bikePrices entry is added unconditionally, but accessories and package items count
     * only when isClick is set. The coupon is then subtracted, and the result is rounded to two
     * decimals and clamped at zero. For example, bike 3000 + accessory 200 + package item 100 −
     * coupon 150 gives 3150.0. Synchronized because fragments and result handlers can call it.
     */
    @Synchronized
    open fun calculatePrice(showTotalMoney: Boolean): Double {

        allPrice = 0.0
        val items = ArrayList<OrderConfirmItemBean>()
        items.clear()
        //车型
        for (data in bikeConfigData?.bikePrices ?: mutableListOf()) {
            allPrice += data.price
            items.add(OrderConfirmItemBean(data.title, if (data.placeholder.isNullOrEmpty()) "" else "(" + data.placeholder + ")", data.priceText, ""))
        }

        //其他配件
        for (i in bikeConfigData?.accessoryList?.indices ?: 0..0) {
            if (bikeConfigData?.accessoryList?.get(i)?.list == null || bikeConfigData?.accessoryList?.get(i)?.list!!.isEmpty()) continue
            for (j in bikeConfigData?.accessoryList?.get(i)?.list?.indices ?: 0..0) {
                val itemData = bikeConfigData?.accessoryList?.get(i)?.list?.get(j)!!
                if ((bikeConfigData?.accessoryList?.get(i)?.list?.get(j)?.isClick == true)) {
                    allPrice += itemData.currentPrice
                    items.add(OrderConfirmItemBean(bikeConfigData?.accessoryList?.get(i)?.accessoryTypeName, "", itemData.currentPriceText, itemData.description.toString()))
                }
            }
        }

        //套餐
        (bikeConfigData?.packages ?: mutableListOf()).let { packages ->
            for (PP in packages) {
                if (PP.packageItems == null || PP.packageItems.isEmpty()) continue
                for (j in PP.packageItems.indices) {
                    if (PP.packageItems[j].isClick) {
                        val itemData = PP.packageItems[j]
                        allPrice += itemData.currentPrice
                        items.add(OrderConfirmItemBean(PP.packageName, "", itemData.currentPriceText, itemData.description.toString()))
                    }
                }
            }

            // The coupon comes off only after all items are summed, so a discount-coupon amount
            // computed from one package item reduces the whole order.
            allPrice -= couponAmount //抵扣优惠价格
            allPrice = moneyFormat.format(allPrice).toDouble()
            // A coupon larger than the sum would give a negative total, for example 80 − 100,
            // which is clamped to 0.0.
            if (allPrice < 0) {
                allPrice = 0.0
            }

            // The total and line items are stored on the shared bean returned by getOrderConfirm,
            // which is rebuilt on every call.
            getOrderConfirm().totalMoney = allPrice
            getOrderConfirm().listData = items
        }

        // Only the fragment currently shown is told the new total.
        if (showTotalMoney) {
            if (currentFragment is BuyBikeConfigFragment) {
                buyBikeConfigFragment.updateTotalMoney(allPrice)
            }
            if (currentFragment is BuyBikeOrderConfirmNewFragment) {
                orderConfirmFragment.setTotalMoney(allPrice)
            }
        }
        return allPrice
    }


    override fun getGoodsType(): Int {
        return goodsType
    }


    private var orderConfirm: OrderConfirmBean = OrderConfirmBean("", "", "", 0.0, ArrayList<OrderConfirmItemBean>())

    /**
     * 判断认证状态
     */
    fun checkAuthentication(): Boolean {

        // Set to 5 on every call, before the status is checked.
        AppFlags.initialValue = 5
        // Status 4 or 5 shows the certification tips and returns true. Status 1 opens phone
        // certification and status 2 opens one-key login, both returning false. Any other status
        // does nothing and returns false.
        val verifyStatus = AppState.verifyStatus
        when (verifyStatus) {
            4, 5 -> {
                ToastUtils.showToast(this, certificationTips)
                return true
            }
            1 -> {
                ActivityNavigator.openCertificateWithPhone(this, 5, "")
                return false
            }
            2 -> {
                ActivityNavigator.oneKeyLogin(this)
                return false
            }
        }

        return false
    }

    /**
     * Reads the launch extras. jumpType 1 reads only bikeId, while other values read goods id,
     * color, order number, title, image and the speed and power strings. It then seeds the
     * confirmation bean, creates the presenter, starts the config load and shows the config
     * fragment.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        val inteent = intent
        inteent?.let {
            jumpType = it.getIntExtra("jumpType", 0)
            goodsType = it.getIntExtra("goodsType", 0)
            productId = it.getIntExtra("productId", 0)

            productType = it.getIntExtra("productType", 0)
            if (jumpType == 1) {
                bikeId = it.getIntExtra("bikeId", 0)

            } else {
                it.getIntExtra("type", 0)
                goodsId = it.getIntExtra("goodsId", 0)
                colorId = it.getIntExtra("colorId", -1)
                orderNo = it.getStringExtra("orderNo")
                setMaxSpeed(it.getStringExtra("maxSpeed"))
                bikeImgUrl = it.getStringExtra("bikeImgUrl")
                setMaxPower(it.getStringExtra("maxPower"))
                bikeTitle = it.getStringExtra("bikeTitle")

            }
        }
        // On the bike-id path bikeTitle stays "", which lets showBuyConfig later fill the title
        // from the first bike price.
        getOrderConfirm().title = bikeTitle
        getOrderConfirm().bikeImgUrl = bikeImgUrl

        presenter = BuyBikeConfigPresenterImpl(this, this)
        presenter?.loadBuyConfig()
        // Routes clicks on the certificate label to setViewClick, which matches the view to start
        // checkAuthentication.
        setClickListener(findViewById<TextView>(R.id.needCertificateTv), 1)
        //默认第一个fragment
        switchFragment(buyBikeConfigFragment)
    }

    override fun onError(message: String?) {
        ToastUtils.showToast(this, message)
    }

    override fun onSuccess2() {

    }


    /**
     * The "##0.00" pattern gives exactly two fraction digits, for example 12.5 becomes "12.50" and
     * 0.004 becomes "0.00".
     */
    private val moneyFormat = DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US))

    /**
     * The result of checkAuthentication is ignored here; the call only runs its toast or
     * navigation.
     */
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == findViewById<TextView>(R.id.needCertificateTv)) {
            checkAuthentication()
        }
    }


    /**
     * Hides the current fragment. It then adds the target on first use or shows it on later uses,
     * and commits with commitAllowingStateLoss so the switch still goes through after state has
     * been saved. Selecting the same fragment again returns early.
     */
    private fun switchFragment(showFragment: Fragment) {
        if (currentFragment == showFragment) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.hide(currentFragment)
        if (!showFragment.isAdded) {
            fragmentTransaction.add(R.id.buyBikeConfigFrameLayout, showFragment).commitAllowingStateLoss()
        } else {
            fragmentTransaction.show(showFragment).commitAllowingStateLoss()
        }
        // currentFragment must be updated before the title selection and updateCertificateView,
        // because both branch on its type.
        currentFragment = showFragment
        if (currentFragment is BuyBikeConfigFragment) {
            if (1 == jumpType) {
                title = "\u4e13\u4eab\u8f66\u8f86"
            } else {
                title = getOrderConfirm().title
            }
        } else if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            title = "\u8ba2\u5355\u786e\u8ba4"
        }
        updateCertificateView()
    }

    /**
     * On the confirmation screen, verify status 3 hides the label and clears needCertificate. Any
     * other status shows the label and sets needCertificate only when goodsType is 3; otherwise
     * both stay unchanged. On the config screen the label is hidden, but needCertificate is left
     * as it was.
     */
    private fun updateCertificateView() {
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            if (AppState.verifyStatus != 3) {
                if (goodsType == 3) {
                    val viewById = findViewById<TextView>(R.id.needCertificateTv)
                    viewById.visibility = View.VISIBLE
                    needCertificate = true
                }

            } else {
                val viewById = findViewById<TextView>(R.id.needCertificateTv)
                viewById.visibility = View.GONE
                needCertificate = false

            }
        }
        if (currentFragment is BuyBikeConfigFragment) {
            val viewById = findViewById<TextView>(R.id.needCertificateTv)
            viewById.visibility = View.GONE
        }

    }

    /**
     * Backing out of confirmation returns to the config screen and drops the coupon amount and id
     * without recalculating the total. From the config screen the activity exits.
     */
    override fun onBackPressed() {
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            switchFragment(buyBikeConfigFragment)
            couponAmount = 0.0
            couponId = -1
        } else {
            super.exitActivity()
        }
    }

    /**
     * Routes exitActivity through onBackPressed, so any caller of exitActivity gets the same
     * two-step back behaviour.
     */
    override fun exitActivity() {
        onBackPressed()

    }

    /**
     * While confirmation is shown, presenter.cancelOrder runs on every resume. The certificate
     * label is refreshed each time because verifyStatus is re-read from AppState.
     */
    override fun onResume() {
        super.onResume()
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            stopPresenterOrNothing()
        }
        updateCertificateView()
    }


    fun stopPresenterOrNothing() {
        presenter?.cancelOrder()
    }

    fun loadCouponData() {
        presenter?.loadCouponData()
    }

    /**
     * A cancelled order still opens PaySuccessActivity, passing the current orderNo and jumpType.
     */
    override fun onOrderCancelled() {
        PaySuccessActivity.start(this@BuyBikeConfigActivity, orderNo, "", jumpType)
    }


    /**
     * Advances the flow one step. On the config screen it switches to confirmation, and on
     * confirmation it submits the order through the presenter.
     */
    open fun showPermissionDeniedDialog() {
        if (currentFragment is BuyBikeConfigFragment) {
            switchFragment(orderConfirmFragment)
        } else if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            presenter?.submitOrder()
        }
    }

    private var colorSelectPosition = 0

    /**
     * Writes the selection straight into bikeConfigData; it does nothing if the data is not
     * loaded, but out-of-range indices throw. The total only changes at the next calculatePrice
     * call.
     */
    fun setPackageItemClick(fatherPos: Int, sonPos: Int, b: Boolean) {
        bikeConfigData?.packages?.get(fatherPos)?.packageItems?.get(sonPos)?.isClick = b
    }

    fun setAccessoryClick(fatherPos: Int, sonPos: Int, isClick: Boolean) {
        bikeConfigData?.accessoryList?.get(fatherPos)?.list?.get(sonPos)?.isClick = isClick


    }

    /**
     * Request 66 with result 12 returns the pickup address. Missing strings become "" and missing
     * coordinates become 0.0, and the fragment is shown the address, name and phone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66 && resultCode == 12 && data != null) {
            address = data.getStringExtra("address") ?: ""
            addressDesc = data.getStringExtra("desc") ?: ""
            receiverName = data.getStringExtra("name") ?: ""
            receiverPhone = data.getStringExtra("phone") ?: ""
            takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
            takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)

            orderConfirmFragment.showBackAddress(address, receiverName, receiverPhone)

        }

        when (requestCode) {

            77 -> {
                if (resultCode == 12 && data != null) {
                    // -1 when the result carries no coupon type.
                    couponType = data.getIntExtra("couponType", -1)
                    val dscountedNum = data.getDoubleExtra("dscountedNum", -1.0)
                    couponAmountStr = if (data.getStringExtra("couponAmountStr")
                                    .isNullOrEmpty()) "" else data.getStringExtra("couponAmountStr")!!

                    //打折券
                    if (couponType == 8) {

                        // For discount coupon type 8 with a rate other than 0 and −1, the amount
                        // is the first clicked item in each packageType 6 package times (1 −
                        // rate). For example, price 200 with rate 0.8 gives 40.0, and a later
                        // matching package overwrites an earlier one. Any other rate uses the
                        // plain couponAmount extra.
                        if (dscountedNum != 0.0 && dscountedNum != -1.0) {
                            couponAmount = 0.0

                            bikeConfigData?.packages?.let {
                                for (PP in bikeConfigData!!.packages) {
                                    if (PP.packageItems == null || PP.packageItems.isEmpty()) {
                                        continue
                                    }
                                    if (PP.packageType == 6) {
                                        for (j in PP.packageItems.indices) {
                                            //如果点击了，就打折
                                            if (PP.packageItems[j].isClick) {
                                                couponAmount = PP.packageItems[j].currentPrice.times(1 - dscountedNum)
                                                break
                                            }
                                        }
                                    }
                                }

                            }


                        } else {
                            couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                        }

                    } else {
                        couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                    }
                    // couponId falls back to 0 when absent. The price is then recomputed and
                    // pushed to the visible fragment.
                    couponId = data.getIntExtra("couponId", 0)
                    calculatePrice(true)

                    if (currentFragment is BuyBikeOrderConfirmNewFragment) {
                        orderConfirmFragment.isParentUserVisible()
                    }

                }
                // Result 13 clears the coupon and recomputes the total without any discount.
                if (resultCode == 13) {
                    couponAmount = 0.0
                    couponId = -1
                    calculatePrice(true)

                    if (currentFragment is BuyBikeOrderConfirmNewFragment) {
                        orderConfirmFragment.isParentHidden()
                    }

                }
            }
        }
    }

    /**
     * Stores the configuration and shows its authentication tips. It then marks item 0 of every
     * required package and accessory group as clicked, so required groups must have at least one
     * item. bikeConfigData refers to the same object as data, so the second assignment writes the
     * same flag.
     */
    override fun showBuyConfig(data: BuyBikeConfigResponse.DataBean) {
        bikeConfigData = data
        findViewById<TextView>(R.id.needCertificateTv).text = data.userAuthenticationTips
        certificationTips = data.userAuthenticationTips

        //默认选中
        data?.packages?.let {
            for (i in data.packages.indices) {
                if (data.packages[i].required == 1) {
                    data.packages[i].packageItems[0].isClick = true

                    //并获取到全局已存
                    bikeConfigData?.packages!![i].packageItems[0].isClick = true
                }
            }
        }

        data?.accessoryList?.let {
            for (i in data?.accessoryList!!.indices) {
                if (data.accessoryList[i].required == 1) {
                    data.accessoryList[i].list[0].isClick = true

                    //并获取到全局已存
                    bikeConfigData?.accessoryList!![i].list[0].isClick = true
                }
            }
        }
        // Title, image and color come from the first bike price only when no title came from the
        // launch extras.
        if (data?.bikePrices?.isNotEmpty() == true) {
            if (orderConfirm.title.isNullOrEmpty()) {
                orderConfirm.title = data?.bikePrices!![0].title
                orderConfirm.bikeImgUrl = data.bikePrices[0].imgUrl
                orderConfirm.color = data.bikePrices[0].priceText

            }
        }

        // Whichever fragment is visible is told to refresh from the newly loaded data.
        if (currentFragment is BuyBikeConfigFragment) {
            buyBikeConfigFragment.bindData()
        }

        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            orderConfirmFragment.isReloadEnabled()
        }

    }

    /**
     * Built the same way as getAccessoryIds, but from clicked packageItemId values. For example,
     * selected items 5 and 9 give "5,9".
     */
    override fun getPackageItemIds(): String {
        var ids = ""
        if (bikeConfigData != null && bikeConfigData!!.packages != null) {
            for (i in bikeConfigData!!.packages.indices) {
                if (bikeConfigData!!.packages[i].packageItems == null || bikeConfigData!!.packages[i].packageItems.isEmpty()) {
                    continue
                }
                for (j in bikeConfigData!!.packages[i].packageItems.indices) {
                    if (bikeConfigData!!.packages[i].packageItems[j].isClick) {
                        ids = ids + bikeConfigData!!.packages[i].packageItems[j].packageItemId + ","
                    }
                }
            }
        }
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        return ids
    }

    override fun getProductId(): Int = productId

    /**
     * Returns -1 when no colors are loaded or the position is -1. Otherwise it returns the colorId
     * at colorSelectPosition, which starts at 0 and must be within the colors list.
     */
    override fun getProductColorId(): Int {
        if (bikeConfigData != null && bikeConfigData!!.colors != null) {
            if (getColorSelectPosition() == -1) return -1
            return bikeConfigData!!.colors[getColorSelectPosition()].colorId
        }
        return -1
    }

    override fun showCouponNum(data: CouponNumPersonalResponse.DataBean) {
        this.couponData = data

        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            orderConfirmFragment.isParentHidden()
        }

    }

    open fun getBikeTitle(): String {
        return bikeTitle
    }

    open fun setBikeTitle(bikeTitle: String) {
        this.bikeTitle = bikeTitle
    }

    open fun getBikeImgUrl(): String {
        return bikeImgUrl
    }

    fun getCouponType(): Int? {
        return couponType
    }

    open fun getBikeConfigData(): BuyBikeConfigResponse.DataBean? {
        return bikeConfigData
    }

    open fun getOrderConfirm(): OrderConfirmBean {
        return orderConfirm
    }


    open fun getJumpType(): Int {
        return jumpType
    }

    /**
     * Returns the launch colorId, which is -1 unless the goods path supplied one; it is separate
     * from the loaded-color lookup in getProductColorId.
     */
    open fun getColorId2(): Int {
        return colorId
    }

    open fun getCouponData(): CouponNumPersonalResponse.DataBean? {
        return couponData
    }

    open fun getColorSelectPosition(): Int = colorSelectPosition

    open fun setColorSelectPosition(position: Int) {
        colorSelectPosition = position
    }

    fun getSelectedCouponId(): Int {
        return couponId
    }

    open fun setCouponData(data: CouponNumPersonalResponse.DataBean?) {
        couponData = data
    }

    open fun setCouponAmount(couponAmount: Double) {
        this.couponAmount = couponAmount
    }

    open fun getCouponAmountStr(): String {
        return couponAmountStr
    }


    open fun setColorId(colorId: Int) {
        this.colorId = colorId
    }


    open fun setBikeConfigData(bikeConfigData: BuyBikeConfigResponse.DataBean?) {
        this.bikeConfigData = bikeConfigData
    }

    /**
     * The pay method sent to the presenter is productKind, which defaults to 1 and is changed by
     * setProductKind.
     */
    override fun getPayMethod(): Int {
        return productKind
    }

    open fun getCouponAmount(): Double {
        return couponAmount
    }

    open fun setJumpType(jumpType: Int) {
        this.jumpType = jumpType
    }


    open fun setCouponAmountStr(couponAmountStr: String) {
        this.couponAmountStr = couponAmountStr
    }

    fun setPayMode(payType: Int) {
        payMode = payType
    }

    fun setProductKind(productKind: Int) {
        this.productKind = productKind
    }

    /**
     * The speed value from the launch extras is not stored here unless a subclass overrides this
     * method.
     */
    open fun setMaxSpeed(maxSpeed: String) {
    }

    open fun setBikeImgUrl2(bikeImgUrl: String) {
        this.bikeImgUrl = bikeImgUrl
    }

    /**
     * The power value is likewise not stored unless overridden.
     */
    open fun setMaxPower(maxPower: String) {
    }

    open fun isNeedCertificate(): Boolean {
        return needCertificate
    }

    open fun setNeedCertificate(needCertificate: Boolean) {
        this.needCertificate = needCertificate
    }

    companion object {
        /**
         * @param bikeTitle 商品标题
         * @param bikeImgUrl 车图片url
         * @param goodsId   商品编号
         * @param orderNo   订单编号
         */
        @JvmStatic
        fun start(activity: Activity,
                  type: Int,
                  bikeTitle: String,
                  maxPower: String,
                  maxSpeed: String,
                  bikeImgUrl: String,
                  goodsType: Int,
                  productId: Int,
                  goodsId: Int,
                  orderNo: String? = "", jumptype: Int? = 0, colorId: Int? = 0, productType: Int? = 0) {
            // Goods-path launcher: the default jumptype of 0 sends onCreateContent down the goods
            // branch, which reads the title, image, order number and color extras written here.
            val intent = Intent()
            intent.setClass(activity, BuyBikeConfigActivity::class.java)
            intent.putExtra("goodsType", goodsType)
            intent.putExtra("type", type)
            intent.putExtra("productId", productId)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("maxPower", maxPower)
            intent.putExtra("maxSpeed", maxSpeed)
            intent.putExtra("bikeImgUrl", bikeImgUrl)
            intent.putExtra("bikeTitle", bikeTitle)
            intent.putExtra("jumpType", jumptype)
            intent.putExtra("colorId", colorId)
            intent.putExtra("productType", productType)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Activity, productId: Int, bikeId: Int, productType: Int?) {
            // Bike-id launcher: jumpType 1 makes onCreateContent read bikeId. goodsType 3 lets
            // updateCertificateView show the certificate label on confirmation for users whose
            // verify status is not 3.
            val intent = Intent()
            intent.setClass(activity, BuyBikeConfigActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("jumpType", 1)
            // 以int写入，onCreateContent中按getIntExtra读取
            intent.putExtra("goodsType", 3)
            intent.putExtra("productType", productType)
            activity.startActivity(intent)
        }
    }

}
