/*
 * Lists an invoice's detail sections and, for one invoice status, offers to resend the invoice by
 * email. start passes invoiceId and invoiceStatus as extras. onCreateContent reads them, builds
 * the presenter and the section adapter over dataList, and then asks the presenter to load. The
 * presenter calls back through showDetails and showResult and reads the id through getInvoiceId.
 * The confirm button opens ConfirmInvoiceAgainDialog prefilled from the presenter, and on
 * confirmation it hands the entered email back to the presenter and submits.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import kotlinx.android.synthetic.main.activity_invoice_history_details.*

class InvoiceHistoryDetailsActivity : BaseActivity(), InvoiceHistoryDetailsView {

	// Both fields stay 0 when the matching extra is missing.
	private var invoiceId = 0
	private var invoiceStatus = 0
	private var presenter: InvoiceHistoryDetailsPresenter? = null

	override fun getLayoutResId(): Int {
		return R.layout.activity_invoice_history_details
	}

	override fun shouldShowToolbar(): Boolean {
		return true
	}

	override fun getTitleText(): String {
		return "开票详情"
	}

	// Left empty; the presenter is built directly in onCreateContent.
	override fun attachView(contract: InvoiceHistoryDetailsContract?) {}

	override fun getInvoiceId(): Int {
		return invoiceId
	}

	private val dataList = arrayListOf<InvoiceHistoryDetailsResponse.DataBean>()
	private var adapter: InvoiceHistoryDetailsAdapter? = null
	// dataList is refilled in place because the adapter was built over this same list object;
	// reassigning it would leave the adapter showing the old list.
	override fun showDetails(details: ArrayList<InvoiceHistoryDetailsResponse.DataBean>) {
		dataList.clear()
		dataList.addAll(details)
		adapter?.notifyDataSetChanged()

		// The resend area is shown only when the status is 2, and nothing here hides it again.
		if(invoiceStatus == 2){
			bottomLayout.visibility = View.VISIBLE
		}
	}

	override fun setViewClick(view: View) {
		super.setViewClick(view)
		if(view == confirmButton){
			// Does nothing before onCreateContent has built the presenter; getDetailData2 supplies
			// the email the dialog shows.
			presenter?.let {
				ConfirmInvoiceAgainDialog.showDialog(supportFragmentManager, it.getDetailData2()).setConfirmListener(object:BaseListener(){
					override fun handleText(content: String) {
						super.handleText(content)
						// The entered email goes to setDetailData before submitDetails is called.
						presenter?.setDetailData(content)
						presenter?.submitDetails()
					}
				})
			}
		}
	}

	override fun onCreateContent(savedInstanceState: Bundle?) {
		invoiceId = intent.getIntExtra("invoiceId", 0)
		invoiceStatus = intent.getIntExtra("invoiceStatus", 0)
		presenter = InvoiceHistoryDetailsPresenter(this, this)
		adapter = InvoiceHistoryDetailsAdapter(this, dataList)
		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.adapter = adapter

		confirmButton.text = "重新发送"
		setClickThrottle(confirmButton, 1)
		// Loading starts after the adapter is attached, so showDetails has an adapter to notify.
		presenter?.loadDetails()
	}

	override fun showResult(success: Boolean, msg: String) {
		// Shows msg with a success or warning icon; when the dialog calls reset, the activity
		// finishes, whether the resend succeeded or failed.
		LeftRightButtonTipsDialog.show(supportFragmentManager, "", msg, 1,
			if (success) R.drawable.icon_tips_succeed else R.mipmap.yellow_tips_icon, "", "我知道了", false).setCallback(object:BaseListener(){
			override fun reset() {
				super.reset()
				finish()
			}
		})
	}

	companion object {
		fun start(context: Context, invoiceId: Int, invoiceStatus: Int) {
			val intent = Intent(context, InvoiceHistoryDetailsActivity::class.java)
			intent.putExtra("invoiceId", invoiceId)
			intent.putExtra("invoiceStatus", invoiceStatus)
			context.startActivity(intent)
		}
	}
}
