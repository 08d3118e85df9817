/*
 * Shows one join order's details screen: JoinDetailsPresenterImpl loads the order and pushes the
 * amount, status, process timeline, description rows, contract info and up to two action buttons
 * back through the JoinDetailsView methods. The presenter is created in onCreateContent once the
 * "orderNo" extra is read. It is asked to reload in onResume and after a successful payment, so
 * the screen is refreshed each time it comes back into view. Each button's tag holds the
 * JoinOrderButtonStatus it was drawn with, and setViewClick uses that tag's code to call the
 * presenter, open another screen or open a dialog. Actions that change the order set
 * resultChanged, which chooses the result code sent back on exit or on back press.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.area.category.OrderButton as JoinOrderButtonStatus
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.join.JoinBuyActivity.JoinBuyActivity
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import com.velnono.common.router.ComponentRouter
import kotlinx.android.synthetic.main.activity_join_details.*

class JoinDetailsActivity : BaseActivity(), JoinDetailsView, PayResultListener {

    companion object

    // Null until onCreateContent builds it, so the safe calls made before then do nothing.
    private var presenter: JoinDetailsPresenterImpl? = null
    // The adapter keeps this same list instance, so setDescribeList refills it in place instead of
    // reassigning it.
    private var describeList = ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>()
    private var adapter: JoinDetailsAdapter? = null
    // Never reassigned in this class, so getPayType always reports 1.
    private var orderState: Int = 1
    // Placeholder that onCreateContent replaces with the required "orderNo" extra; it is then
    // passed on to the renewal, purchase and Alipay-account screens.
    private var orderNo: String = "1"
    override fun getOrderNo() = orderNo
    // Set by setTitleText and handed to JoinBuyActivity; null until the first setTitleText call.
    private var amount: String? = null
    // The three contract fields stay empty until setContractInfo runs and are forwarded unchanged
    // to JoinBuyActivity by the pay button.
    private var contractRealName = ""
    private var contractIdCard = ""
    private var contractMobile = ""
    // Set by a renewal success, by giving up, or by confirming the sell dialog; never cleared, so
    // once it is true the screen finishes with result 11 instead of 12.
    private var resultChanged: Boolean = false

    private fun initToolbar() {
        // Runs from onCreateContent before the presenter is created, so the adapter exists before
        // any setDescribeList call.
        detailsRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = JoinDetailsAdapter(supportFragmentManager, this, describeList, R.layout.item_join_details)
        detailsRecyclerView.adapter = adapter
        detailsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                1,
                DensityUtils.dip2px(this, 10f),
                R.color.white_color
            )
        )
    }

    override fun setTitleText(text: String?) {
        amountTextView.text = text
        unitTextView.visibility = View.VISIBLE
        // Keeps the displayed amount for the pay button; showAbandoned later overwrites the text
        // view but not this field.
        amount = text
    }

    // Draws the left button from a JoinOrderButtonStatus and stores that status as the tag that
    // setViewClick switches on; showButton does the same for the right button.
    override fun addButton(buttonStatus: JoinOrderButtonStatus) {
        joinBottomImageView.visibility = View.VISIBLE
        joinBottomLineImageView.visibility = View.VISIBLE
        leftConfirmButton.visibility = View.VISIBLE
        leftConfirmButton.tag = buttonStatus
        leftConfirmButton.setTextColor(ContextCompat.getColor(this, buttonStatus.colorRes))
        leftConfirmButton.text = buttonStatus.text
        leftConfirmButton.setBackgroundResource(buttonStatus.iconRes)
    }

    override fun onRenewalSuccess() {
        // Only marks the result; the screen reloads through onResume when it is shown again.
        this.resultChanged = true
    }

    override fun onPaySuccess() {
        // Refetches the order so that its state after payment is shown.
        presenter?.loadOrderDetails()
    }

    override fun setStatusText(status: String?) {
        introduceTextView.text = status
    }

    override fun getPayType(): Int {
        return orderState
    }

    override fun showButton(buttonStatus: JoinOrderButtonStatus) {
        joinBottomImageView.visibility = View.VISIBLE
        joinBottomLineImageView.visibility = View.VISIBLE
        rightConfirmButton.visibility = View.VISIBLE
        rightConfirmButton.tag = buttonStatus
        rightConfirmButton.setTextColor(ContextCompat.getColor(this, buttonStatus.colorRes))
        rightConfirmButton.text = buttonStatus.text
        rightConfirmButton.setBackgroundResource(buttonStatus.iconRes)
    }

    // Clearing and then adding keeps the list object the adapter was built with, and
    // notifyDataSetChanged then redraws every row.
    override fun setDescribeList(mData: ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>) {
        describeList.clear()
        describeList.addAll(mData)
        adapter?.notifyDataSetChanged()
    }

    // Uses the same result choice as onBackPressed, so the caller learns whether this screen
    // changed the order however the screen was left.
    override fun exitActivity() {
        if (resultChanged) {
            setResult(11)

        } else {
            setResult(12)

        }
        finish()
    }

    override fun onError(message: String?) {
        ToastUtils.showLibToast(this, message)
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_details
    }

    override fun getTitleResId(): Int {
        return R.string.join_buy_details_title
    }


    override fun onBackPressed() {
        if (resultChanged) {
            setResult(11)

        } else {
            setResult(12)

        }
        super.onBackPressed()
    }

    // Reloads on every resume, so changes made in the renewal, purchase or account screens show up
    // when the user returns.
    override fun onResume() {
        super.onResume()
        presenter?.loadOrderDetails()
    }

    override fun setButtonTextColor(colorRes: Int) {
        introduceTextView.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    // Hides both buttons and their bottom images; a button appears again only when addButton or
    // showButton is called.
    override fun refreshButtons() {
        joinBottomImageView.visibility = View.GONE
        joinBottomLineImageView.visibility = View.GONE
        leftConfirmButton.visibility = View.GONE
        rightConfirmButton.visibility = View.GONE
    }

    override fun showAbandoned() {
        // Replaces the amount with a fixed label, hides the unit and clears the status line; the
        // amount field keeps its last value.
        amountTextView.text = "已放弃加盟"
        unitTextView.visibility = View.GONE
        introduceTextView.text = ""

    }

    // Starts an Alipay payment with the server-provided orderInfo; this activity implements
    // PayResultListener, and its onPaySuccess reloads the order.
    override fun showPayResult(dataBean: PayByOtherResponse.DataBean) {
        AlipayPayer(this).pay(this, dataBean.orderInfo)
    }

    // Starts a WeChat payment with the signed fields from the same response type.
    override fun showPayDetail(dataBean: PayByOtherResponse.DataBean) {
        WechatPay.pay(
            this, dataBean.appid,
            dataBean.partnerid,
            dataBean.prepayid,
            dataBean.wxpackage,
            dataBean.noncestr,
            dataBean.timestamp,
            dataBean.sign
        )
    }

    override fun onSuccess2() {
    }

    override fun attachView(detailsPresenter: JoinDetailsPresenter?) {
        attachPresenter(detailsPresenter)
    }

    override fun setContractInfo(contractRealName: String, contractIdCard: String, contractMobile: String) {
        this.contractRealName = contractRealName
        this.contractIdCard = contractIdCard
        this.contractMobile = contractMobile
    }

    override fun onCreateContent(bundle: Bundle?) {
        setToolbarBackgroundColor(R.color.white_color)
        // The "orderNo" extra is required: if it is missing, the !! throws and the screen fails to
        // open.
        orderNo = intent.getStringExtra("orderNo")!!
        setClickThrottle(leftConfirmButton, 1)
        setClickThrottle(rightConfirmButton, 1)
        initToolbar()
        // Created after initToolbar so the list and adapter are ready before any data arrives.
        presenter = JoinDetailsPresenterImpl(this, this)
    }

    // A count of 0 or less hides the whole timeline and any positive count shows it; for example,
    // setProcessInfo(0, ...) hides all nine views and leaves the texts they showed before.
    fun setRoundVisibility(i: Int) {
        var visibility = View.VISIBLE
        if (i <= 0) {
            visibility = View.GONE
        }
        leftRoundImageView.visibility = visibility
        rightRoundImageView.visibility = visibility
        leftLineImageVIew.visibility = visibility
        rightLineImageView.visibility = visibility
        leftIntroduceTextView.visibility = visibility
        leftDateTextView.visibility = visibility
        rightIntroduceTextView.visibility = visibility
        rightDateTextView.visibility = visibility
        centerImageView.visibility = visibility
    }

    override fun setProcessInfo(
        count: Int,
        rightDate: String?,
        rightIntroduce: String?,
        leftDate: String?,
        leftIntroduce: String?
    ) {
        setRoundVisibility(count)
        if (count > 0) {
            leftIntroduceTextView.text = leftIntroduce
            leftDateTextView.text = leftDate
            rightIntroduceTextView.text = rightIntroduce
            rightDateTextView.text = rightDate
        }
    }

    // Uses the tag code set by showButton for the right button or by addButton for the left one;
    // the cast needs the tag to be a JoinOrderButtonStatus, and a code with no branch here does
    // nothing.
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == rightConfirmButton) {
            when ((rightConfirmButton.tag as JoinOrderButtonStatus).code) {
                JoinOrderButtonStatus.BUTTON_CANCEL_RENEWAL.code -> {//续约取消
                    presenter?.cancelRenewal()
                }
                JoinOrderButtonStatus.BUTTON_RENEWAL.code -> {//续约
                    // Opens the renewal screen by component name with orderNo as its only
                    // parameter; onRenewalSuccess, not this branch, marks the result.
                    val map: MutableMap<String, String> = HashMap()
                    map["orderNo"] = orderNo
                    ComponentRouter.navigateWithoutContext("JoinComponent", "JoinOrderRenewalActivity", map)
                }
                JoinOrderButtonStatus.BUTTON_PAY.code -> {
                    // Hands the contract details and amount taken from the presenter to the
                    // purchase screen; any of them may still be empty or null if the presenter has
                    // not supplied them yet.
                    JoinBuyActivity.start(
                        this@JoinDetailsActivity,
                        contractRealName,
                        contractIdCard,
                        amount,
                        contractMobile,
                        orderNo
                    )
                }
            }
        } else if (view == leftConfirmButton) {
            when ((leftConfirmButton.tag as JoinOrderButtonStatus).code) {

                JoinOrderButtonStatus.BUTTON_GIVE_UP.code -> {//加盟放弃
                    presenter?.abandonOrder()
                    // Marked as changed as soon as the request is sent, whatever the presenter's
                    // outcome.
                    this@JoinDetailsActivity.resultChanged = true
                }
                JoinOrderButtonStatus.BUTTON_SELL_ADVANCE.code -> {//加盟预售
                    // Without a bundle from the presenter the button does nothing; otherwise that
                    // bundle becomes the dialog's arguments.
                    if (presenter?.getBundle() != null) {
                        val dialog = JoinSellDialog()
                        dialog.arguments = presenter?.getBundle()
                        dialog.show(supportFragmentManager, "sellDialog")
                        // JoinSellDialog calls onStart only from its confirm button, so cancelling
                        // leaves both the order and the result untouched.
                        dialog.setCallback(object : BaseListener() {
                            override fun onStart() {
                                super.onStart()
                                presenter?.goToAlipayAccountInput()
                                this@JoinDetailsActivity.resultChanged = true
                            }
                        })
                    }
                }
                JoinOrderButtonStatus.BUTTON_INPUT_ALIPAY_ACCOUNT.code -> {//输入支付宝
                    // Opens the account input screen through the component call builder with
                    // orderNo; this branch does not mark anything as changed.
                    val builder = com.billy.cc.core.component.CC.obtainBuilder("JoinComponent")
                    builder.setActionName("JoinInputAlipayAccountActivity")
                    builder.addParam("orderNo", orderNo)
                    builder.build().call()
                }
            }
        }
    }

}
