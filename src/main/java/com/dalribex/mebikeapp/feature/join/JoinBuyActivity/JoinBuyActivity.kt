/*
 * Runs a payment screen: it reads an amount, contact details and an order number from the launch
 * Intent, lets the user pick one of two pay types, checks the three inputs and hands the submit to
 * JoinBuyPresenterImpl. The presenter reads the inputs back through the JoinBuyView getters. It
 * then calls handlePayData to launch the WeChat or Alipay SDK, and calls showPaySuccessDialog once
 * a status query succeeds. Each onResume asks the presenter to check payment status, so coming
 * back to this screen triggers that query.
 */
package com.dalribex.mebikeapp.feature.join.JoinBuyActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import com.velnono.base.util.ActivityManager2

class JoinBuyActivity : BaseActivity(), JoinBuyView, PayResultListener {

    override fun attachView(presenter: JoinBuyPresenter?) {
    }


    /**
     * Only shown in the top label with a currency sign; it is never parsed as a number, so any
     * string from the Intent is displayed as given.
     */
    private var joinMoney = ""
    private var contractMobile = ""//联系人手机号
    private var contractRealName = ""//contractRealName
    private var contractIdCard = ""
    private var orderNo = ""
    private var payUrl = ""
    /**
     * Holds whatever selectPayType last received, 1 or 2 from the taps here; it is sent as
     * payMethod, with 1 matching the WeChat row marked selected and 2 the Alipay row.
     */
    private var payType = 1

    /**
     * Built in a field initializer, so the presenter exists before onCreateContent runs;
     * attachView is left empty because of this.
     */
    private val presenter = JoinBuyPresenterImpl(this, this)

    override fun getLayoutResId() = R.layout.activity_join_pay_new

    override fun onCreateContent(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            // start() accepts nulls, but these String fields are non-null: a missing extra is
            // stored as an empty string.
            joinMoney = intent.getStringExtra("joinMoney") ?: ""
            contractRealName = intent.getStringExtra("contractRealName") ?: ""
            contractMobile = intent.getStringExtra("contractMobile") ?: ""
            contractIdCard = intent.getStringExtra("contractIdCard") ?: ""
            orderNo = intent.getStringExtra("orderNo") ?: ""
        }

        // An empty joinMoney shows the currency sign alone.
        findViewById<TextView>(R.id.topMoneyTv)!!.text = "￥$joinMoney"
        val phoneNumberEt = findViewById<EditText>(R.id.phoneNumberEt)!!
        phoneNumberEt.setText(contractMobile)

        val realNameEt = findViewById<EditText>(R.id.realNameEt)!!
        realNameEt.setText(contractRealName)
        val idCardEt = findViewById<EditText>(R.id.idCardEt)!!
        idCardEt.setText(contractIdCard)
        
        // Name and ID card are locked only when the launcher supplied a value, so the user can
        // fill in missing ones but not change supplied ones; the phone field stays editable in
        // every case.
        if (!TextUtils.isEmpty(contractRealName)){
            realNameEt.isEnabled = false
        }
        if (!TextUtils.isEmpty(contractIdCard)){
            idCardEt.isEnabled = false
        }
        
        // Starts on type 1 so the field and the icons agree before any tap.
        selectPayType(1)

