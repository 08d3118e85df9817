/*
 * Shows the user's join income summary: earnings figures, a per-vehicle count list, and entry
 * points to the records, withdrawal, conversion, contract and invitation screens. Each onResume
 * asks the presenter to load details. The presenter's callback pushes values into the setters
 * here, which write straight into views and cache amount and conversionRatio for the conversion
 * screen. Either showNoData or showCanWithdrawViews decides which withdrawal views are visible.
 * Clicks on the views registered in showPermissionDeniedDialog are dispatched by id in
 * setViewClick.
 */
package com.dalribex.mebikeapp.feature.join.income

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse
import com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi.ConversionMoneyActivity
import com.dalribex.mebikeapp.feature.join.contract.ContractActivity
import com.dalribex.mebikeapp.feature.join.income.conversionRecord.ConversionRecordActivity
import com.dalribex.mebikeapp.feature.join.invitation.friend.JoinInvitationFriendActivity
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity
import com.dalribex.mebikeapp.feature.join.record.JoinRecordListActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration

class JoinIncomeActivity : BaseActivity(), JoinIncomeView {
    /**
     * The presenter's init calls attachView on this view, so the lifecycle binding happens while
     * this field is being built.
     */
    private val presenter = JoinIncomePresenterImpl(this, this)
    /**
     * Last value from setAmount, 0.0 until the first load; it is passed to the conversion screen
     * together with conversionRatio.
     */
    private var amount = 0.0
    /**
     * Set only by setConversionRatio, which the presenter calls only when there is data, so after
     * a no-data load it keeps its earlier value (0.0 at first).
     */
    private var conversionRatio = 0.0
    /**
     * Shared with the adapter by reference; setCarNumList refills this same list instead of
     * replacing it, so the adapter sees the new rows.
     */
    private val carNumList = ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>()
    private var adapter: JoinIncomeAdapter? = null

