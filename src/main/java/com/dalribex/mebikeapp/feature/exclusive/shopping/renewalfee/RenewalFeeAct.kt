/*
 * Drives a purchase screen for several add-on products, chosen by the integer state passed in the
 * launching Intent. onCreateContent reads the extras, picks a title and the visible sections, and
 * asks RenewalFeePresenter to load a config. The config comes back through showBikeConfig, which
 * fills the price list and builds one selectable grid per accessory group and per package. Every
 * selection change, coupon result and config load goes through updateTotal, which sums the
 * selected items into allPrice and orderConfirm. The buy button checks required groups, then
 * either opens OrderConfirmBluetoothKeyActivity or calls commitBuyConfig, and payment runs through
 * the showPayDetail and showPayResult callbacks.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmBean
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BuyBikeModel
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BuyBikeView
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.FittingsAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmInfoDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.PlantItemAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey.OrderConfirmBluetoothKeyActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.widget.RiseNumberTextView
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import kotlinx.android.synthetic.main.activity_renewal_fee.*
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Implements BuyBikeView so the presenter built in onCreateContent can call back with config and
 * payment data, and PayResultListener for payment results. Several BuyBikeView getters further
 * down return this screen's own fields, so their names do not describe the values they return.
 */
class RenewalFeeAct : BaseActivity(), BuyBikeView, PayResultListener {

    /**
     * Created in onCreateContent over bikePrices, so a config that arrives earlier only fills the
     * list and skips the refresh.
     */
    private var adapter: BikePriceAdapter? = null
    /**
     * Running total rebuilt from zero on every updateTotal call, with the coupon already
     * subtracted.
     */
    private var allPrice = 0.0
    /**
     * Start value for the next price animation, set to the new total at the end of each
     * updateTotal.
     */
    private var previousPrice = 0.0
    /**
     * Amount subtracted from the total; set only by the coupon result handling in onActivityResult
     * and reset to 0.0 by result code 13.
     */
    var couponAmount = 0.0
    private var bikeConfig: BuyBikeConfigResponse.DataBean? = null
    //缓存优惠券的item
    private var couponPersonal: CouponNumPersonalResponse.DataBean? = null
    /**
     * Taken from the "state" extra, default 0; it selects the title, the loader and the buy flow.
     */
    private var state = 0
    /**
     * Returned by getPayType; replaced with the channel picked in the dialog opened by setPrice.
     */
    private var payType = 1

    override fun getPayType(): Int = payType

