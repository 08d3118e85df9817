/*
 * Collects a written rescue description and photos, then lets the user pick a payment method and
 * submits a paid rescue request through RescueDescribePresenterImpl. Launch values arrive as
 * intent extras written by start and are kept in fields that the presenter reads back through the
 * RescueDescribeView getters. When the server answers with payment data, the presenter calls back
 * into showPayDetail or showPayResult, which start WeChat Pay or Alipay. Each onResume asks the
 * presenter to follow up on a pending order, and that path ends in a success dialog that closes
 * this screen and opens the repair list.
 */
package com.dalribex.mebikeapp.feature.personal.company.rescue_describe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.dalribex.mebikeapp.feature.personal.company.usebike.UseBikeActivity
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import com.velnono.base.util.ActivityManager2
import kotlinx.android.synthetic.main.activity_rescue_describe.*

class RescueDescribeActivity : BaseActivity(), RescueDescribeView, PayResultListener {

    // Created or reused in onCreateContent, and read for both the upload state and the uploaded
    // URLs.
    private var photoFragment: BasePhotoFragment? = null
    private var address: String = ""
    private var takeLatitude: Double = 0.0
    private var takeLongitude: Double = 0.0
    private var pmallOrderMainId: Int = 0
    private var bikeId: Int = 0
    private var pmallSubOrderNo: String = ""
    private var allAmount: String = ""
    // Starts at 1 and is overwritten by the method chosen in the buy dialog, before the presenter
    // reads it through getPayType.
    private var payMethod: Int = 1

    var presenter: RescueDescribePresenterImpl? = null
        private set

    override fun getLayoutResId(): Int {
        return R.layout.activity_rescue_describe
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getTitleText(): String {
        return getString(R.string.title_rescue_describe)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Created first so that onResume, which runs after this, finds a presenter to call.
        presenter = RescueDescribePresenterImpl(this,this)
        // Looks up the fragment already in the container so that a recreated activity reuses it
        // rather than adding a second one on top.
        var fragment: BasePhotoFragment? = supportFragmentManager.findFragmentById(R.id.photosFragment) as BasePhotoFragment?
        if (fragment == null) {
            fragment = BasePhotoFragment.newInstance()
            FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.photosFragment)
        }
        photoFragment = fragment
        // Each key read here matches a key written by start, with 0 or 0.0 as the default for
        // missing numbers.
        val intent = intent
        if (intent != null) {
            address = intent.getStringExtra("address")
            takeLatitude = intent.getDoubleExtra("takeLatitude", 0.0)
            takeLongitude = intent.getDoubleExtra("takeLongitude", 0.0)
            bikeId = intent.getIntExtra("bikeId", 0)
            pmallOrderMainId = intent.getIntExtra("pmallOrderMainId", 0)
            pmallSubOrderNo = intent.getStringExtra("pmallSubOrderNo")
            allAmount = intent.getStringExtra("allAmount")
        }
        confirmButton.text = getString(R.string.text_next_step)
        setClickThrottle(confirmButton, 1)
    }

    override fun getPhotoUrl(): String {
        // Yields an empty string when no photo fragment exists, so the request still gets a
        // non-null imagesURL.
        return photoFragment?.getUploadUrls() ?: ""
    }

