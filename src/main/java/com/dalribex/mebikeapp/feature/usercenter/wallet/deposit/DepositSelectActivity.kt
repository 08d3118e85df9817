/*
 * Hosts the list of deposit options, turns a tapped option into the matching action, and launches
 * the WeChat, Alipay or payment-score flows the presenter requests. Option data arrives through
 * showDepositGroups into depositGroups. Taps come back from DepositTitleAdapter as ContentBean
 * objects, and each object's type chooses the branch. The chosen amount and pay channel are kept
 * in fields that the presenter reads back through getDepositAmount and getPayType. Each onResume
 * reloads the options and runs the presenter's follow-up for any payment started before leaving
 * the screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse.ContentBean
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse.FirstBean
import com.dalribex.mebikeapp.dialog.FaceAuthNoneDialog
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.listener.ShareResultListener
import com.dalribex.pay.wechat.WechatPay
import com.dalribex.pay.wechat.WechatShare
import kotlinx.android.synthetic.main.activity_recharge_deposit_select.*

class DepositSelectActivity : BaseActivity(), PayResultListener, DepositView, ShareResultListener {
    /**选项的状态*/
    private var selectedIndex: Int = 0
    /**金额*/
    private var depositAmount: Double = 0.toDouble()
    /**URL地址*/
    private var url: String? = null
    /**标题的名称*/
    private var title: String? = null
    /**人脸认证状态*/
    private var verifyStatus: Int = 0
    /***一级列表的Adapter*/
    private var titleAdapter: DepositTitleAdapter? = null
    /**一级列表实体类数据*/
    private val depositGroups = ArrayList<FirstBean>()
    /**Presenter*/
    private var presenter: DepositPresenter? = null
    /**支付通道*/
    private var payType = 1

    override fun getLayoutResId(): Int = R.layout.activity_recharge_deposit_select

    override fun shouldShowToolbar(): Boolean = true

    // Fills the cash_pledge_details format with AppState.depositLabel to build the toolbar's right
    // button text.
    override fun getRightButtonText(): String = String.format(getString(R.string.cash_pledge_details), AppState.depositLabel)

    override fun setRightButtonClickListener(rightButtonClick: View?) {
        super.setRightButtonClickListener(rightButtonClick)
        ActivityNavigator.openCashPledgeDetail(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // This activity serves as both host and DepositView, so the presenter's callbacks land in
        // the methods below.
        presenter = DepositPresenterImpl(this, this)
        intent.getIntExtra("intentType", 0)
        // The adapter is created with depositGroups, the same list that showDepositGroups later
        // refills.
        titleAdapter = DepositTitleAdapter(this, depositGroups)

        depositRecyclerView.layoutManager = LinearLayoutManager(this)
        depositRecyclerView.adapter = titleAdapter
        depositRecyclerView.addItemDecoration(DividerItemDecoration(this, 1,
                DensityUtils.dip2px(this, 15F), R.color.white))
        titleAdapter?.setOnDepositSelectItemClickListener(object : DepositTitleAdapter.OnDepositSelectItemClickListener {
            override fun onItemClick(data: ContentBean, groupPosition: Int, itemPosition: Int) {
                selectedIndex = data.type
                titleAdapter?.notifyDataSetChanged()
                // The option's type picks the action: 1 face verification, 2 shop web page, 3 paid
                // deposit, 4 payment score, 5 the option's own web page. Any other type only
                // triggers the refresh above.
                when (data.type) {
                    1 -> {
                        /*人脸认证*/
                        verifyStatus = data.veriftyStatus
                        // Status 1 shows FaceAuthNoneDialog, 2 opens one-key login, and 4 or 5
                        // show the option's toast. Any other status does nothing.
                        when (verifyStatus) {
                            1 -> {
                                /*未进行人脸认证*/
                                val faceAuthDialog = FaceAuthNoneDialog()
                                faceAuthDialog.show(supportFragmentManager, "FaceAuthNoneDialog")
                            }
                            2 -> {
                                /*一键登录认证*/
                                ActivityNavigator.oneKeyLogin(this@DepositSelectActivity)
                            }
                            4, 5 -> {
                                ToastUtils.showLibToast(this@DepositSelectActivity, data.toast)
                            }
                        }
                    }
                    2 -> {
                        url = data.url
                        title = data.title
                        // Opens the fixed shop URL under the card_business_title heading, then
                        // closes this screen.
                        ActivityNavigator.openWebPage(this@DepositSelectActivity, getString(R.string.card_business_title), UrlConfig.getCarShopUrl())
                        finish()
                    }
                    3 -> {
                        /*押金支付*/
                        depositAmount = data.depositAmout!!
                        try {
                            // An amount of exactly 0.0 closes the screen without offering the
                            // payment dialog.
                            if (depositAmount == 0.0) {
                                finish()
                                return
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        val dialog = SelectPayTypeDialog()//支付dialog
                        dialog.show(supportFragmentManager, "SelectPayTypeDialog")
                        dialog.setCallback(object : SelectPayTypeDialog.PayTypeListener {
                            override fun onPay(type: Int) {
                                // Stored before payByOther because the presenter reads it back
                                // through getPayType while building the payment request.
                                payType = type
                                presenter?.payByOther()//调用支付接口
                            }
                        })
                    }
                    4 -> {
                        // This only fetches parameters. The presenter then hands them to
                        // payByScore and arms the check that runs on the next resume.
                        presenter?.loadWechatPayParams()
                    }
                    5 -> {
                        /*跳转到H5界面*/
                        ActivityNavigator.openWebPage(this@DepositSelectActivity, data.title, data.url)
                    }
                }
            }
        })
    }

    override fun attachView(presenter: DepositPresenter?) {
    }

    // The amount of the last tapped type 3 option, or 0.0 if none has been tapped.
    override fun getDepositAmount(): Double {
        return depositAmount
    }

    override fun getPayType(): Int {
        // Stays 1 until the pay-type dialog reports a choice.
        return payType
    }

    override fun payByScore(params: GetWechatPayServiceParams.DataBean) {
        // Passes the server-provided app id, business type, query and extra info to WechatShare
        // unchanged.
        WechatShare.share(params.appId, this, params.businessType, params.query, params.extInfo)
    }

    override fun onSuccess2() {
    }

    override fun onFailure(msg: String?) {

    }

    /**
     * 微信支付
     */
    override fun payWithWechat(appId: String, partnerId: String, prepayId: String, packageValue: String, nonceStr: String, timeStamp: String, sign: String) {
        // The seven values come from the server's payment response, in the order
        // DepositPresenterImpl passes them.
        WechatPay.pay(this, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign)
    }
    /**
     * 支付宝支付
     */
    override fun payWithAlipay(orderInfo: String) {
        // The server's orderInfo string goes to AlipayPayer unchanged.
        AlipayPayer(this).pay(this, orderInfo)
    }

    override fun onError(errStr: String?) {
        // Shows any error reported to this listener as a toast, using the message as given.
        ToastUtils.showLibToast(this, errStr)
    }

    override fun onSuccess() {
    }

    override fun showDepositGroups(mData: ArrayList<FirstBean>) {
        // Refills depositGroups, the list the adapter was created with, in place and then redraws
        // every group.
        depositGroups.clear()
        depositGroups.addAll(mData)
        titleAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // All three calls run on every resume, including the return from a payment app or web
        // page. The cancel and check calls return at once unless a payment or payment-score flow
        // left something pending.
        presenter?.loadDepositOptions()//加载页面数据
        presenter?.cancelPendingOrder()//取消当前订单
        presenter?.checkPayScoreState()//检查支付结果
    }

}
