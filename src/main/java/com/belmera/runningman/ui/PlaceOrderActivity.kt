/*
 * Runs the order-placement screen: the user picks sender and receiver points, goods and options,
 * and the screen requests a price, creates the order and hands payment to WeChat Pay or Alipay.
 * Coordinates held in the bound view model feed an AMap ride route search. The route distance, the
 * goods choice, the incubator flag, the time remark and the coupon then go to
 * PlaceOrderRequestViewModel for pricing and order creation. Results come back through LiveData
 * observers registered in initData, each driving the next step, and payer callbacks re-query the
 * order by the stored order number.
 */
package com.belmera.runningman.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.wechat.WechatPay
import com.velnono.base.binding.BindingHolder
import com.velnono.base.util.NumberFormatUtil
import com.velnono.base.widget.TopBarLayout
import com.velnono.toast.ToastUtils
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.Order
import com.belmera.runningman.config.AppConfig
import com.belmera.runningman.databinding.OrderDetailBinding2
import com.belmera.runningman.reuquestviewmodel.PlaceOrderRequestViewModel
import com.belmera.runningman.ui.dialog.CostDetailDialog
import com.belmera.runningman.ui.dialog.GoodsInfoDialog
import com.belmera.runningman.ui.dialog.PayDialog
import com.belmera.runningman.ui.dialog.TimePickerDialog
import com.belmera.runningman.viewmodel.TextViewModel
import kotlinx.android.synthetic.main.activity_place_order.*

class PlaceOrderActivity : MvvmActivity<OrderDetailBinding2>(), RouteSearch.OnRouteSearchListener, PayResultListener {
    // 订单类型
    private var serviceType: Int = 0

    // Set from the chosen goods config's amount and sent as-is to createOrder.
    private var weightIndex: Int = 0

    // Set from the second dialog choice's limit; while it is 0, a finished route search does not
    // trigger a price request.
    private var sendTypeId: Int = 0

    // 揽件方式
    private var pickupType: Int = 0

    // 是否开通保温箱
    private var incubatorFlag: Int = 0

    // Scoped to this activity by initBeforeViewModel; every server call and result LiveData on
    // this screen goes through it.
    private var requestViewModel: PlaceOrderRequestViewModel? = null

    // Bound as BR.model in getBindingConfig, which reads this field, so it is null there unless
    // initBeforeViewModel has already run.
    private var goodsViewModel: TextViewModel? = null

    // Result of the last successful ride route search, divided by 1000; it stays 0.0 until a
    // search succeeds.
    private var routeDistance = 0.0

    private var routeSearch: RouteSearch? = null

    // Price from the last non-empty price result; while it is 0.0, tapping tvCoupon does nothing.
    private var noCouponFee: Double = 0.0

    // Overwritten by each price result, by a value picked up in onResume, and set to 0 by
    // updateCouponView when the result has no order id.
    private var couponId: Long = 0

    // Evaluated when the activity is constructed, so a null AppConfig.phone throws before
    // onCreate.
    private var token = AppConfig.phone!!

    // An empty value blocks submitOrder, so goods must be chosen before an order can be created.
    private var goodsTypeName: String = ""

    private var goodsWeight: String = ""

    // Text chosen in the time picker; sent to both calculatePrice and createOrder, separate from
    // the view model's remark.
    private var remark: String = ""

    private var feeList = ArrayList<Order.OrderItem>()

    // Shown in the fee detail and pay dialogs; replaced by the title of each non-empty price
    // result.
    private var totalFee = "\u00a50.00"

    // Non-empty only between a prepay result and a pay status; queryOrder uses it to decide
    // whether to query.
    private var orderNo: String = ""

    private fun initTopBar() {
        // Asks for a price only when both latitudes are set, using the current distance and
        // options; a price result arrives later through priceResult.
        if (viewModel?.startLatitude?.get() != null && viewModel?.endLatitude?.get() != null) {
            requestViewModel?.calculatePrice(
                routeDistance,
                sendTypeId, incubatorFlag, pickupType, remark, couponId
            )
        }
    }

    private fun queryOrder() {
        // Skips the query when no payment is in progress.
        if (!TextUtils.isEmpty(orderNo)) {
            requestViewModel?.queryOrderByNo(orderNo)
        }
    }

    // Payer success callback; the order is re-queried rather than trusted as paid.
    override fun onSuccess2() {
        queryOrder()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_place_order
    }

    override fun getBindingConfig(): BindingHolder {
        return BindingHolder(R.layout.activity_place_order, viewModel)
            .putExtra(BR.model, goodsViewModel)
    }

    override fun createTopBar(): TopBarLayout {
        return binding.topBar
    }

