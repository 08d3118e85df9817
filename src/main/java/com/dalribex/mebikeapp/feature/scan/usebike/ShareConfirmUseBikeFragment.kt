/*
 * Shows the confirm-and-unlock screen for a shared bike and passes the unlock and WeChat payment
 * actions to a ConfirmUseBikePresenter, which calls back through the ConfirmUseBikeView methods
 * here. initData builds the presenter first, then sets the WeChat entry, the return-area text and
 * the billing text from the global BikeState. onResume asks the presenter for the payment-score
 * state every time the screen resumes. When the presenter supplies payment parameters,
 * startWechatPay hands them to WechatShare with this fragment as the result listener.
 */
package com.dalribex.mebikeapp.feature.scan.usebike

import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.common.BikeState
import com.dalribex.mebikeapp.area.category.BikeCategory
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.pay.listener.ShareResultListener
import com.dalribex.pay.wechat.WechatShare
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.fragment_share_confirm_use_bike.*

class ShareConfirmUseBikeFragment : BaseFragment(), ConfirmUseBikeView, ShareResultListener {
    // Created in initData; onResume and the click handlers reach it through safe calls, so they do
    // nothing before it exists.
    private var presenter: ConfirmUseBikePresenter? = null

    /**
     * 满足条件时显示微信免密支付入口
     */
    private fun showWechatPayIfAvailable() {
        // Shows the entry only when reserveTime is 0 and pricePerHour is 1, and shows the
        // preferential label only when seconds is also 1. If these checks fail, nothing is hidden,
        // so the views keep their layout defaults until hideWechatPayImage runs.
        if (BikeState.reserveTime == 0 && BikeState.pricePerHour == 1) {
            setWechatPayVisible(true)
            if (BikeState.seconds == 1) {
                preferentialTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * @param visible 是否可见
     */
    private fun setWechatPayVisible(visible: Boolean) {
        //微信文字描述
        wechatPayTitleTextView.text = BikeState.bikeDetails.wxPayScoreWithOutPasswordText
        // Hiding also hides the preferential label, but showing leaves that label as it was;
        // showWechatPayIfAvailable decides it separately.
        val visibility = if (visible) View.VISIBLE else View.GONE
        wechatPayTitleTextView.visibility = visibility
        wechatPayArrow.visibility = visibility
        wechatPayLineImageView.visibility = visibility
        if (!visible) {
            preferentialTextView.visibility = View.GONE
        }
    }

    // A presenter callback that collapses the whole WeChat entry, including the preferential
    // label.
    override fun hideWechatPayImage() {
        setWechatPayVisible(false)
    }

    override fun getUseType(): Int {
        return BikeState.batteryLevel
    }

    override fun onFailure(msg: String?) {

    }

    override fun getIntentType(): Int {
        return 0
    }

    override fun getLayoutId() = R.layout.fragment_share_confirm_use_bike

    override fun initData(savedInstanceState: Bundle?) {
        confirmButton.text = "开锁启动"
        setThrottledClickListener(confirmButton, 1)
        setThrottledClickListener(valuationRuleButton, 1)
        setThrottledClickListener(wechatPayButton, 1)
        setThrottledClickListener(areaButton, 1)

        // The presenter must exist before the checks below and before onResume calls
        // checkPayScoreState.
        presenter = ConfirmUseBikePresenterImpl(activity!!, this)
        showWechatPayIfAvailable()
        // Picks the return-area text and image by comparing rideTime with three BikeCategory
        // codes; any other value leaves the area views unchanged.
        when {
            BikeState.rideTime == BikeCategory.HALF_PRICE.code -> {
                areaIntroduceTitleTextView.text = "骑至还车区域内还车半价"
                areaIntroduceContentTextView.text = "还车区域外还车会产生调度费"
                areaImageView.setImageResource(R.mipmap.confirm_use_bike_580_half_picture)

            }
            BikeState.rideTime == BikeCategory.IN_FORBID_TRAVEL.code -> {
                areaIntroduceTitleTextView.text = "请骑往还车区域内还车"
                areaIntroduceContentTextView.text = "否则会产生车辆调度费"
                areaImageView.setImageResource(R.mipmap.confirm_use_bike_580_forbidden_picture)

            }
            BikeState.rideTime == BikeCategory.GENERAL.code -> {
                areaIntroduceTitleTextView.text = "需在还车区域内还车"
                areaIntroduceContentTextView.text = "否则会产生车辆调度费"
                areaImageView.setImageResource(R.mipmap.confirm_use_bike_580_normal_picture)

            }


        }
        miniConsumptionTextView.text = BikeState.bikeDetails.exclusiveBilling
        consumptionRuleTextView.text = BikeState.bikeDetails.exclusiveBillingDetail
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initData, so the presenter can
        // refresh the WeChat entry each time the screen comes back.
        presenter?.checkPayScoreState()
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view) {
            confirmButton -> {
                presenter?.confirmUseBike()
            }
            valuationRuleButton -> {
                ActivityNavigator.openWebPage(activity, "计价规则", BikeState.bikeNo)
            }
            wechatPayButton -> {
                // Logs the analytics event before asking the presenter for payment parameters.
                MobclickAgent.onEvent(context, "ConfirmUseBikeWxPayOpenExclusive")
                presenter?.requestWechatPayParams()
            }

            areaButton -> {
                // Opens the riding-area screen with mode 3 and the current BikeState values.
                ActivityNavigator.openRidingAreaAt(activity, 3, BikeState.rideDistance, BikeState.rideCost, BikeState.orderStatus)
            }
        }
    }

    override fun onSuccess() {
    }


    override fun attachView(presenter: ConfirmUseBikePresenter?) {
        // Registers the presenter to receive this fragment's lifecycle events.
        setLifecycleListener(presenter)
    }

    override fun startWechatPay(params: GetWechatPayServiceParams.DataBean) {
        // Passes the presenter's parameter fields to WechatShare; results come back to this
        // fragment as a ShareResultListener.
        WechatShare.share(params.appId, this, params.businessType, params.query, params.extInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ShareConfirmUseBikeFragment {
            return ShareConfirmUseBikeFragment()
        }
    }
}
