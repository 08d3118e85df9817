/*
 * Shows the payment detail of one deposit record. It reads the record's order number, type,
 * remarks and time from the launching intent, then asks the presenter to load the detail once.
 * When the response arrives it fills an amount and type header and a list of label and value rows.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgePaymentDetailResponse

class CashPledgePaymentDetailActivity : BaseActivity(), CashPledgePaymentDetailView {
    private var presenter: CashPledgePaymentDetailPresenter? = null

    /**
     * The defaults are kept only if the activity has no intent. Otherwise the extras below
     * overwrite them.
     */
    private var orderNo: String = ""
    private var remarks: String = ""
    private var depositTime: String = ""
    private var type = 0

    private var amountView: TextView? = null
    private var typeView: TextView? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: CashPledgePaymentDetailAdapter? = null

    override fun getLayoutResId() = R.layout.activity_cashpledge_payment_detail

    override fun getTitleText() = String.format(getString(R.string.cash_pledge_payment_detail), AppState.depositLabel)

    override fun shouldShowToolbar() = true

    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            // These keys and the type default of 0 must match the extras the deposit list screen
            // puts in when it opens this activity.
            orderNo = it.getStringExtra("orderNo")
            type = it.getIntExtra("type", 0)
            remarks = it.getStringExtra("remarks")
            depositTime = it.getStringExtra("depositTime")
        }

        presenter = CashPledgePaymentDetailPresenterImpl(this, this)

        amountView = findViewById(R.id.tv_amount)
        typeView = findViewById(R.id.tv_type)
        recyclerView = findViewById(R.id.rv_cashpledge_payment)

        // The detail is loaded once per creation; unlike the list screen, there is no reload on
        // resume.
        presenter?.loadPaymentDetail(orderNo, type, remarks, depositTime)
    }

    /**
     * A null data object clears both header texts, and the rows are left as they were.
     */
    override fun showPaymentDetail(data: CashPledgePaymentDetailResponse.DataBean?) {
        showHeader(data?.amount, data?.type)
        showDetails(data?.depositDetail)
    }

    private fun showHeader(amount: String?, type: String?) {
        amountView?.text = amount
        typeView?.text = type
    }

    /**
     * When the list is null nothing happens, so the RecyclerView keeps its layout visibility.
     * Otherwise a new adapter is built and the list is shown.
     */
    private fun showDetails(depositDetails: List<CashPledgePaymentDetailResponse.DataBean.DepositDetailBean>?) {
        depositDetails?.let {
            adapter = CashPledgePaymentDetailAdapter(this@CashPledgePaymentDetailActivity, depositDetails)
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            recyclerView?.apply {
                visibility = View.VISIBLE
                layoutManager = linearLayoutManager
                setHasFixedSize(true)
                adapter = this@CashPledgePaymentDetailActivity.adapter
            }
        }
    }

    /**
     * Left empty; the presenter is assigned directly in onCreateContent.
     */
    override fun attachView(presenter: CashPledgePaymentDetailPresenter?) {
    }
}