    override fun initBeforeViewModel() {
        // Both view models come from this activity's provider, so they share its lifetime.
        requestViewModel = getViewModelProvider(this).get(PlaceOrderRequestViewModel::class.java)
        goodsViewModel = getViewModelProvider(this).get(TextViewModel::class.java)
    }

    override fun getTitleText(): String {
        return NumberFormatUtil.getString(R.string.run_app_name)
    }

    override fun onError(message: String?) {
        // Payer failure shows the message, then still re-queries the order if an order number is
        // held.
        ToastUtils.show(message)
        queryOrder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the view model's remark when the screen is destroyed.
        viewModel?.remark?.set(null)
    }

    override fun onResume() {
        super.onResume()
        // A selectedTab of 1 marks that the ride route must be searched again; it is reset to 0 so
        // one resume starts one search.
        if (viewModel?.selectedTab == 1) {
            calculateRideRoute()
            viewModel?.selectedTab = 0
        }
        // A non-null createTime is read as the coupon id, and orderNo as its label; both are
        // cleared after reading so a later resume does not apply them again.
        if (viewModel?.createTime?.get() != null) {
            couponId = viewModel?.createTime?.get()!!
            tvCoupon.text = viewModel?.orderNo?.get()
            tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_e73238))
            viewModel?.createTime?.set(null)
            viewModel?.orderNo?.set(null)
        }
        updateAddressViews()
    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, errorCode: Int) {

    }

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {

    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
        // AMap reports success as 1000; only the first path is used.
        if (errorCode == 1000) {
            if (rideRouteResult!!.paths.size > 0) {
                val path = rideRouteResult.paths!!
                // The first path's distance divided by 1000; AMap gives distances in metres, so
                // this is kilometres.
                routeDistance = (path[0].distance / 1000).toDouble()
                // No price request is sent until a goods option has set sendTypeId.
                if (this.sendTypeId != 0) {
                    initTopBar()
                }
            } else {
                // An empty path list, or any code other than 1000 (success), marks the search to
                // run again with the same points the next time this screen resumes.
                viewModel?.selectedTab = 1
            }
        } else {
            viewModel?.selectedTab = 1
        }
    }

    override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {

    }

    // 设置视图点击监听事件
    override fun setViewClick(view: View?) {
        // The base class handles the click first, then this when picks the branch by view
        // identity.
        super.setViewClick(view)
        when (view) {
            //交换
            ivSwitch -> {
                // Exchanges six pairs of view-model fields: receiverName with endCity, senderName
                // with startAddress, senderPhone with startCity, receiverPhone with endAddress,
                // and the two latitude and longitude pairs.
                val temp = viewModel?.receiverName?.get()
                val temp1 = viewModel?.senderName?.get()
                val temp2 = viewModel?.senderPhone?.get()
                val temp3 = viewModel?.receiverPhone?.get()
                val startLatitude = viewModel?.startLatitude?.get()
                val startLongitude = viewModel?.startLongitude?.get()
                viewModel?.receiverName?.set(viewModel?.endCity?.get())
                viewModel?.senderName?.set(viewModel?.startAddress?.get())
                viewModel?.senderPhone?.set(viewModel?.startCity?.get())
                viewModel?.receiverPhone?.set(viewModel?.endAddress?.get())
                viewModel?.startLatitude?.set(viewModel?.endLatitude?.get())
                viewModel?.startLongitude?.set(viewModel?.endLongitude?.get())
                viewModel?.endCity?.set(temp)
                viewModel?.startAddress?.set(temp1)
                viewModel?.startCity?.set(temp2)
                viewModel?.endAddress?.set(temp3)
                viewModel?.endLatitude?.set(startLatitude)
                viewModel?.endLongitude?.set(startLongitude)
                updateAddressViews()
            }
            // 选择货物
            llGoodsInfo -> {
                // The answer arrives through the goodsConfig observer, which opens the goods
                // dialog.
                requestViewModel?.requestGoodsConfig()
            }
            llSendGoods -> {
                TimePickerDialog(this).apply {
                    setConfirmListener {
                        remark = it
                        goodsViewModel?.secondaryText?.set(it)

                        // Marks the route for a new search on the next resume; the price request
                        // follows there if a goods option is set.
                        viewModel?.selectedTab = 1
                    }
                    show()
                }
            }
            // 提交订单
            tvDownOrder -> {
                submitOrder()
            }
            //保温箱
            ivIncubator -> {
                // Toggles between 0 and 1 and repaints the switch, then asks for a new price so
                // the fee reflects the incubator choice.
                if (incubatorFlag == 0) {
                    incubatorFlag = 1
                    ivIncubator.setBackgroundResource(R.mipmap.icon_red_switch)
                } else {
                    incubatorFlag = 0
                    ivIncubator.setBackgroundResource(R.mipmap.icon_gray_switch)
                }
                initTopBar()
            }
            tvSendAddress, tvSendUserInfo, tvSendDefaultTitle -> {
                // Sender-side views open SendGoodsActivity with 1 and receiver-side views with 0.
                SendGoodsActivity.start(this, 1)
            }
            tvGetAddress, tvGetUserInfo, tvGetDefaultTitle -> {
                SendGoodsActivity.start(this, 0)
            }
            tvRemark -> {
                RemarkActivity.start(this)
            }
            tvPriceDetail -> {
                // The dialog shows the fee items and total from the last price result, and its
                // confirm button submits the order as tvDownOrder does.
                CostDetailDialog(this, feeList, totalFee).apply {
                    confirmListener = {
                        submitOrder()
                    }
                    show()
                }
            }
            tvCoupon -> {
                // A coupon can be chosen only after a priced result; the fee before any coupon is
                // passed to the coupon screen.
                if (noCouponFee != 0.0) {
                    CouponActivity.start(this, noCouponFee)
                }
            }
        }
    }

    private fun submitOrder() {
        // Checks run in this order, and the first failure shows a toast and returns without a
        // request.
        if (TextUtils.isEmpty(goodsTypeName)) {
            ToastUtils.show("请您选择产品类型")
            return
        }
        if (viewModel?.senderPhone?.get() == null) {
            ToastUtils.show("请您选择发货地址")
            return
        }
        if (viewModel?.startCity?.get() == null) {
            ToastUtils.show("请您选择送货地址")
            return
        }

        // On success the request view model posts an order number, which the orderNo observer
        // turns into the pay dialog.
        requestViewModel?.createOrder(
            serviceType,
            token, weightIndex, sendTypeId, goodsTypeName,
            goodsWeight, viewModel?.senderName?.get(), viewModel?.senderPhone?.get(),
            viewModel?.receiverName?.get(), viewModel?.receiverPhone?.get(),
            viewModel?.startLatitude?.get(), viewModel?.startLongitude?.get(),
            viewModel?.startCity?.get(), viewModel?.startAddress?.get(), viewModel?.endCity?.get(), viewModel?.endAddress?.get(),
            viewModel?.endLatitude?.get(), viewModel?.endLongitude?.get(), remark, incubatorFlag,
            routeDistance, couponId, viewModel?.remark?.get()
        )
    }

    private fun updateAddressViews() {
        // The receiver-side views show their default title until senderPhone is set, and the
        // sender-side views until startCity is set; the two checks are independent.
        if (viewModel?.senderPhone?.get() == null) {
            tvGetDefaultTitle.visibility = View.VISIBLE
            tvGetAddress.visibility = View.GONE
            tvGetUserInfo.visibility = View.GONE
        } else {
            tvGetDefaultTitle.visibility = View.GONE
            tvGetAddress.visibility = View.VISIBLE
            tvGetUserInfo.visibility = View.VISIBLE
        }
        if (viewModel?.startCity?.get() == null) {
            tvSendDefaultTitle.visibility = View.VISIBLE
            tvSendAddress.visibility = View.GONE
            tvSendUserInfo.visibility = View.GONE
        } else {
            tvSendDefaultTitle.visibility = View.GONE
            tvSendAddress.visibility = View.VISIBLE
            tvSendUserInfo.visibility = View.VISIBLE
        }
    }

    // Registers the clickable views that setViewClick handles, creates the route search before any
    // resume can use it, then wires the result observers.
    override fun initData(bundle: Bundle?) {
        // 交换地点
        setViewClickDuration(ivSwitch)
        setViewClickDuration(llGoodsInfo)
        setViewClickDuration(llSendGoods)
        // 提交订单
        setViewClickDuration(tvDownOrder)
        // 保温箱
        setViewClickDuration(ivIncubator)
        // 选择物品备注
        setViewClickDuration(tvRemark)
        // 添加发货地址
        setViewClickDuration(tvSendAddress)
        setViewClickDuration(tvSendUserInfo)
        setViewClickDuration(tvGetAddress)
        setViewClickDuration(tvGetUserInfo)
        setViewClickDuration(tvSendDefaultTitle)
        setViewClickDuration(tvGetDefaultTitle)
        // 查看订单详情
        setViewClickDuration(tvPriceDetail)
        // 查看优惠券
        setViewClickDuration(tvCoupon)
        // 初始化路由
        initRouteSearch()
        // 物品配置
        requestViewModel?.goodsConfig?.observe(this, Observer {
            // The dialog gets the coupons and goods lists from the config; its confirm copies each
            // non-null choice into the fields, then asks for a price.
            GoodsInfoDialog(this, it.coupons, it.goodsList).apply {
                confirmListener = { goodsConfig, mr ->
                    if (goodsConfig != null) {
                        weightIndex = goodsConfig.amount
                        goodsTypeName = goodsConfig.desc
                    }
                    if (mr != null) {
                        sendTypeId = mr.limit
                        goodsWeight = mr.name
                    }
                    goodsViewModel?.primaryText?.set(goodsConfig?.desc + mr?.name)

                    initTopBar()
                }
                show()
            }
        })

        requestViewModel?.orderNo?.observe(this, Observer {
            // An empty order number opens nothing; otherwise the pay dialog shows the current
            // total.
            if (!TextUtils.isEmpty(it)) {
                showSelectDialog(it, totalFee)
            }
        })
        requestViewModel?.priceResult?.observe(this, Observer {
            // An empty title leaves the fee views and stored values unchanged, yet the coupon view
            // is still refreshed below.
            if (!TextUtils.isEmpty(it.title)) {
                //费用明细
                feeList = it.items
                tvOrderMoney.visibility = View.VISIBLE
                tvPriceDetail.visibility = View.VISIBLE
                tvOrderMoney.text = it.title
                totalFee = it.title
                noCouponFee = it.price
                couponId = it.orderId
            }

            updateCouponView(it)
        })
        requestViewModel?.prePayResult?.observe(this, Observer {
            orderNo = it.orderNo
            // Channel 1 calls WechatPay with the signed prepay fields, channel 2 passes orderInfo
            // to Alipay, and any other value starts no payment.
            when (it.payChannelId) {
                1 -> {
                    WechatPay.pay(
                        this,
                        it.appid,
                        it.partnerid,
                        it.prepayid,
                        it.wxPackage,
                        it.noncestr,
                        it.timestamp,
                        it.sign
                    )
                }
                2 -> {
                    startAlipay(it.orderInfo)
                }
            }
        })
        requestViewModel?.payStatus?.observe(this, Observer {
            // Clears the order number first so later payer callbacks do not query again, then
            // leaves for the order record screen.
            orderNo = ""
            finish()
            OrderRecordActivity.start(this)
            ToastUtils.show(it.message)
        })
        // The activity itself is passed as the observer for the view status updates.
        requestViewModel?.viewStatusLiveData?.observe(this, this)
    }

    private fun updateCouponView(it: Order) {
        // With an order id, the result's status becomes the coupon label and its id is kept.
        // Without one, couponId becomes 0 and a count of 0 shows the grey unavailable text, while
        // any other count shows the red prompt.
        if (it.hasOrderId()) {
            tvCoupon.text = it.status
            couponId = it.orderId
            tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_e73238))
        } else {
            couponId = 0
            if (it.count == 0) {
                tvCoupon.text = getString(R.string.not_available_can_used_coupon)
                tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            } else {
                tvCoupon.text = getString(R.string.please_choose_coupon)
                tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_e73238))
            }
        }
    }

    private fun showSelectDialog(orderId: String, content: String) {
        // Each chosen pay type sends payOrder with 1 and the order number; the prepay answer
        // arrives through prePayResult.
        PayDialog(this, content).apply {
            show()
            setPayTypeListener {
                requestViewModel?.payOrder(1, orderId, it)
            }
        }
    }

    /**
     * 骑行路由速查询
     */
    private fun calculateRideRoute() {
        // Runs only when both latitudes are set and assumes the matching longitudes are too; the
        // query goes from the end coordinates to the start coordinates.
        if (viewModel?.endLatitude?.get() != null && viewModel?.startLatitude?.get() != null) {
            val mStartPoint = LatLonPoint(
                viewModel?.endLatitude?.get()!!,
                viewModel?.endLongitude?.get()!!
            )
            val mEndPoint = LatLonPoint(
                viewModel?.startLatitude?.get()!!,
                viewModel?.startLongitude?.get()!!
            )
            val fromAndTo = RouteSearch.FromAndTo(mStartPoint, mEndPoint)
            val query = RouteSearch.RideRouteQuery(fromAndTo)
            // Needs initRouteSearch to have run; the result comes back in onRideRouteSearched.
            routeSearch!!.calculateRideRouteAsyn(query)
        }
    }

    /**
     * 初始化路由
     */
    private fun initRouteSearch() {
        routeSearch = RouteSearch(this)
        // This activity receives every route callback, but only ride results are handled.
        routeSearch?.setRouteSearchListener(this)
    }

    private fun startAlipay(orderInfo: String) {
        // The activity serves as both the payer's context and its result listener.
        AlipayPayer(this).pay(this, orderInfo)
    }

    companion object Launcher {
        /**
         * Opens the screen with no extras; all state starts from the field defaults and the bound
         * view model.
         */
        fun start(context: Activity) {
            val i = Intent()
            i.setClass(context, PlaceOrderActivity::class.java)
            context.startActivity(i)
        }
    }
}