    override fun getDescription(): String {
        return rescueDescribeEt.text.toString()
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            confirmButton -> {
                // Checks run in order: description first, then the two upload states, and only
                // then does the payment dialog open.
                if (TextUtils.isEmpty(getDescription())) {
                    ToastUtils.showLibToast(this, "请先填写救援描述")
                    return
                }
                // Upload states 1 and 3 both block the submission
                if (photoFragment != null && photoFragment!!.getUploadState() == 1) {
                    ToastUtils.showLibToast(this, "图片上传失败，请重新上传")
                    return
                }
                if (photoFragment != null && photoFragment!!.getUploadState() == 3) {
                    ToastUtils.showLibToast(this, "图片上传失败，请重新上传")
                    return
                }
                // The listener stores the chosen method before calling submitPayment, because the
                // presenter reads it through getPayType during that call.
                buyCardDialog = BuyInfiniteCardDialog.showBuyDialog(supportFragmentManager, 3, allAmount, object : BuyInfiniteCardDialog.OnBuyListener {
                    override fun onConfirm(price: String, method: Int) {
                        buyCardDialog?.dismiss()
                        payMethod = method
                        presenter?.submitPayment()
                    }
                })
            }
        }
    }

    // Kept as a field so the listener above can dismiss the dialog it belongs to.
    var buyCardDialog: BuyInfiniteCardDialog? = null
        private set

    override fun showSuccessDialog() {
        // The dialog cannot be cancelled, so its button is the only exit. That button finishes
        // UseBikeActivity by its simple class name, finishes this screen and opens
        // RepairListActivity with 1 and the bike id.
        CommonTipsDialog.showWithCancelable(this, supportFragmentManager,
                "温馨提示", "您的紧急救援已提交成功，可前往紧急订单 中查看救援进度",
                "去看看", "", R.drawable.icon_tips_succeed, false, object : BaseListener() {
            override fun onStart() {
                super.onStart()
                ActivityManager2.getInstance().finishActivity(UseBikeActivity::class.java.simpleName)
                finish()
                RepairListActivity.start(this@RescueDescribeActivity,1,bikeId)
            }
        })
    }

    // Runs on every resume, including the return from a payment app. The presenter ignores the
    // call until submitPayment has saved an order number.
    override fun onResume() {
        super.onResume()
        presenter?.onPaySuccess()
    }

    // Left empty because the presenter receives this view through its constructor.
    override fun attachView(presenter: RescueDescribePresenter?) {

    }

    override fun getBikeId(): Int {
        return bikeId
    }

    override fun getAddress(): String {
        return address
    }

    override fun getTakeLatitude(): Double {
        return takeLatitude
    }

    override fun getTakeLongitude(): Double {
        return takeLongitude
    }

    override fun getPmallOrderMainId(): Int {
        return pmallOrderMainId
    }

    override fun getPmallSubOrderNo(): String {
        return pmallSubOrderNo
    }

    // Called by the presenter when payChannelId is 1, and passes the signed order fields to
    // WechatPay.
    override fun showPayDetail(data: PayByOtherResponse.DataBean) {
        WechatPay.pay(this, data.appid, data.partnerid, data.prepayid, data.wxpackage, data.noncestr, data.timestamp, data.sign)
    }

    // Called by the presenter when payChannelId is 2, and hands orderInfo to AlipayPayer.
    override fun showPayResult(data: PayByOtherResponse.DataBean) {
        AlipayPayer(this).pay(this, data.orderInfo)
    }

    override fun onSuccess2() {

    }

    override fun onError(msg: String?) {
        ToastUtils.showLibToast(this,msg)
    }

    override fun getPayType(): Int {
        return payMethod
    }

    companion object LAUNCHER {

        /**
         * Writes every extra that onCreateContent reads, under the same keys.
         */
        fun start(activity: Context,bikeId: Int?,pmallOrderMainId: Int?,pmallSubOrderNo: String?,address: String?,takeLatitude: Double?, takeLongitude: Double?,
                  allAmount: String) {
            val intent = Intent(activity, RescueDescribeActivity::class.java).apply {
                putExtra("address",address)
                putExtra("takeLatitude",takeLatitude)
                putExtra("takeLongitude",takeLongitude)
                putExtra("pmallSubOrderNo",pmallSubOrderNo)
                putExtra("pmallOrderMainId",pmallOrderMainId)
                putExtra("bikeId",bikeId)
                putExtra("allAmount",allAmount)
            }
            activity.startActivity(intent)
        }

    }

}
