/*
 * Shows an order confirmation screen that lists the items passed to start, collects a delivery
 * address, a payment method and agreement to the protocol, and then asks OrderConfirmPresenterImpl
 * to place the order. The activity implements OrderConfirmView, so the presenter reads the
 * address, ids and payType from its fields when it builds the request. The presenter answers
 * through showPayDetail or showPayResult, which hand the returned fields to the WeChat or Alipay
 * SDK. Each onResume then asks the presenter to follow up, which does nothing until an order
 * number has been stored.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmAdapter
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay

class OrderConfirmBluetoothKeyActivity : BaseActivity(), OrderConfirmView, PayResultListener {
    /**
     * The delivery fields keep their empty or zero defaults until onActivityResult fills them from
     * the address screen. OrderConfirmView exposes them for reading, but only this class writes
     * them.
     */
    override var takeUserAddr: String = ""
        private set
    override var takeLatitude: Double = 0.0
        private set
    override var takeUserName: String = ""
        private set
    /**
     * 1 selects WeChat and any other value selects Alipay in selectPayMethod. onCreateContent
     * calls selectPayMethod(1), which matches this default.
     */
    private var payType: Int = 1

    override fun getPayType(): Int = payType

    /**
     * Nothing in this class assigns sendType, so it stays 1 and the pay button always requires an
     * address. submitOrder sends it as takeType.
     */
    override var sendType: Int = 1
        private set
    override var takeUserPhone: String = ""
        private set
    override var takeLongitude: Double = 0.0
        private set
    override var virGroupId: Int = 0
        private set
    override var takeUserAddrDesc: String = ""
        private set
    override var bikeId: Int = 0
        private set
    /**
     * Nullable because start accepts a null accessoryIds. Only submitOrderWithAccessories sends
     * it.
     */
    override var accessoryIds: String? = ""
        private set
    override var packageItemIds: String = ""
        private set
    override var pmallOrderId: Int = 0
        private set
    /**
     * Only a successful address result sets this. The pay button checks it while sendType is 1.
     */
    private var hasTakeAddress = false
    private var presenter: OrderConfirmPresenterImpl? = null

    override fun shouldShowToolbar() = true

    override fun getLayoutResId() = R.layout.fragment_shopping_order_confirm

    /**
     * Starts true, so the first tap on the protocol icon turns agreement off.
     */
    private var protocolAgreed = true
    private var protocolUrl = ""

    override fun getTitleText(): String {
        return getString(R.string.title_order_confirm)
    }

    /**
     * Defaults to 5 and is overwritten from the state extra. Only the value 10 changes which
     * submit call the pay button makes.
     */
    private var state = 5

    /**
     * Registers through setClickThrottle every view that setViewClick branches on. It relies on
     * findViewById finding them, so onCreateContent calls it after the other view setup.
     */
    private fun initToolbar() {
        setClickThrottle(findViewById<LinearLayout>(R.id.wechatPayLayout), 1)
        setClickThrottle(findViewById<LinearLayout>(R.id.aliPayLayout), 1)
        setClickThrottle(findViewById<TextView>(R.id.buyBikeBottomViewOkTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.orderConfirmTypeOneTv), 1)
        setClickThrottle(findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneNoneConsl), 1)
        setClickThrottle(findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneConsl), 1)
        setClickThrottle(findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv), 1)
        setClickThrottle(findViewById<TextView>(R.id.orderConfirmCheckProtocolTv), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the address screen's reply: request code 66 matches the one passed to
        // InputBackAddressActivity.start, and it needs result code 12 with non-null data. The !!
        // reads throw if the reply lacks address, desc, name or phone, while missing coordinates
        // fall back to 0.0.
        if (requestCode == 66 && resultCode == 12 && data != null) {
            takeUserAddr = data.getStringExtra("address")!!
            takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
            takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)
            takeUserAddrDesc = data.getStringExtra("desc")!!
            takeUserName = data.getStringExtra("name")!!
            takeUserPhone = data.getStringExtra("phone")!!
            hasTakeAddress = true
            // Shows the name and phone joined by two spaces, then swaps the empty-address panel
            // for the filled one. INVISIBLE keeps the empty panel's space in the layout.
            findViewById<TextView>(R.id.orderConfirmTypeOneTitleTv).text =
                "$takeUserName  $takeUserPhone"
            findViewById<TextView>(R.id.orderConfirmTypeOneDescTv).text = takeUserAddr
            findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneConsl).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneNoneConsl).visibility =
                View.INVISIBLE
        }
    }

    /**
     * Runs each time the screen comes back. onPaySuccess returns at once while the presenter holds
     * no order number, so this does nothing before a submit and after a success has been handled.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onPaySuccess()
    }

    /**
     * Updates both check icons so exactly one shows as selected, then stores the choice. For
     * example, selectPayMethod(2) marks Alipay and sets payType to 2, which the presenter sends as
     * payMethod.
     */
    private fun selectPayMethod(payMethod: Int) {
        if (payMethod == 1) {
            findViewById<ImageView>(R.id.wechatSelectImageView).setImageResource(R.mipmap.selected_icon)
            findViewById<ImageView>(R.id.aliSelectImageView).setImageResource(R.mipmap.unselected_icon)
        } else {
            findViewById<ImageView>(R.id.aliSelectImageView).setImageResource(R.mipmap.selected_icon)
            findViewById<ImageView>(R.id.wechatSelectImageView).setImageResource(R.mipmap.unselected_icon)
        }
        payType = payMethod
    }

    /**
     * The presenter calls this when the response's payChannelId is 1. It passes the response's
     * WeChat fields unchanged to WechatPay.pay.
     */
    override fun showPayDetail(dataBean: PayByOtherResponse.DataBean) {
        dataBean.apply {
            WechatPay.pay(
                this@OrderConfirmBluetoothKeyActivity,
                appid,
                partnerid,
                prepayid,
                wxpackage,
                noncestr,
                timestamp,
                sign
            )
        }
    }

    override fun onError(message: String?) {
        ToastUtils.showLibToast(this, message)
    }

    /**
     * The presenter calls this when payChannelId is 2. It hands the response's orderInfo string to
     * AlipayPayer, passing this activity both to the constructor and as the first pay argument.
     */
    override fun showPayResult(dataBean: PayByOtherResponse.DataBean) {
        dataBean.apply {
            AlipayPayer(this@OrderConfirmBluetoothKeyActivity).pay(
                this@OrderConfirmBluetoothKeyActivity, orderInfo
            )
        }
    }

    override fun onSuccess2() {
    }

    override fun attachView(presenter: OrderConfirmPresenter?) {
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        // Each branch compares the clicked view with a fresh findViewById lookup, so it matches
        // the same view objects registered in initToolbar.
        when (view) {
            findViewById<LinearLayout>(R.id.wechatPayLayout) -> selectPayMethod(1)

            findViewById<LinearLayout>(R.id.aliPayLayout) -> selectPayMethod(2)

            findViewById<TextView>(R.id.buyBikeBottomViewOkTv) -> {
                // The protocol check runs first, then the address check. Either one shows a toast
                // and returns before any request is made.
                if (!protocolAgreed) {
                    ToastUtils.showLibToast(this, "请查看并同意购买协议")
                    return
                }
                if (sendType == 1 && !hasTakeAddress) {
                    ToastUtils.showLibToast(this, "请选择送货上门地址")
                    return
                }
                // State 10 submits the order together with the accessories
                if (state == 10) {
                    presenter?.submitOrderWithAccessories()
                } else {
                    presenter?.submitOrder()
                }
            }

            // Either address panel opens the address screen with request code 66, prefilled with
            // the current values so an edit starts from the last choice. The reply arrives in
            // onActivityResult.
            findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneNoneConsl), findViewById<ConstraintLayout>(
                R.id.orderConfirmTypeOneConsl
            ) -> {
                InputBackAddressActivity.start(
                    this,
                    66,
                    takeUserAddr,
                    takeUserName,
                    takeUserPhone,
                    takeUserAddrDesc,
                    takeLatitude,
                    takeLongitude
                )
            }

            findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv) -> {
                // Flips agreement and swaps the icon through setBackgroundResource, whereas the
                // pay icons use setImageResource.
                protocolAgreed = !protocolAgreed
                if (protocolAgreed) {
                    findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv).setBackgroundResource(
                        R.mipmap.selected_icon
                    )
                } else {
                    findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv).setBackgroundResource(
                        R.mipmap.unselected_icon
                    )
                }
            }

            findViewById<TextView>(R.id.orderConfirmCheckProtocolTv) -> {
                // Opens protocolUrl from the intent, passing an empty string as the second
                // argument.
                ActivityNavigator.openWebPage(this, "", protocolUrl)
            }

        }
    }

    /**
     * Used only to render the bottom total and never sent with the order.
     */
    private var allPrice = 0.toDouble()
    /**
     * Rows shown by OrderConfirmAdapter. onCreateContent replaces this list with the one from the
     * intent.
     */
    private var dialogList: ArrayList<com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean> =
        ArrayList()


    companion object {
        // Packs the arguments into extras that onCreateContent reads back. Null numeric arguments
        // come back as the defaults used there: a null state becomes 5 and a null bikeId becomes
        // 0. virId is stored under the virGroupId key.
        fun start(
            activity: Context,
            allPrice: Double?,
            dialogList: ArrayList<com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean>?,
            bikeId: Int?,
            pmallOrderId: Int?,
            virId: Int?,
            protocolUrl: String,
            packageItemIds: String,
            accessoryIds: String?,
            state: Int?
        ) {
            val intent =
                Intent(activity, OrderConfirmBluetoothKeyActivity::class.java)
            intent.putExtra("allPrice", allPrice)
            intent.putExtra("dialogList", dialogList)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("virGroupId", virId)
            intent.putExtra("pmallOrderId", pmallOrderId)
            intent.putExtra("protocolUrl", protocolUrl)
            intent.putExtra("packageItemIds", packageItemIds)
            intent.putExtra("accessoryIds", accessoryIds)
            intent.putExtra("state", state)
            activity.startActivity(intent)
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Reads the extras before creating the presenter, so the fields it reads already hold the
        // launch values. protocolUrl and packageItemIds use !! and dialogList is cast to a
        // non-null list, so a launch that omits them throws here. start always supplies the two
        // strings.
        if (intent != null) {
            allPrice = intent.getDoubleExtra("allPrice", 0.0)
            dialogList = (intent.getSerializableExtra("dialogList") as ArrayList<com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean>)
            bikeId = intent.getIntExtra("bikeId", 0)
            pmallOrderId = intent.getIntExtra("pmallOrderId", 0)
            protocolUrl = intent.getStringExtra("protocolUrl")!!
            virGroupId = intent.getIntExtra("virGroupId", 0)
            state = intent.getIntExtra("state", 5)
            packageItemIds = intent.getStringExtra("packageItemIds")!!
            accessoryIds = intent.getStringExtra("accessoryIds")
        }
        // Passes the activity both as the Activity for requests and as the OrderConfirmView whose
        // fields are read at submit time.
        presenter =
            OrderConfirmPresenterImpl(
                this,
                this
            )
        findViewById<TextView>(R.id.paymentTitleTextView).visibility = View.GONE

        findViewById<ConstraintLayout>(R.id.orderConfirmCouponConsl).visibility = View.GONE

        // Concatenates the Double's default string form, so 12.5 shows as ￥12.5 and 10 shows as
        // ￥10.0.
        findViewById<AppCompatTextView>(R.id.buyBikeBottomViewMoneyTv).text = "￥" + allPrice

        findViewById<TextView>(R.id.buyBikeBottomViewOkTv).text = "立即支付"

        var protocolTextView = findViewById<TextView>(R.id.orderConfirmCheckProtocolTv)
        protocolTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        //下划线

        selectPayMethod(1)

        initToolbar(
        )

        // Shows the delivery section, hides the bike info block, and lists dialogList through
        // OrderConfirmAdapter in a vertical list.
        findViewById<ConstraintLayout>(R.id.sendTypeConsl).visibility = View.VISIBLE
        findViewById<View>(R.id.orderConfirmBikeInfoLayout).visibility = View.GONE
        findViewById<TextView>(R.id.orderConfirmTypeOneTv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.orderConfirmRecyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.orderConfirmRecyclerView).adapter =
            OrderConfirmAdapter(this, dialogList, R.layout.item_order_confrim_info)
    }
}
