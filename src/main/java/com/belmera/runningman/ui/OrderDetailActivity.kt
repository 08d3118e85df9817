/*
 * Shows one order's detail and lets the user cancel, pay, rate it or call the hotline, with a pay
 * countdown when the order has status 0. start passes only the order id, and initData reads it,
 * requests the detail and hooks up the order view model's observers. Each detail update rebinds
 * bean and a fresh OrderActions handler. A successful cancel or pay-status result sets the shared
 * status to 1 and closes the screen, and a prepay result goes to WeChat or Alipay by channel id.
 * onSuccess2 and onError both call initTopBar, which re-queries the order by the orderNo saved
 * from the prepay result.
 */
package com.belmera.runningman.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import com.velnono.base.config.DataBindingConfig
import com.velnono.base.widget.TopBarLayout
import com.velnono.toast.ToastUtils
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.bean.PrePayResponse
import com.belmera.runningman.databinding.OrderDetailBinding
import com.belmera.runningman.reuquestviewmodel.OrderRequestViewModel
import com.belmera.runningman.ui.dialog.PayDialog
import com.belmera.runningman.utils.ComputeTimeUtil
import com.belmera.runningman.viewmodel.AppViewModel
import kotlinx.android.synthetic.main.activity_order_detail_.*

/**
 * 订单详情
 */
class OrderDetailActivity : MvvmActivity<OrderDetailBinding>(), PayResultListener {
    private var orderViewModel: OrderRequestViewModel? = null
    private var payViewModel: AppViewModel? = null
    // Read from the orderId extra in initData, and 0 when that extra is absent.
    private var orderId: Long = 0
    // Set by each prepay result and cleared once payStatus reports code 200; initTopBar re-queries
    // only while it is non-empty.
    private var orderNo: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail_
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_order_detail_, payViewModel)
    }

    override fun createTopBar(): TopBarLayout {
        return binding.mTopBarLayout
    }

    override fun getTitleText(): String {
        return "订单详情"
    }

    override fun initBeforeViewModel() {
        orderViewModel = getViewModelProvider(this).get(OrderRequestViewModel::class.java)
        payViewModel = getViewModelProvider(this).get(AppViewModel::class.java)
    }

    // Kept in a field so a later detail update or onDestroy can cancel it.
    var countDownTimer: CountDownTimer? = null
    override fun initData(bundle: Bundle?) {
        orderViewModel?.orderDetail?.observe(this, Observer<OrderDetail> { orderResponse ->
            if (null != orderResponse) {
                binding.setVariable(BR.bean, orderResponse)
                binding.setVariable(BR.handler, OrderActions(this, orderResponse))
                // Runs on every non-null update, whatever the status, so an update with another
                // status stops a running countdown.
                countDownTimer?.cancel()
                // payId is treated as seconds left; e.g. 900 gives a 900000 ms timer ticking each
                // second, and a null payId throws at the !!.
                if (orderResponse.status == 0) {
                    // A new timer is made on each unpaid update and the earlier one is
                    // cancelled first, so only one runs at a time.
                    countDownTimer =
                        object : CountDownTimer(orderResponse.payId!! * 1000, 1000) {
                            // When time runs out, the shared status is set to 1 and the screen
                            // closes.
                            override fun onFinish() {
                                getSharedViewModel()?.status?.set(1)
                                finish()
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                // payId on the bound bean is rewritten each tick; e.g. 899500 ms
                                // left gives 899 by integer division, which is then formatted into
                                // tvCountDownPay.
                                orderResponse.payId = millisUntilFinished / 1000
                                tvCountDownPay.text = ComputeTimeUtil.formatSeconds(orderResponse.payId!!.toInt())
                            }
                        }.also {
                            it.start()
                        }
                }
            }

        })
        // A missing extra yields 0, and that 0 is still sent to requestOrderDetail.
        orderId = intent.getLongExtra("orderId", 0)
        orderViewModel?.requestOrderDetail(orderId)
        orderViewModel?.viewStatusLiveData?.observe(this, this)
        // Code 200 counts as success; any other code only shows the server message and keeps the
        // screen open.
        orderViewModel?.cancelResult?.observe(this, Observer<CommonMessageResponse> { result ->
            if (result.code == 200) {
                getSharedViewModel()?.status?.set(1)
                finish()
            } else {
                //接口请求失败的提示
                ToastUtils.show(result.message)
            }
        })
        orderViewModel?.prePayResult?.observe(this, Observer<PrePayResponse> { result ->
            orderNo = result.orderNo
            // Channel 1 goes to WeChat with the signed prepay fields, and 2 to Alipay with the
            // order info string; any other channel starts no payment, though orderNo has already
            // been saved.
            when (result.payChannelId) {
                1 -> {
                    WechatPay.pay(
                        this,
                        result.appid,
                        result.partnerid,
                        result.prepayid,
                        result.wxPackage,
                        result.noncestr,
                        result.timestamp,
                        result.sign,
                    )
                }
                2 -> {
                    payWithAlipay(result.orderInfo)
                }

            }
        })

        // On code 200 orderNo is cleared so later callbacks stop re-querying, then the screen
        // closes; the message is shown in either case.
        orderViewModel?.payStatus?.observe(this, Observer<CommonMessageResponse> { state ->
            if (state.code == 200) {
                orderNo = ""
                getSharedViewModel()?.status?.set(1)
                finish()
            }
            ToastUtils.show(state.message)
        })

    }

    // Each call builds a new AlipayPayer bound to this activity.
    private fun payWithAlipay(orderInfo: String) {
        val alipayPayer = AlipayPayer(this)
        alipayPayer.pay(this, orderInfo)
    }


    override fun onResume() {
        super.onResume()
    }

    // The timer's callbacks touch this activity's views and call finish, so it is stopped before
    // the activity goes away.
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    // Does nothing until a prepay result has set orderNo.
    private fun initTopBar() {
        if (!TextUtils.isEmpty(orderNo)) {
            orderViewModel?.requestOrderByNo(orderNo)
        }
    }


    // Bound as the layout's handler for one detail snapshot, and replaced by a new instance on
    // each detail update.
    inner class OrderActions(
        private val context: Context,
        private val orderResponse: OrderDetail
    ) {
        fun cancelOrder() {
            // Sends the order's createTime; the reply arrives through the cancelResult observer.
            orderViewModel?.cancelOrder(orderResponse.createTime)
        }

        fun callHotline() {
            dial(context, orderResponse.hotLine)
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
         * needed.
         */
        private fun dial(context: Context, phoneNum: String) {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
        }

        fun evaluate() {
            EvaluateActivity.start(
                context,
                orderResponse.createTime
            )
        }

        /**
         * Picking a pay type in the dialog calls requestPayment with 1, the order's phone and that
         * type.
         */
        fun showAmountDialog() {
            PayDialog(context, orderResponse.amountStr).also { payDialog ->
                payDialog.show()
                payDialog.setPayTypeListener { type ->
                    orderViewModel?.requestPayment(
                        1,
                        orderResponse.phone,
                        type
                    )
                }
            }
        }


    }

    // Success and error are handled alike: both only re-query the order by orderNo.
    override fun onSuccess2() {
        initTopBar()
    }

    override fun onError(error: String?) {
        initTopBar()
    }

    companion object {
        /**
         * Only the orderId extra is passed, and initData reads it back.
         */
        fun start(
            context: Activity,
            orderId: Long
        ) {
            val intent = Intent()
            intent.putExtra("orderId", orderId)
            intent.setClass(
                context,
                OrderDetailActivity::class.java
            )
            context.startActivity(intent)
        }
    }
}