    var presenter: RenewalFeePresenter? = null
        private set
    private var bikeId = 0
    private var pmallOrderId = 0
    private var virGroupId = 0
    private var packages = ArrayList<BuyBikeConfigResponse.DataBean.PackagesBean>()
    private var accessoryList = ArrayList<BuyBikeConfigResponse.DataBean.AccessoryListBean>()
    private var bikePrices = ArrayList<BuyBikeConfigResponse.DataBean.BikePricesBean>()
    private var orderNo = ""
    /**
     * Holds the total and line items from the last updateTotal; the buy flow and the breakdown
     * dialog both read it.
     */
    private var orderConfirm = OrderConfirmBean("", "", "", 0.0, ArrayList<OrderConfirmItemBean>())
    private val priceFormat = DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US))
    /**
     * -1 means no coupon chosen; result code 13 restores it, and it is passed back to the coupon
     * picker.
     */
    private var couponId = -1
    private var couponType: Int? = 0
    var couponAmountStr = ""
    private var protocolUrl = ""

    /**
     * Rebuilds the total and the line-item list from the current isClick flags. It runs after the
     * config loads, after a 300 ms delay, on every accepted grid tap and on coupon results.
     * Example with a cash deposit of 100, accessories 29.9 and 10, a package item of 99 and a
     * coupon of 20: 100, 129.9, 139.9, 238.9, then 218.9 after the coupon.
     */
    @Synchronized
    private fun updateTotal() {
        // Starting from zero means a deselected item drops out just by being skipped below.
        allPrice = 0.0
        val infoList = ArrayList<OrderConfirmItemBean>()
        infoList.clear()

        if (bikeConfig != null) {
            // The cash deposit line counts only for state 1 and only when the config sets cashFlag
            // to 1.
            if (state == 1 && bikeConfig!!.cashFlag == 1) {
                allPrice += bikeConfig!!.cashAmount
                val cashAmountRemark = bikeConfig!!.cashAmountRemark
                val cashAmountText = bikeConfig!!.cashAmountText
                infoList.add(OrderConfirmItemBean(cashAmountRemark, "", cashAmountText, ""))
            }
        }
        for (i in accessoryList.indices) {
            if (accessoryList[i].list == null || accessoryList[i].list.isEmpty()) {
                continue
            }
            for (j in accessoryList[i].list.indices) {
                if (accessoryList[i].list[j].isClick) {
                    allPrice += accessoryList[i].list[j].currentPrice
                    // Rounds the running sum to two decimals after each addition, so a double
                    // error such as 0.1 + 0.2 does not pile up over many items.
                    allPrice = priceFormat.format(allPrice).toDouble()
                    val accessoryTypeName = accessoryList[i].accessoryTypeName
                    val currentPriceText = accessoryList[i].list[j].currentPriceText
                    val `package` = "" + accessoryList[i].list[j].description
                    infoList.add(OrderConfirmItemBean(accessoryTypeName, "", currentPriceText, `package`))
                }
            }
        }

        for (i in packages.indices) {
            if (packages[i].packageItems == null || packages[i].packageItems.isEmpty()) {
                continue
            }
            for (j in packages[i].packageItems.indices) {
                if (packages[i].packageItems[j].isClick) {
                    allPrice += packages[i].packageItems[j].currentPrice
                    allPrice = priceFormat.format(allPrice).toDouble()
                    val accessoryTypeName = packages[i].packageName
                    val currentPriceText = packages[i].packageItems[j].currentPriceText
                    val `package` = "" + packages[i].packageItems[j].description
                    infoList.add(OrderConfirmItemBean(accessoryTypeName, "", currentPriceText, `package`))
                }
            }
        }


        // The coupon is taken off after all items are summed, so its size does not depend on the
        // order of the lists.
        allPrice -= couponAmount

        allPrice = priceFormat.format(allPrice).toDouble()

        buyBikeBottomViewMoneyTv.text = "￥" + allPrice
        // Animates from the last total to the new one over 600 ms; the grid click handlers ignore
        // taps while this animation plays.
        buyBikeBottomViewMoneyChangeTv.withNumber(previousPrice.toFloat(), allPrice.toFloat())
        buyBikeBottomViewMoneyChangeTv.setDuration(600L)
        buyBikeBottomViewMoneyChangeTv.start()

        orderConfirm.totalMoney = allPrice
        orderConfirm.listData = infoList
        // Updated last so the next call animates from this total.
        previousPrice = allPrice
    }

    /**
     * Receives the loaded config, copies its lists into the screen's fields and inflates one row
     * per accessory group and package into renewalLinearLayout. Because rows are only added, never
     * removed, a second call would add a second set of rows.
     */
    override fun showBikeConfig(dataBean: BuyBikeConfigResponse.DataBean) {
        bikeConfig = dataBean
        // An empty protocolUrl keeps the earlier value, which is then passed on to
        // OrderConfirmBluetoothKeyActivity.
        if (!TextUtils.isEmpty(dataBean.protocolUrl)) {
            protocolUrl = dataBean.protocolUrl
        }
        dataBean.packageInfo?.also {
            bikePrices.clear()
            bikePrices.addAll(it)
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }

        dataBean.coupons?.also {
            couponDescTv.text = it.title
            // Color.parseColor throws on a malformed color string, so the config must send a valid
            // color.
            couponDescTv.setTextColor(Color.parseColor(it.color))
        }

        dataBean.imgUrl?.also {
            ImageLoader.loadImage(renewalImageView, it)
        }

        // The deposit section appears only for state 1 with cashFlag 1, the same case that
        // updateTotal adds cashAmount for.
        if (state == 1) {
            if (dataBean.cashFlag == 1) {
                batteryDepositeConstraintLayout.visibility = View.VISIBLE
                batteryDepositeTitleTv.text = dataBean.cashAmountText
                batteryDepositeTv.text = dataBean.cashAmountRemark
            }
        }
        accessoryList.clear()
        if (dataBean.accessoryList != null && !dataBean.accessoryList.isEmpty()) {
            accessoryList.addAll(dataBean.accessoryList)
        }

        packages.clear()
        if (dataBean.packages != null && !dataBean.packages.isEmpty()) {
            packages.addAll(dataBean.packages)
        }

        // datas shares the same list as accessoryList, so the isClick changes made in the click
        // handlers below are the ones updateTotal and accessoryIds read.
        val datas = accessoryList
        // Runs before the package preselection further down, so this total leaves out required
        // packages; the delayed call at the end adds them.
        updateTotal()
        if (!datas.isEmpty()) {
            for (i in datas.indices) {
                // Groups with a null list get no row, but groups with an empty list still get one.
                if (datas[i].list == null) continue
                val fittingsAdapter = FittingsAdapter(datas[i].required, this, datas[i].list, R.layout.item_inner_buy_bike_plant_fittings)
                val view = layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                val fittingsItemRecyclerView = view.findViewById<RecyclerView>(R.id.buyBikePlantRushTimeRecyclerView)
                val buyBikePlantRushTimeTv = view.findViewById<TextView>(R.id.buyBikePlantRushTimeTv)
                val buyBikePlantRushTimeDetailIv = view.findViewById<ImageView>(R.id.buyBikePlantRushTimeDetailIv)
                val buyBikePlantRushTimeDetailTv = view.findViewById<TextView>(R.id.buyBikePlantRushTimeDetailTv)
                val buyBikePlantRushTimeDescTv = view.findViewById<TextView>(R.id.buyBikePlantRushTimeDescTv)
                val buyBikePlantTypeTv = view.findViewById<TextView>(R.id.buyBikePlantTypeTv)

                buyBikePlantRushTimeDetailIv.visibility = View.GONE
                buyBikePlantRushTimeDetailTv.visibility = View.GONE
                buyBikePlantRushTimeDescTv.text = datas[i].accessoryTypeDesc

                if (datas[i].accessoryTypeDesc.isNullOrEmpty()) {
                    buyBikePlantRushTimeDescTv.visibility = View.GONE
                } else {
                    buyBikePlantRushTimeDescTv.visibility = View.VISIBLE
                }
                // The group type label is hidden for required groups. For other groups it shows
                // only at the start of a run of non-required groups. Example with required flags
                // 1,0,0,1,0: the label shows at index 1 and index 4. The comparison uses the list
                // neighbor at i - 1 even if that entry got no row.
                if (datas[i].required == 1) {
                    buyBikePlantTypeTv.visibility = View.GONE
                } else {
                    if (i == 0) {
                        buyBikePlantTypeTv.visibility = View.VISIBLE
                    } else {
                        if (datas[i].required == datas[i - 1].required) {
                            buyBikePlantTypeTv.visibility = View.GONE
                        } else {
                            buyBikePlantTypeTv.visibility = View.VISIBLE
                        }
                    }
                }
                buyBikePlantRushTimeTv.text = datas[i].accessoryTypeName

                fittingsItemRecyclerView.layoutManager = GridLayoutManager(this, 2)
                fittingsItemRecyclerView.adapter = fittingsAdapter
                fittingsAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        if (buyBikeBottomViewMoneyChangeTv.isPlaying()) {//正在计算金额
                            return
                        }
                        // Accessory items toggle independently, so several items in one group can
                        // be selected. In a required group a selected item cannot be turned off,
                        // so at least one selection stays once made.
                        val isClick = datas[i].list[position].isClick
                        if (datas[i].required != 1 || !isClick) {
                            datas[i].list[position].isClick = !isClick
                            updateTotal()
                            fittingsAdapter.notifyDataSetChanged()
                        }
                    }
                })
                renewalLinearLayout.addView(view)
            }
        }

        val plantList = packages
        if (!plantList.isEmpty()) {
            for (i in plantList.indices) {
                if (plantList[i].packageItems == null || plantList[i].packageItems.isEmpty()) continue
                val plantItemAdapter = PlantItemAdapter(plantList[i].required, this, plantList[i].packageItems, R.layout.item_buy_bike_plant)
                val view = layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                val plantItemRecyclerView = view.findViewById<RecyclerView>(R.id.buyBikePlantRushTimeRecyclerView)
                val buyBikePlantRushTimeTv = view.findViewById<TextView>(R.id.buyBikePlantRushTimeTv)
                val buyBikePlantRushTimeDescTv = view.findViewById<TextView>(R.id.buyBikePlantRushTimeDescTv)
                val buyBikePlantTypeTv = view.findViewById<TextView>(R.id.buyBikePlantTypeTv)

                val buyBikePlantRushTimeDetailIv = view.findViewById<ImageView>(R.id.buyBikePlantRushTimeDetailIv)
                val buyBikePlantRushTimeDetailTv = view.findViewById<TextView>(R.id.buyBikePlantRushTimeDetailTv)
                buyBikePlantRushTimeTv.text = plantList[i].packageName
                plantItemRecyclerView.layoutManager = GridLayoutManager(this, 2)
                plantItemRecyclerView.adapter = plantItemAdapter
                if (plantList[i].required == 1) {
                    // Required packages start with their first item selected; this does not clear
                    // any other item that is already flagged.
                    plantList[i].packageItems[0].isClick = true
                }
                buyBikePlantRushTimeDescTv.text = plantList[i].packageDescription
                if (plantList[i].required == 1) {
                    buyBikePlantTypeTv.visibility = View.GONE
                } else {
                    if (i == 0) {
                        buyBikePlantTypeTv.visibility = View.VISIBLE
                    } else {
                        if (plantList[i].required == plantList[i - 1].required) {
                            buyBikePlantTypeTv.visibility = View.GONE
                        } else {
                            buyBikePlantTypeTv.visibility = View.VISIBLE
                        }
                    }
                }
                plantItemAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        if (buyBikeBottomViewMoneyChangeTv.isPlaying()) {//正在计算金额
                            return
                        }
                        val isClick = plantList[i].packageItems[position].isClick
                        // Items in a package are single-choice: every flag is cleared, then the
                        // tapped item gets the inverse of its old value. Tapping the selected item
                        // in an optional package leaves nothing selected. A required package
                        // ignores a tap on its selected item, so it keeps one selection.
                        if (plantList[i].required != 1 || !isClick) {
                            for (j in plantList[i].packageItems.indices) {
                                plantList[i].packageItems[j].isClick = false
                            }
                            plantList[i].packageItems[position].isClick = !isClick
                            updateTotal()
                            plantItemAdapter.notifyDataSetChanged()
                        }
                    }
                })
                // The detail text and the detail icon open the same web page, titled with the
                // package name. this@RenewalFeeAct is needed because a bare this inside the object
                // is the listener.
                buyBikePlantRushTimeDetailTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        openPackageUrl(v)
                    }

                    fun openPackageUrl(v: View) {
                        ActivityNavigator.openWebPage(this@RenewalFeeAct,
                                plantList[i].packageName,
                                plantList[i].packageUrl)
                    }
                })
                buyBikePlantRushTimeDetailIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        openPackageUrl(v)
                    }

                    fun openPackageUrl(v: View) {
                        ActivityNavigator.openWebPage(this@RenewalFeeAct,
                                plantList[i].packageName,
                                plantList[i].packageUrl)
                    }
                })
                renewalLinearLayout.addView(view)
            }
        }
        // The second pass picks up the required-package preselection made above, which the first
        // updateTotal call did not see.
        handler?.postDelayed({ this@RenewalFeeAct.updateTotal() }, 300)
    }

    /**
     * These overrides hand the screen's fields to the BuyBikeView contract under the interface's
     * names: state, virGroupId, bikeId, orderNo, couponId and pmallOrderId, in that order.
     */
    override fun getMaxCount(): Int {
        return state
    }

    override fun getMinCount(): Int {
        return virGroupId
    }

    override fun getDeposit(): Int {
        return bikeId
    }

    override fun getCityName(): String {
        return orderNo
    }

    override fun getBikeType(): Int {
        return couponId
    }

    override fun getBikeCount(): Int {
        return pmallOrderId
    }

    /**
     * Returns the IDs of all selected package items, comma-joined, for example "12,15", or an
     * empty string when none is selected. The last comma is cut off after the loop.
     */
    override fun getCurrency(): String {
            var ids = ""
            for (i in packages.indices) {
                if (packages[i].packageItems == null) continue
                for (j in packages[i].packageItems.indices) {
                    if (packages[i].packageItems[j].isClick) {
                        ids += packages[i].packageItems[j].packageItemId.toString() + ","
                    }
                }
            }
            if (ids.length > 0) {
                ids = ids.substring(0, ids.length - 1)
            }
            return ids
        }

    /**
     * Same joining as getCurrency but over accessory items; groups with a null list are skipped
     * through orEmpty.
     */
    val accessoryIds: String
        get() {
            var ids = ""
            for (i in accessoryList.indices) {
                for (j in accessoryList[i].list.orEmpty().indices) {
                    if (accessoryList[i].list[j].isClick) {
                        ids += accessoryList[i].list[j].accessoryId.toString() + ","
                    }
                }
            }
            if (ids.length > 0) {
                ids = ids.substring(0, ids.length - 1)
            }
            return ids
        }

    /**
     * Shows the success tips dialog and closes the screen from the dialog listener's onStart
     * callback, so the activity is finished only after that callback runs.
     */
    override fun hideLoading() {
        CommonTipsDialog.show2(this, supportFragmentManager, "支付成功", "", "好的", "", R.drawable.icon_tips_succeed, object : BaseListener() {
            override fun onStart() {
                super.onStart()
                this@RenewalFeeAct.finish()
            }
        })
    }

    override fun showPayDetail(dataBean: PayByOtherResponse.DataBean) {
        // Passes the server's Wechat order fields to WechatPay.pay in the order that method takes
        // them.
        WechatPay.pay(this, dataBean.appid, dataBean.partnerid, dataBean.prepayid,
                dataBean.wxpackage, dataBean.noncestr, dataBean.timestamp, dataBean.sign)
    }

    override fun showPayResult(dataBean: PayByOtherResponse.DataBean) {
        // Starts Alipay with the orderInfo string signed on the server.
        AlipayPayer(this).pay(this, dataBean.orderInfo)
    }

    override fun onSuccess2() {

    }

    override fun onError(s: String?) {
        ToastUtils.showLibToast(this, s)
    }


    /**
     * Opens the payment-channel dialog showing dpPrice. The chosen payType is stored before the
     * presenter is called, so getPayType already returns the new channel during that call.
     */
    override fun setPrice(dpPrice: Double) {
        infiniteCardDialog = BuyInfiniteCardDialog.showBuyDialog(supportFragmentManager, 1, "$dpPrice", object : BuyInfiniteCardDialog.OnBuyListener {

            // 选中支付方式
            override fun onConfirm(payChannel: String, payType: Int) {
                // 关闭购买会员卡的弹窗
                infiniteCardDialog?.dismiss()
                this@RenewalFeeAct.payType = payType
                presenter?.onPayFailed()
            }
        })

    }

    /**
     * Kept so the confirm callback can dismiss the dialog it was opened from.
     */
    var infiniteCardDialog: BuyInfiniteCardDialog? = null
        private set


    /**
     * Reads the launch extras (numbers default to 0) and wires the views. It then uses state to
     * choose the title, which sections show and which presenter loader runs. States 0 and 1 call
     * loadBikeConfig, 2 and 4 call loadBikeConfigExtra, 5 calls loadRenewalConfig and 10 calls
     * loadAccessoryConfig. Any other state loads nothing.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            state = intent.getIntExtra("state", 0)
            bikeId = intent.getIntExtra("bikeId", 0)
            pmallOrderId = intent.getIntExtra("pmallOrderId", 0)
            virGroupId = intent.getIntExtra("virGroupId", 0)
            orderNo = intent.getStringExtra("orderNo")
        }
        // The presenter must exist before any loader is called, since each one sends its result
        // back to this view.
        presenter = RenewalFeePresenter(this, this)
        renewalProductInfoRv.layoutManager = LinearLayoutManager(this)
        adapter = BikePriceAdapter(this, bikePrices, R.layout.item_buy_bike_info)
        renewalProductInfoRv.adapter = adapter
        buyBikeBottomViewOkTv.text = "购买"

        buyBikeBottomViewMoneyChangeTv.visibility = View.VISIBLE
        // Only the animated total is shown; the plain text view is updated by updateTotal but
        // stays invisible.
        buyBikeBottomViewMoneyTv.visibility = View.INVISIBLE
        registerViewClick(buyBikeBottomViewOkTv, 1)
        registerViewClick(bottomLayout, 1)
        registerViewClick(couponDescTv, 1)
        when (state) {
            1 -> {
                title = "电池续期"
                renewalProductInfoRv.visibility = View.VISIBLE
                presenter?.loadBikeConfig()
            }
            2 -> {
                title = "换电无忧"
                renewalImageView.visibility = View.VISIBLE
                presenter?.loadBikeConfigExtra()
            }
            4 -> {
                title = "售后无忧"
                renewalImageView.visibility = View.VISIBLE
                presenter?.loadBikeConfigExtra()
            }
            0 -> {
                title = "车辆续期"
                renewalProductInfoRv.visibility = View.VISIBLE
                presenter?.loadBikeConfig()
            }
            5 -> {
                title = "蓝牙钥匙"
                renewalProductInfoRv.visibility = View.VISIBLE
                renewalImageView.visibility = View.GONE
                // States 5 and 10 hide the coupon section, so no coupon picker can be opened in
                // those flows.
                couponRenewFeeConsl.visibility = View.GONE
                presenter?.loadRenewalConfig()
            }
            10 -> {
                title = "车辆配件"
                renewalProductInfoRv.visibility = View.VISIBLE
                renewalImageView.visibility = View.GONE
                couponRenewFeeConsl.visibility = View.GONE
                presenter?.loadAccessoryConfig()
            }
        }

    }

    override fun getLayoutResId(): Int = R.layout.activity_renewal_fee

    override fun shouldShowToolbar(): Boolean {
        return true
    }


    public override fun attachView(bean: BuyBikeModel?) {

    }


    /**
     * Request code 77 is the coupon picker opened from couponDescTv. Result code 12 applies the
     * chosen coupon and result code 13 clears it; both then recompute the total.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 77) {
            if (resultCode == 12) {//优惠券
                if (data != null) {
                    couponType = data.getIntExtra("couponType", -1)
                    var dscountedNum = data.getDoubleExtra("dscountedNum", -1.0)
                    couponAmountStr = data.getStringExtra("couponAmountStr")
                    // Coupon type 8 with a discount rate other than 0 or the -1 default becomes a
                    // percentage off one package item. Example: a selected item priced 100 with a
                    // rate of 0.8 gives 100 * (1 - 0.8) = 20. A rate of 0 or no rate falls back to
                    // the fixed couponAmount extra.
                    if (couponType != null && couponType!! == 8) {
                        if (dscountedNum == 0.0 || dscountedNum == -1.0) {
                            couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                        } else {
                            couponAmount = 0.0
                            if (bikeConfig != null) {
                                // bikeConfig.packages holds the same item objects that were added
                                // to packages, so the isClick flags set in the grids are visible
                                // here.
                                val packageList = bikeConfig!!.packages
                                if (packageList != null) {
                                    // the discount applies to the first selected item of a type 6 package
                                    packageLoop@ for (i in packageList.indices) {
                                        if (packageList[i].packageItems == null || packageList[i].packageItems.isEmpty()) {
                                            continue
                                        }
                                        if (packageList[i].packageType == 6) {
                                            for (j in packageList[i].packageItems.indices) {
                                                if (packageList[i].packageItems[j].isClick) {
                                                    val bean = packageList[i].packageItems[j]
                                                    couponAmount = bean.currentPrice * (1 - dscountedNum)
                                                    break@packageLoop
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                    }

                    couponId = data.getIntExtra("couponId", 0)
                    updateTotal()
                    // A type 8 coupon shows the picker's own text; any other type shows the
                    // subtracted amount.
                    if (couponType != null && couponType!! == 8) {
                        couponDescTv.text = couponAmountStr
                    } else {
                        couponDescTv.text = "-￥" + couponAmount
                    }
                    couponDescTv.setTextColor(ResourceUtils.getColor(R.color.focus_text_color))
                }
            }
            if (resultCode == 13) {//刷新总价
                // Reset to the same no-coupon values the screen starts with, so the total goes
                // back to the plain sum.
                couponAmount = 0.0
                couponId = -1
                updateTotal()
                if (couponPersonal != null) {
                    couponDescTv.text = couponPersonal!!.title
                    couponDescTv.setTextColor(Color.parseColor(couponPersonal!!.color))
                }
            }
        }
    }

    /**
     * onPaySuccess is called on every resume, including the first one after onCreateContent and
     * the one after a payment app returns.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onPaySuccess()
    }

    /**
     * Handles the buy button, the total bar and the coupon text. The total bar and the coupon text
     * were registered in onCreateContent next to the button.
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (buyBikeBottomViewOkTv == v) {
            // both the accessory and the package lists are checked before returning
            var isReturn = false
            // Stops at the first required accessory group with nothing selected and shows a toast
            // built from its name.
            for (i in accessoryList.indices) {
                if (accessoryList[i].required != 1) {
                    continue
                }
                var isClick = false

                for (j in accessoryList[i].list.orEmpty().indices) {
                    if (accessoryList[i].list[j].isClick) {
                        isClick = true
                    }
                }
                if (!isClick) {
                    ToastUtils.showLibToast(this, "请" + accessoryList[i].accessoryTypeName)
                    isReturn = true
                    break
                }
            }

            for (i in packages.indices) {
                if (packages[i].required != 1) {
                    continue
                }
                var isClick = false
                for (j in packages[i].packageItems.orEmpty().indices) {
                    if (packages[i].packageItems[j].isClick) {
                        isClick = true
                    }
                }
                if (!isClick) {
                    ToastUtils.showLibToast(this, "请" + packages[i].packageName)
                    isReturn = true
                    break
                }
            }
            if (isReturn) {
                return
            }


            // State 5 sends the current total, line items and package IDs to the confirm screen
            // with no accessory IDs. State 10 also sends accessoryIds, and any other state submits
            // through the presenter.
            if (state == 5) {//蓝牙钥匙
                OrderConfirmBluetoothKeyActivity.start(this, orderConfirm.totalMoney, orderConfirm.listData,
                        bikeId, pmallOrderId, virGroupId, protocolUrl, getCurrency(), null, 5)
            } else if (state == 10) {//车辆配件
                var isCheck = false
                // An empty accessory list ends the click silently, without a toast.
                if (accessoryList == null || accessoryList.isEmpty()) return
                for (accessory in accessoryList) {
                    if (accessory.list != null) {
                        for (item in accessory.list) {
                            if (item.isClick) {
                                isCheck = true
                            }
                        }
                    }
                }
                if (!isCheck) {
                    ToastUtils.showLibToast(this, "请选择购买的商品")
                    return
                }
                OrderConfirmBluetoothKeyActivity.start(this, orderConfirm.totalMoney, orderConfirm.listData,
                        bikeId, pmallOrderId, virGroupId, protocolUrl, getCurrency(), accessoryIds, 10)
            } else {
                presenter?.commitBuyConfig()
            }
        }

        if (v === bottomLayout) {
            // Opens the breakdown only when the last updateTotal produced line items. Its buy
            // button replays a click on the real buy button, so the same checks run.
            if (orderConfirm.listData.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putDouble("totalMoney", allPrice)
                bundle.putParcelableArrayList("infoList", orderConfirm.listData)
                val infoDialog = OrderConfirmInfoDialog()
                infoDialog.arguments = bundle
                infoDialog.show(supportFragmentManager, "OrderConfirmInfoDialog")
                infoDialog.onBuyClickListener = (object : OrderConfirmInfoDialog.OnBuyClickListener {
                    override fun onBuyClick() {
                        buyBikeBottomViewOkTv.performClick()
                    }
                })
            }
        }

        if (v === couponDescTv) {
            // Passes the current couponId so the picker can mark it, and the selected package IDs
            // from getCurrency; the result comes back through onActivityResult with request code
            // 77.
            SelectCouponActivity.start(this, 77, couponId, 3, 0.0, getCurrency())
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Context, state: Int? = 0, bikeId: Int? = 0, pmallOrderId: Int? = 0,
                  virGroupId: Int? = 0, orderNo: String? = "") {
            val intent = Intent(activity, RenewalFeeAct::class.java)
            intent.putExtra("state", state)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("pmallOrderId", pmallOrderId)
            intent.putExtra("virGroupId", virGroupId)
            intent.putExtra("orderNo", orderNo)
            activity.startActivity(intent)
        }
    }
}
