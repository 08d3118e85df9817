/*
 * Shows one shopping order's details. The order number, plate number and page flag come from the
 * launching intent, the presenter loads the detail, and showOrderDetail fills four lists and a
 * bottom action bar from the response. The bottom buttons' label texts act as state:
 * showOrderDetail writes them from payStatus, orderStatus, bikeOrBattery and takeType, and
 * setViewClick branches on the same texts to scan, open nearby screens, confirm through dialogs or
 * open the buy dialog. The presenter reads this screen's fields through the view getters, and its
 * payment data goes to the Alipay or WeChat payer in showPayResult and showPayDetail. A
 * CountDownTimer shows the remaining pay time and is cancelled in onDestroy.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.SendProgressActivity
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import kotlinx.android.synthetic.main.activity_order_detail_shopping.*

class ShoppingOrderDetailsActivity : BaseActivity(), OrderDetailView, PayResultListener {

    // Returned by getPlateNo() for the presenter; set from the intent in onCreateContent and
    // onNewIntent.
    private var plateNo : String? = null
    // Each adapter is created in onCreateContent over one of the lists below; showOrderDetail
    // refills that list in place and then notifies the adapter.
    private var bikeInfoAdapter: GoodsAdapter? = null
    private var virtualAdapter: OrderDetailAdapter? = null
    private var otherAdapter: OrderDetailAdapter? = null
    private var moneyAdapter: OrderDetailAdapter? = null

    override fun getPlateNo():String?{
        return plateNo
    }

    private var buyCardDialog : BuyInfiniteCardDialog? = null
    // Order amount as text for the buy dialog; it stays null until showOrderDetail runs.
    private var amountStr : String? = null
    // Only one timer runs at a time: startCountdown cancels the previous one, and onDestroy
    // cancels and clears it.
    private var countDownTimer: CountDownTimer? = null

    // Stays -1 unless the bike part has remaining pay time (then 1) or setPayMode runs; the
    // presenter reads it through getOrderStatus().
    private var payMode = -1//支付方式

    // orderStatus, takeType, bikeOrBattery and scanType are copied from the response's bikes part;
    // while orderStatus is -1 no status branch in showOrderDetail matches.
    private var orderStatus = -1
    private var payStatus = -1
    private var scanType = -1 //1需扫码确认送货
    private var bikeOrBattery = -1
    private var takeType = -1 //取车类型
    private var packageType = -1
    // Replaced by the type value from the buy dialog's confirm callback and exposed to the
    // presenter through getPayType().
    private var quantity = 1//购买数量，默认为1
    // Read from the "goPage" extra, which launch writes from pushType; passed to GoodsAdapter and
    // SendProgressActivity and returned by getOrderType().
    private var goPage = 0//页面区分


    // Every other presenter call goes through initToolbar(), which returns this field, so a call
    // made while it is null is skipped by the null-safe call.
    private var presenter: OrderDetailPresenter? = null

    // Left empty because the presenter is built directly in onCreateContent.
    override fun attachView(presenter: OrderDetailPresenter?) {}

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    // orderNumber comes from the intent and goes to the presenter through getOrderNo();
    // bikeOrderNo comes from the response's bikes part and goes to the scan, nearby-vehicle and
    // progress screens.
    private var orderNumber = ""
    private var bikeOrderNo = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_detail_shopping
    }

    override fun getTitleText(): String {
        return "订单详情"
    }

    public fun initToolbar(): OrderDetailPresenter? {
        return presenter
    }

    // These lists are shared with the adapters and are cleared and refilled, never replaced, so
    // the adapters keep seeing the same objects.
    private val bikeProMsgs = ArrayList<ShoppingOrderDetailResponse.DataBean.BikesBean.ProMsgsBean>()
    private val packageList = ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>()
    private val salesList = ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>()
    private val orderList = ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>()

    // Ids of the first bike product, forwarded to NearBikeActivity; they stay 0 when the response
    // has no bike products.
    private var prodId: Long? = 0
    private var prodColorId: Int? = 0

    companion object {
        /**
         * @param activity 当前activity
         * @param orderNo 订单号
         * @param plateNo 车牌号
         */
        @JvmStatic
        fun launch(activity: Context, orderNo: String, plateNo: String? ="", pushType:Int? =0) {
            // pushType is stored under the "goPage" key, which is what onCreateContent reads back
            // into goPage.
            val intent = Intent(activity, ShoppingOrderDetailsActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("plateNo", plateNo)
            intent.putExtra("goPage", pushType)
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Stopping the timer keeps onTick from writing to downTimeTv and onFinish from calling the
        // presenter after the screen is destroyed.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            orderNumber = it.getStringExtra("orderNo")
            plateNo = it.getStringExtra("plateNo")
            goPage =  intent.getIntExtra("goPage",0)
        }
        // The presenter is built before loadOrderDetail below, which would otherwise be skipped by
        // the null-safe call; this activity is passed to it twice.
        presenter = OrderDetailPresenterImpl(this, this)
        bikeInfoAdapter = GoodsAdapter(this, bikeProMsgs, R.layout.layout_item_bike_info_orderdetail,goPage)
        virtualAdapter = OrderDetailAdapter(this, packageList, R.layout.item_order_detail_shopping)
        otherAdapter = OrderDetailAdapter(this, orderList, R.layout.item_order_detail_shopping)
        moneyAdapter = OrderDetailAdapter(this, salesList, R.layout.item_order_detail_shopping)
        solidDescRv.layoutManager = LinearLayoutManager(this)
        solidDescRv.adapter = bikeInfoAdapter
        virtualDescRv.layoutManager = LinearLayoutManager(this)
        virtualDescRv.adapter = virtualAdapter
        otherDescRv.layoutManager = LinearLayoutManager(this)
        otherDescRv.adapter = otherAdapter
        moneyDescRv.layoutManager = LinearLayoutManager(this)
        moneyDescRv.adapter = moneyAdapter
        // Loading starts only after all four adapters are attached, so the lists filled by
        // showOrderDetail have adapters to notify.
        presenter?.loadOrderDetail()
        // These are the six views that setViewClick branches on, each given the same throttle
        // argument 1.
        setClickThrottle(bottomViewOkOnlyTv, 1)
        setClickThrottle(bottomViewOkLeftTv, 1)
        setClickThrottle(bottomViewOkRightTv, 1)
        setClickThrottle(bottomViewOkOnlyCstyleTv, 1)
        setClickThrottle(solidStutasTypeTv, 1)
        setClickThrottle(payNowTv, 1)
    }

    override fun showOrderDetail(data: ShoppingOrderDetailResponse.DataBean) {
        // payStatus chooses between the status-driven bottom bar and the cancel/pay pair below,
        // and onResume checks it again.
        payStatus = data.payStatus
        amountStr = data.amount.toString()
        //packageType
        packageType = data.packageType
        //earlyReturnStatus
        if (!TextUtils.isEmpty(data.earlyReturnStatusText)) {
            returnBikeAheadStatusTv.visibility = View.VISIBLE
            returnBikeAheadStatusTv.text = data.earlyReturnStatusText
        }
        val bikes = data.bikes
        // The bike section is shown first and hidden again when it has no products; in that case
        // none of the order fields below are copied and they keep their previous values.
        bikes?.run {
            orderDetailSolidConsl.visibility = View.VISIBLE
            if (bikes.proMsgs.isEmpty()) {
                orderDetailSolidConsl.visibility = View.GONE
            } else {
                // A positive remainingPayTime in seconds shows the countdown row and sets payMode
                // to 1; for example, 90 becomes 90000 ms for startCountdown.
                if (bikes.remainingPayTime > 0) {
                    //倒计时
                    orderTimeStateConsl.visibility = View.VISIBLE
                    payMode = 1
                    startCountdown(bikes.remainingPayTime.toLong() * 1000)
                }
                bikeOrderNo = bikes.orderNo
                this@ShoppingOrderDetailsActivity.orderStatus = bikes.orderStatus
                this@ShoppingOrderDetailsActivity.takeType = bikes.takeType
                bikeOrBattery = bikes.bikeOrBettery
                scanType = bikes.scanOr
                if (!bikes.proMsgs.isNullOrEmpty()) {
                    prodId = bikes.proMsgs[0]?.prodId
                    prodColorId = bikes.proMsgs[0]?.prodColorId
                }
                solidStutasTypeTv.text = bikes.orderStatusStr
                // Only takeType 1 shows the recipient line: name and phone separated by two
                // spaces, then the address on a new line.
                if (bikes.takeType == 1) {
                    takeTypeDescTv.visibility = View.VISIBLE
                    takeTypeDescTv.text = "${bikes.takeUserName}  ${bikes.takeUserPhone}  \n${bikes.takeaddr}"
                }
                bikes.proMsgs?.let { pro ->
                    bikeProMsgs.clear()
                    bikeProMsgs.addAll(pro)
                    bikeInfoAdapter?.notifyDataSetChanged()
                }
            }
        }
        val packages = data.packages
        // packages, orders and sales are each copied only when non-null and non-empty; otherwise
        // the list and its adapter keep what they had.
        packages.let { pack ->
            if (!pack.isNullOrEmpty()) {
                virtualIconIv.visibility = View.VISIBLE
                virtualOrderTitleTv.visibility = View.VISIBLE
                packageList.clear()
                packageList.addAll(pack)
                virtualAdapter?.notifyDataSetChanged()
            }
        }
        val orders = data.orders
        orders.let { ord ->
            if (!ord.isNullOrEmpty()) {
                orderList.clear()
                orderList.addAll(ord)
                otherAdapter?.notifyDataSetChanged()
            }
        }
        val sales = data.sales
        sales.let { sal ->
            if (!sal.isNullOrEmpty()) {
                salesList.clear()
                salesList.addAll(sal)
                moneyAdapter?.notifyDataSetChanged()
            }
        }
        orderDetailMoneyTv.text = data.amountStr
        // With payStatus 1, orderStatus picks the buttons. Status 0 shows cancel and pay now,
        // statuses 1 to 4 act only when bikeOrBattery is 1, and any other status leaves the bottom
        // bar untouched.
        if (data.payStatus==1){
            when (orderStatus) {
                0 -> {
                    bottomLayout.visibility = View.VISIBLE
                    bottomViewOkLeftTv.text = "取消"
                    bottomViewOkRightTv.text = "立即支付"
                }
                // Status 1 shows only the single C-style button, labelled by takeType: 2 means
                // nearby vehicles and 3 means nearby stores; any other takeType hides the whole
                // bar.
                1 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkLeftTv.visibility = View.GONE
                        bottomViewOkRightTv.visibility = View.GONE
                        bottomViewOkOnlyCstyleTv.visibility = View.VISIBLE
                        when (takeType) {
                            2 -> {
                                //查看附近车辆
                                bottomViewOkOnlyCstyleTv.text = "查看附近车辆"
                            }
                            3 -> {
                                bottomViewOkOnlyCstyleTv.text = "查看附近门店"
                            }
                            else -> {
                                bottomLayout.visibility = View.GONE
                            }

                        }
                    }

                }
                // Status 2 puts scan-to-pick-up on the right and a nearby label on the left
                // according to takeType, hiding the bar for other takeType values; status 4 below
                // does the same.
                2 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkRightTv.text = "扫码取车"
                        when (takeType) {
                            2 -> {
                                //查看附近车辆
                                bottomViewOkLeftTv.text = "查看附近车辆"
                            }
                            3 -> {
                                bottomViewOkLeftTv.text = "查看附近门店"
                            }
                            else -> {
                                bottomLayout.visibility = View.GONE
                            }

                        }

                    }
                }
                // Status 3 shows only the single button with the scan-to-confirm-delivery label,
                // whatever takeType is.
                3 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkLeftTv.visibility = View.GONE
                        bottomViewOkRightTv.visibility = View.GONE
                        bottomViewOkOnlyTv.text = "扫码确认送货"
                        bottomViewOkOnlyTv.visibility = View.VISIBLE
                    }
                }
                4 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkRightTv.text = "扫码取车"
                        when (takeType) {
                            2 -> {
                                //查看附近车辆
                                bottomViewOkLeftTv.text = "查看附近车辆"
                            }
                            3 -> {
                                bottomViewOkLeftTv.text = "查看附近门店"
                            }
                            else -> {
                                bottomLayout.visibility = View.GONE
                            }

                        }

                    }
                }
            }

        }else{
            // Any payStatus other than 1 shows cancel and pay now, regardless of orderStatus.
            bottomLayout.visibility = View.VISIBLE
            bottomViewOkLeftTv.text = "取消"
            bottomViewOkRightTv.text = "立即支付"
        }
    }

    override fun setViewClick(v: View?) {
        // The base handler runs first. Each branch then picks its action from the view's current
        // label text, so these texts must match the ones showOrderDetail writes exactly.
        super.setViewClick(v)
        when (v) {
            bottomViewOkOnlyTv -> {
                when (bottomViewOkOnlyTv.text.toString()) {
                    "扫码确认送货" -> {
                        // With scanType 1 the scanner opens with the bike order number and status;
                        // otherwise a confirm dialog appears, and its onStart callback calls the
                        // presenter's loadOrderProgress().
                        if (scanType == 1) {
                            val intent = Bundle()
                            intent.putString("orderNo", bikeOrderNo)
                            intent.putInt("orderStatus", orderStatus)
                            ActivityNavigator.openScanWithBundle(this, 4, intent)
                        } else {
                            //直接接口确认送货完成
                            LeftRightButtonTipsDialog.show(
                                supportFragmentManager, null, "确认已经收到车辆吗？",
                                2,
                                R.mipmap.yellow_tips_icon
                            ).setListener(object : BaseListener() {
                                override fun onStart() {
                                    super.onStart()
                                    initToolbar()?.loadOrderProgress()
                                }
                            })

                        }
                    }
                }

            }
            bottomViewOkOnlyCstyleTv -> {
                when (bottomViewOkOnlyCstyleTv.text.toString()) {
                    "查看附近门店" -> {
                        NearShopActivity.start(this)
                    }
                    "查看附近车辆" -> {
                        val bundle = Bundle()
                        bundle.putString("orderNo", bikeOrderNo)
                        bundle.putInt("orderStatus", orderStatus)
                        NearBikeActivity.start(this, bikeOrderNo, bundle, 1, prodId, prodColorId)
                    }
                }
            }
            bottomViewOkLeftTv -> {
                // The three checks on the left label are independent; at most one matches because
                // the label holds a single text.
                when (bottomViewOkLeftTv.text.toString()) {
                    "取消" -> {
                        LeftRightButtonTipsDialog.show(
                            supportFragmentManager, null, "确认取消订单吗？",
                            2,
                            R.mipmap.yellow_tips_icon
                        ).setListener(object : BaseListener() {
                            override fun onStart() {
                                super.onStart()
                                // Confirming the cancel dialog calls the presenter's
                                // confirmReceipt().
                                initToolbar()?.confirmReceipt()
                            }
                        })

                    }
                }

                when (bottomViewOkLeftTv.text.toString()) {
                    "查看附近车辆" -> {
                        val bundle = Bundle()
                        bundle.putString("orderNo", bikeOrderNo)
                        bundle.putInt("orderStatus", orderStatus)
                        NearBikeActivity.start(this, bikeOrderNo, bundle, 1, prodId, prodColorId)
                    }
                }

                when (bottomViewOkLeftTv.text.toString()) {
                    "查看附近门店" -> {
                        NearShopActivity.start(this)
                    }
                }
            }
            bottomViewOkRightTv -> {
                when (bottomViewOkRightTv.text.toString()) {
                    "立即支付" -> {
                        // The dialog reference is kept so onConfirm can dismiss it through
                        // showPermissionDeniedDialog(), which returns buyCardDialog. The chosen
                        // type becomes quantity before the presenter's onPayFailed() is called.
                        buyCardDialog = BuyInfiniteCardDialog.showBuyDialog(supportFragmentManager, 1,
                            amountStr, object : BuyInfiniteCardDialog.OnBuyListener {
                                override fun onConfirm(amount: String?, type: Int) {
                                    showPermissionDeniedDialog()?.dismiss()
                                    setQuantity(type)
                                    initToolbar()?.onPayFailed()
                                }
                            })
                    }
                }
                when (bottomViewOkRightTv.text.toString()) {
                    "扫码取车" -> {
                        val intent = Bundle()
                        intent.putString("orderNo", bikeOrderNo)
                        intent.putInt("orderStatus", orderStatus)
                        ActivityNavigator.openScanWithBundle(this, 4, intent)
                    }
                }
            }
            solidStutasTypeTv -> {
                // Any tap on the status text opens the progress screen for the bike order and
                // passes goPage along.
                SendProgressActivity.start(this, 0, bikeOrderNo, null, null, goPage)
            }
            payNowTv -> {
                buyCardDialog = BuyInfiniteCardDialog.showBuyDialog(supportFragmentManager, 1,
                    amountStr, object : BuyInfiniteCardDialog.OnBuyListener {
                        override fun onConfirm(amount: String?, type: Int) {
                            showPermissionDeniedDialog()?.dismiss()
                            setQuantity(type)
                            // Unlike the right-button pay path, this one also sets payMode to 1,
                            // which the presenter reads back through getOrderStatus().
                            setPayMode(1)
                            initToolbar()?.onPayFailed()
                        }
                    })

            }
        }
    }

    //设置支付方式
    fun setPayMode(type: Int){
        payMode = type
    }

    //设置支付数量
    fun setQuantity(type : Int){
        quantity = type
    }


    // Converts whole seconds to zero-padded minutes and seconds: 125 gives 2 and 5, shown as
    // "02:05"; minutes are not capped, so 3600 gives "60:00".
    private fun toTimeText(second: Long): String {
        if (second == 0L) {
            return "00:00"
        }
        val min = second.toInt() / 60
        val sec = second.toInt() % 60
        return String.format("%02d:%02d", min, sec)
    }

    private fun startCountdown(time: Long) {
        countDownTimer?.cancel()
        // Ticks every 1000 ms; when the time runs out, onFinish calls the presenter's
        // confirmReceipt().
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                initToolbar()?.confirmReceipt()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, so 89500 ms left shows "01:29".
                val seconds = millisUntilFinished / 1000
                downTimeTv.text = "${toTimeText(seconds)}后关闭订单"
            }
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        // payStatus is -1 until the first detail arrives, so the first resume after creation never
        // calls onPaySuccess(); later resumes call it whenever the loaded payStatus is 0.
        if (payStatus == 0) {
            initToolbar()?.onPaySuccess()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the fields change here; nothing reloads the detail, but later getters return the
        // new values.
        intent?.let {
            orderNumber = intent.getStringExtra("orderNo")
            plateNo = intent.getStringExtra("plateNo")
            goPage =  intent.getIntExtra("goPage",0)
        }
    }

    // Left empty, so this callback does not change the screen.
    override fun onSuccess2() {

    }

    // These getters are how the presenter reads the screen's state: payMode, quantity and goPage
    // respectively.
    override fun getOrderStatus(): Int {
        return payMode
    }

    override fun getPayType(): Int {
        return quantity
    }

    override fun getOrderType(): Int {
        return goPage
    }

    fun showPermissionDeniedDialog(): BuyInfiniteCardDialog? {
        return buyCardDialog
    }

    override fun onError(message: String?) {
        ToastUtils.showLibToast(this,message)
    }

    override fun getOrderNo(): String {
        return orderNumber
    }

    override fun showPayResult(dataBean: PayByOtherResponse.DataBean) {
        // Hands the order info from the response to the Alipay payer, passing this activity to
        // both its constructor and pay.
        AlipayPayer(this).pay(this, dataBean.orderInfo)
    }

    override fun showPayDetail(dataBean: PayByOtherResponse.DataBean) {
        // Every signed field from the response is passed to the WeChat payer unchanged.
        WechatPay.pay(
            this,
            dataBean.appid, dataBean.partnerid, dataBean.prepayid, dataBean.wxpackage, dataBean.noncestr,
            dataBean.timestamp, dataBean.sign
        )
    }

    override fun isSpecialOrder(): Boolean {
        // True only for packageType 2, which stays -1 until showOrderDetail runs.
        return packageType == 2
    }

}