        // setViewClick below tells these four views apart by looking each one up again and
        // comparing it to the clicked view.
        setClickThrottle(findViewById(R.id.wechatPayLayout), 1)
        setClickThrottle(findViewById(R.id.aliPayLayout), 1)
        setClickThrottle(findViewById(R.id.confirmPayTv), 1)
        setClickThrottle(findViewById(R.id.topBackgroundIv), 1)
    }

    /**
     * Any value other than 1 marks the Alipay icon, but the field stores the value as given:
     * selectPayType(2) marks Alipay and sets payType to 2.
     */
    private fun selectPayType(payType: Int) {
        if (payType == 1) {
            findViewById<ImageView>(R.id.wechatSelectImageView)!!.setImageResource(R.mipmap.selected_icon);
            findViewById<ImageView>(R.id.aliSelectImageView)!!.setImageResource(R.mipmap.unselected_icon);
        } else {
            findViewById<ImageView>(R.id.aliSelectImageView)!!.setImageResource(R.mipmap.selected_icon);
            findViewById<ImageView>(R.id.wechatSelectImageView)!!.setImageResource(R.mipmap.unselected_icon);
        }
        this.payType= payType
    }

    override fun getOrderNo(): String {
        return orderNo
    }

    override fun getPayType(): Int {
        return payType
    }

    /**
     * These getters read the live EditText text at call time, so edits made after onCreateContent
     * are what the presenter sends; the Intent values only seed the fields.
     */
    override fun getPhone(): String {
        val phoneNumberEt = findViewById<EditText>(R.id.phoneNumberEt)!!
        return phoneNumberEt.text.toString()
    }


    override fun getName(): String {
        val realNameEt = findViewById<EditText>(R.id.realNameEt)!!
        return realNameEt.text.toString()
    }

    override fun getIdCard(): String {
        val idCardEt = findViewById<EditText>(R.id.idCardEt)!!
        return idCardEt.text.toString()
    }

    // Returns true and shows a hint when a required input is empty
    private fun initToolbar(): Boolean {
        // Checks name, then ID card, then phone, and stops at the first empty one so only one hint
        // shows; text of only spaces counts as filled because isEmpty checks the raw text.
        val realNameEt = findViewById<EditText>(R.id.realNameEt)!!
        if (realNameEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的姓名")
            return true
        }

        val idCardEt = findViewById<EditText>(R.id.idCardEt)!!
        if (idCardEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的身份证号")
            return true
        }

        val phoneNumberEt = findViewById<EditText>(R.id.phoneNumberEt)!!
        if (phoneNumberEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的手机号")
            return true
        }
        return false
    }

    override fun onSuccess2() {

    }

    override fun onError(msg: String?) {
        ToastUtils.showLibToast(this, msg)
    }

    override fun shouldShowToolbar() = false

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v == findViewById<LinearLayout>(R.id.wechatPayLayout)) {
            selectPayType(1)

        } else if (v == findViewById<LinearLayout>(R.id.aliPayLayout)) {
            selectPayType(2)

        } else if (v == findViewById<TextView>(R.id.confirmPayTv)) {
            // A true result means a field is empty, so no pay request is sent.
            if (initToolbar()) {
                return
            }
            presenter.submitPay()
        } else if (v == findViewById<ImageView>(R.id.topBackgroundIv)) {
            // Closes the screen without any request.
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included; the presenter skips the query until a pay
        // request has stored an order number.
        presenter.checkPayStatus()
    }

    override fun showPaySuccessDialog(url: String) {
        // Kept in a field so the dialog listener can still open it after this method returns.
        payUrl = url
        // Both listener callbacks close CommonWebViewActivity by its simple class name through
        // ActivityManager2 and finish this screen; one then opens JoinIncomeActivity and the other
        // opens the URL from the status query.
        LeftRightButtonTipsDialog.builder.show(supportFragmentManager, "", "支付成功,请签署相关协议",
                2, R.drawable.icon_tips_succeed, "查看收益", "立即签署", false).setListener(object : BaseListener() {
                    override fun onStart() {
                        super.onStart()
                        ActivityManager2.getInstance().finishActivity(CommonWebViewActivity::class.java.simpleName)
                        finish()
                        JoinIncomeActivity.start(this@JoinBuyActivity)

                    }

                    override fun reset() {
                        super.reset()
                        ActivityManager2.getInstance().finishActivity(CommonWebViewActivity::class.java.simpleName)
                        finish()
                        ActivityNavigator.openUrl(this@JoinBuyActivity, payUrl)
                    }
                })
    }

    companion object {
        /**
         * 支付
         */
        @JvmStatic
        fun start(activity: Activity, contractRealName: String?, contractIdCard: String?, joinMoney: String?, contractMobile: String?, orderNo: String?) {
            // Puts all five values under the same keys that onCreateContent reads; null arguments
            // arrive there as missing extras.
            val intent = Intent(activity, JoinBuyActivity::class.java)
            intent.putExtra("joinMoney", joinMoney)
            intent.putExtra("contractMobile", contractMobile)
            intent.putExtra("contractRealName", contractRealName)
            intent.putExtra("contractIdCard", contractIdCard)
            intent.putExtra("orderNo", orderNo)
            activity.startActivity(intent)
        }
    }

    override fun handlePayData(data: PayByOtherResponse.DataBean) {

        // Branches on payChannelId from the server response, not on the local payType, and any
        // other value launches nothing; WeChat gets the prepay fields, Alipay the single orderInfo
        // string.
        if (data.payChannelId == 1) {
            WechatPay.pay(this, data.appid, data.partnerid, data.prepayid, data.wxpackage, data.noncestr, data.timestamp, data.sign)
        } else if (data.payChannelId == 2) {
            val alipayER = AlipayPayer(this)
            alipayER.pay(this, data.orderInfo)
        }
    }

}