    /**
     * Builds a new adapter over carNumList and attaches it with a linear layout manager and a
     * divider of 10dp converted to pixels. Called from onCreateContent and again from onNewIntent.
     */
    private fun initToolbar() {
        adapter = JoinIncomeAdapter(
            this, carNumList,
            R.layout.item_my_join
        )
        findViewById<RecyclerView>(R.id.myJoinRecyclerView)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.myJoinRecyclerView)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.myJoinRecyclerView)!!.addItemDecoration(
            DividerItemDecoration(
                this,
                1, DensityUtils.dip2px(this, 10f), R.color.white_color
            )
        )
    }


    override fun attachView(p: JoinIncomePresenter?) {
        bindLifecycle(p)
    }


    /**
     * Passes each clickable view to clickThrottle2 with argument 1. These are exactly the eleven
     * ids matched in setViewClick, so keep the two in step when adding a clickable view.
     */
    private fun showPermissionDeniedDialog() {
        clickThrottle2(findViewById<TextView>(R.id.withdrawRecordLayout), 1)
        clickThrottle2(findViewById<TextView>(R.id.incomeRecordLayout), 1)
        clickThrottle2(findViewById<TextView>(R.id.myJoinLayout), 1)
        clickThrottle2(findViewById<AppCompatTextView>(R.id.withdrawDepositButton), 1)
        clickThrottle2(findViewById<AppCompatTextView>(R.id.joinButton), 1)
        clickThrottle2(findViewById<ImageView>(R.id.backButton), 1)
        clickThrottle2(findViewById<TextView>(R.id.myInvitationLayout), 1)
        clickThrottle2(findViewById<TextView>(R.id.contractLayout), 1)
        clickThrottle2(findViewById<TextView>(R.id.contractIntroduce), 1)
        clickThrottle2(findViewById<TextView>(R.id.conversionMoneyButton), 1)
        clickThrottle2(findViewById<TextView>(R.id.conversionRecordLayout), 1)
    }


    override fun getLayoutResId() = R.layout.activity_join_income

    /**
     * Positions the back button before the list and click setup: 44dp tall, pinned to the parent's
     * top-left, pushed down by the status bar height and padded 10dp on each side. The params type
     * assumes the button sits in a ConstraintLayout.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        val params =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(this, 44f))
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.backButton)!!.layoutParams = params
        findViewById<ImageView>(R.id.backButton)!!.setPadding(DensityUtils.dip2px(this, 10f), 0, DensityUtils.dip2px(this, 10f), 0)
        initToolbar()
        showPermissionDeniedDialog()
    }


    override fun setWithdrawAmount(s: String?) {
        findViewById<TextView>(R.id.withdrawAmountTextView)!!.text = "${s}元"
    }

    override fun setYesterdayIncome(value: String?) {
        findViewById<TextView>(R.id.yesterdayIncomeAmountTextView)!!.text = "${value}元"
    }

    /**
     * Counterpart of showNoData over the same five views. The presenter calls setConversionRatio
     * right after this, which may hide conversionProportionPop again.
     */
    override fun showCanWithdrawViews() {
        findViewById<AppCompatTextView>(R.id.canWithdrawAmountTextView)!!.visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.canWithdrawAmountIntroduceTextView)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.conversionMoneyButton)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.noDataTextView)!!.visibility = View.GONE
        findViewById<TextView>(R.id.conversionProportionPop)!!.visibility = View.VISIBLE
    }

    /**
     * A null or empty value hides both the contract text and its divider line; otherwise both are
     * shown with the text.
     */
    override fun setContractInfo(value: String?) {
        if (TextUtils.isEmpty(value)) {
            findViewById<TextView>(R.id.contractIntroduce)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.contractLineImageView)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.contractIntroduce)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.contractLineImageView)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.contractIntroduce)!!.text = value
        }
    }

    override fun showNoData() {
        findViewById<AppCompatTextView>(R.id.canWithdrawAmountTextView)!!.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.canWithdrawAmountIntroduceTextView)!!.visibility = View.GONE
        findViewById<TextView>(R.id.conversionProportionPop)!!.visibility = View.GONE
        findViewById<TextView>(R.id.conversionMoneyButton)!!.visibility = View.GONE
        findViewById<TextView>(R.id.noDataTextView)!!.visibility = View.VISIBLE
    }

    override fun setAmount(value: Double) {
        amount = value
    }

    override fun setCanWithdrawAmount(s: String?) {
        findViewById<AppCompatTextView>(R.id.canWithdrawAmountTextView)!!.text = s
    }

    override fun setInviteUserInfo(value: String?) {
        if (TextUtils.isEmpty(value)) {
            findViewById<TextView>(R.id.invitationMeTextView)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.invitationMeTextView)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.invitationMeTextView)!!.text = value
        }

    }

    /**
     * A null or empty value is shown as "0" through the string resource's placeholder.
     */
    override fun setConversionCoin(value: String?) {
        findViewById<TextView>(R.id.conversionAmountTextView)!!.text =
            String.format(this.getString(R.string.already_conversion_money_count, if (TextUtils.isEmpty(value)) "0" else value))

    }

    /**
     * The parameter shadows the field, hence the this. on the list; a null argument leaves the
     * list empty before the adapter is notified.
     */
    override fun setCarNumList(carNumList: ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?) {
        this.carNumList.clear()
        carNumList?.let {
            this.carNumList.addAll(it)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds the adapter over the existing carNumList and registers clicks again; the data
     * itself is refetched by the onResume that follows.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initToolbar()
        showPermissionDeniedDialog()
    }

    /**
     * Refetches details on every resume, including returns from the screens opened in
     * setViewClick.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadIncomeDetails()
    }

    /**
     * Dispatches by view id after the base handling. contractLayout and contractIntroduce open the
     * same screen, and the conversion screen receives the cached conversionRatio and amount.
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v?.id) {
            R.id.withdrawRecordLayout -> {
                JoinRecordListActivity.start(this, 1)
            }
            R.id.incomeRecordLayout -> {
                JoinRecordListActivity.start(this)
            }
            R.id.myJoinLayout -> {
                MyJoinActivity.launch(this)
            }
            R.id.myInvitationLayout -> {
                JoinInvitationFriendActivity.start(this)
            }
            R.id.withdrawDepositButton -> {
                ActivityNavigator.openAdoptWithdraw(this, 1)

            }
            R.id.joinButton -> {
                presenter.openJoinPage()
            }
            R.id.contractLayout -> {
                startActivity(Intent(this, ContractActivity::class.java))
            }
            R.id.contractIntroduce -> {
                startActivity(Intent(this, ContractActivity::class.java))
            }
            R.id.conversionMoneyButton -> {
                ConversionMoneyActivity.start(this, conversionRatio, amount, 2)
            }
            R.id.conversionRecordLayout -> {
                startActivity(Intent(this, ConversionRecordActivity::class.java))
            }
            R.id.backButton -> {
                finish()
            }

        }
    }


    /**
     * The Number is cast to Double before formatting; the presenter passes totalAmount here.
     */
    override fun setIncomeAmount(value: Number?) {
        findViewById<TextView>(R.id.incomeAmountTextView)!!.text = "${ResourceUtils.formatDouble(value as Double)}元"
    }

    /**
     * A ratio of exactly 1.0 hides the pop; any other ratio labels it, e.g. info "1.5" gives
     * "1.5倍转换". Visibility is never set to VISIBLE here; this relies on showCanWithdrawViews
     * having run first.
     */
    override fun setConversionRatio(value: Double, info: String?) {
        if (value == 1.0) {
            findViewById<TextView>(R.id.conversionProportionPop)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.conversionProportionPop)!!.text = "${info}倍转换"
        }

        conversionRatio = value
    }

    override fun setInviteFriendCount(value: Int?) {
        findViewById<TextView>(R.id.invitationFriendCountTextView)!!.text = "${value}人"
    }

    override fun setInvitationAmount(value: Double?) {
        findViewById<TextView>(R.id.invitationAmountTextView)!!.text = "${value}元"
    }


    /**
     * Launches this screen with a plain explicit intent, with no extras or flags.
     */
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, JoinIncomeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
