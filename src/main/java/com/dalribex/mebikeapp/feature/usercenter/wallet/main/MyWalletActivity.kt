/*
 * Hosts the wallet screen. It builds a WalletPresenterImpl with itself as the WalletView, sends
 * taps on the menu rows either straight to other screens or into the presenter, and shows whatever
 * the presenter pushes back through the WalletView methods. Each onResume asks the presenter to
 * reload wallet data and then to follow up any pending WeChat flow. Three banner ads are placed in
 * fixed containers at staggered times. Each banner is torn down through destroyBannerAd before it
 * is replaced and again when the activity is destroyed.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.dialog.CloseWechatDialog
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.usercenter.invoice.SelectInvoiceTypeActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.widget.MenuTextView
import com.dalribex.pay.listener.ShareResultListener
import com.dalribex.pay.wechat.WechatShare
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import kotlinx.android.synthetic.main.activity_wallet_530.*
import java.util.Locale

class MyWalletActivity : BaseActivity(), WalletView,
        ShareResultListener, View.OnClickListener, UnifiedBannerADListener {

    /**
     * Set once in onCreateContent. Every later use goes through ?., so nothing runs while it is
     * absent.
     */
    private var presenter: WalletPresenter? = null
    private var bannerContainer: FrameLayout? = null
    var bannerContainer1: FrameLayout? = null
        private set
    var bannerContainer2: FrameLayout? = null
        private set
    private val TAG = MyWalletActivity::class.java.simpleName

    override fun getLayoutResId(): Int {
        return R.layout.activity_wallet_530
    }

    override fun onCreateContent(bundle: Bundle?) {

        presenter = WalletPresenterImpl(this, this)

        // Uses the label cached in AppState by an earlier wallet load. The presenter replaces the
        // title with fresh text when loadWalletInfo returns.
        findViewById<MenuTextView>(R.id.cashPledgeButton).setMenuTitle(AppState.depositLabel)

        // Taps on the rows bound here are matched against each row in setViewClick below.
        bindClick(myCardButton, 1)

        bindClick(cashBonusButton, 1)

        bindClick(cashPledgeButton, 1)

        bindClick(cashDepositButton, 1)

        bindClick(walletDetailsButton, 1)

        bindClick(rechargeButton, 1)

        bindClick(mibiTitle, 1)

        bindClick(invoiceButton, 1)

        bindClick(wechatButton, 1)


        bannerContainer = findViewById(R.id.bannerContainer)
        bannerContainer1 = findViewById(R.id.bannerContainer1)
        bannerContainer2 = findViewById(R.id.bannerContainer2)

        // The first banner loads at once, and the other two follow 500 ms and 1000 ms later on the
        // activity's handler, so the three requests are not started together.
        loadBannerAd(bannerContainer, "YOUR_BANNER_POS_ID_1")

        this.handler.postDelayed({
            loadBannerAd(bannerContainer1, "YOUR_BANNER_POS_ID_2")
        }, 500)

        this.handler.postDelayed({
            loadBannerAd(bannerContainer2, "YOUR_BANNER_POS_ID_3")
        }, 1000)
    }

    /**
     * Replaces whatever banner the container holds with a new UnifiedBannerView for the given
     * position id, which reports to this activity's ad callbacks. A null container skips the whole
     * load.
     */
    private fun loadBannerAd(container: FrameLayout?, posId: String){

        container?.let {

            destroyBannerAd(container)

            val bv = UnifiedBannerView(this, "YOUR_GDT_APP_ID", posId, this)

            it.addView(bv, showGpsSettingsDialog())

            // Sets the banner's refresh interval to 60, so the same view keeps reloading without
            // further calls from here.
            bv.setRefresh(60)

            bv.loadAD()
        }

    }

    /**
     * Despite its name, this only builds the banner's layout params. The width is the screen width
     * and the height is the width divided by 6.4 and rounded; for example, 1080 px wide gives
     * Math.round(168.75) = 169 px tall.
     */
    private fun showGpsSettingsDialog(): FrameLayout.LayoutParams {
        val wm = windowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        return FrameLayout.LayoutParams(size.x, Math.round(size.x / 6.4f))
    }

    /**
     * 释放前一个 UnifiedBannerView，请保证在 Activity 或 Fragment 生命周期结束后，调用 UnifiedBannerView 的 destroy() 方法
     */
    private fun destroyBannerAd(container: FrameLayout?) {
        // Only the first child is checked. A child that is not a UnifiedBannerView is still
        // removed but not destroyed. The views are detached before destroy() runs.
        if (container != null && container.childCount > 0) {
            val view = container.getChildAt(0) as? UnifiedBannerView
            container.removeAllViews()
            view?.destroy()
        }
    }

    //region 腾讯广告

    /**
     * 广告关闭后的回调方法
     */
    override fun onADClosed() {
        Log.i(TAG, "onADClosed")
    }

    /**
     * 广告点击以后，即将增加 Activity 覆盖手机屏幕的回调方法
     */
    override fun onADOpenOverlay() {
        Log.i(TAG, "onADOpenOverlay")
    }

    /**
     * 广告点击以后，即将关闭 Activity 覆盖手机屏幕的回调方法
     */
    override fun onADCloseOverlay() {
        Log.i(TAG, "onADCloseOverlay")
    }

    /**
     * 广告曝光时的回调方法
     */
    override fun onADExposure() {
        Log.i(TAG, "onADExposure")
    }

    /**
     * 广告点击以后，打开另一个 App 的回调方法
     */
    override fun onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication")
    }

    /**
     * 广告点击回调
     */
    override fun onADClicked() {
        Log.i(TAG, "onADClicked : ")
    }

    /**
     * 广告成功展示时调用
     */
    override fun onADReceive() {
        Log.i(TAG, "onADReceive")
    }

    /**
     * 请求广告数据失败时调用
     */
    override fun onNoAD(error: AdError) {
        // Only logs the SDK's error code and message; no new load is attempted here.
        Log.i(
                TAG, String.format(
                Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.errorCode, error.errorMsg
        ))
    }
    //endregion

    override fun attachView(presenter: WalletPresenter?) {
        setPresenter(presenter)
    }

    override fun setAmount(amount: String) {
        amountTextView.text = amount
    }

    override fun setInvoiceVisible(visible: Boolean) {
        invoiceButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCashPledgeTitle(title: String?) {
        findViewById<MenuTextView>(R.id.cashPledgeButton).setMenuTitle(title)
    }

    /**
     * Receives a View visibility constant, View.VISIBLE or View.GONE, directly from the presenter.
     */
    override fun setCashDepositVisible(visibility: Int) {
        cashDepositButton.visibility = visibility
    }

    override fun setCashPledgeInfo(info: String?) {
        cashPledgeButton.setMenuInfo(info)
    }

    /**
     * Starts the WeChat flow through WechatShare, using the fields of the parameters the presenter
     * fetched.
     */
    override fun payWithWechat(params: GetWechatPayServiceParams.DataBean) {
        WechatShare.share(params.appId, this, params.businessType, params.query, params.extInfo)
    }

    /**
     * Title and subtitle are only set when the button is visible. A true status colors the info
     * text green; otherwise it uses the third text color.
     */
    override fun updateWechatButton(visible: Boolean, status: Boolean, title: String?, subtitle: String?) {

        wechatButton.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            wechatButton.setMenuInfo(subtitle)
            wechatButton.setMenuTitle(title)
            wechatButton.setMenuInfoColor(ResourceUtils.getColor(
                if (status)  R.color.color_26C319 else R.color.text_third_color
            ))
        }
    }

    /**
     * Both share callbacks are empty. Wallet state is refreshed in onResume instead, which also
     * runs cancelPendingRequest.
     */
    override fun onSuccess() {

    }

    override fun onFailure(s: String?) {

    }

    /**
     * Both tip methods show the same CommonTipsDialog with the message and a single confirm
     * button. They differ only in the icon.
     */
    override fun showDepositTip(message: String?) {
        CommonTipsDialog.show2(this,
            this.supportFragmentManager,
            "",
            message,
            "好的",
            "",
            R.mipmap.icon_free_deposite, null
        )
    }

    override fun showFaceFreeDepositTip(message: String?) {
        CommonTipsDialog.show2(this,
            this.supportFragmentManager,
            "",
            message,
            "好的",
            "",
            R.mipmap.icon_free_deposite_face, null
        )
    }

    override fun onResume() {
        super.onResume()
        // The reload comes first and the follow-up second. The reload answers through a callback,
        // so cancelPendingRequest sees the state from the previous load, not this one.
        presenter?.loadWalletInfo()
        presenter?.cancelPendingRequest()
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onClick(v: View) {

        when(v.id) {

        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)

        when (v) {
            myCardButton -> {
                ActivityNavigator.openPaymentDefault(this)
            }
            cashBonusButton -> {
                presenter?.onCashBonusClicked()
            }
            cashPledgeButton -> {
                presenter?.onCashPledgeClicked()
            }
            cashDepositButton -> {
                presenter?.onCashDepositClicked()
            }
            walletDetailsButton -> {
                ActivityNavigator.openCobinDetail(this)
            }
            mibiTitle -> {
                presenter?.onMibiDetailsClicked()
            }
            rechargeButton -> {
                ActivityNavigator.openRechargeCobin(this)
            }
            invoiceButton -> {
                startActivity(Intent(this, SelectInvoiceTypeActivity::class.java))
            }
            // With status 1 from the last load, the user must confirm in CloseWechatDialog, and
            // onWechatPayClicked runs from the callback's onStart. Otherwise the request starts at
            // once. Before any load finishes the status is 0, so the direct path is taken.
            wechatButton -> {

                if (presenter?.wechatPayStatus == 1) {

                    CloseWechatDialog.show(supportFragmentManager, "关闭微信支付分服务")
                        .callback = object : BaseListener() {
                            override fun onStart() {
                                super.onStart()
                                presenter?.onWechatPayClicked()
                            }
                        }
                } else {
                    presenter?.onWechatPayClicked()
                }
            }
        }

    }

    /**
     * Clears all three containers so that each UnifiedBannerView gets destroy(), as the note on
     * destroyBannerAd asks.
     */
    override fun onDestroy() {
        super.onDestroy()

        destroyBannerAd(bannerContainer)
        destroyBannerAd(bannerContainer1)
        destroyBannerAd(bannerContainer2)
    }

}
