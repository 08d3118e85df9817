/*
 * Lets the user choose an invoice type or view past invoices. strokeInvoiceTextView opens
 * InvoiceSelectListActivity with type 1, rechargeInvoiceTextView opens it with type 2, and
 * invoiceHistoryTextView opens InvoiceHistoryActivity. All three views get a click throttle in
 * onCreateContent and are handled in setViewClick.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.InvoiceHistoryActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.InvoiceSelectListActivity
import kotlinx.android.synthetic.main.activity_invoice.*

class SelectInvoiceTypeActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_invoice
    }

    override fun getTitleResId(): Int {
        return R.string.invoice_type_title
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setClickThrottle(strokeInvoiceTextView, 1)
        setClickThrottle(rechargeInvoiceTextView, 1)
        setClickThrottle(invoiceHistoryTextView, 1)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Matching on the view id means a null view gives a null id and falls to the empty else
        // branch.
        when (v?.id) {
            R.id.strokeInvoiceTextView -> InvoiceSelectListActivity.start(this, 1)
            R.id.rechargeInvoiceTextView -> InvoiceSelectListActivity.start(this, 2)
            R.id.invoiceHistoryTextView -> startActivity(Intent(this, InvoiceHistoryActivity::class.java))
            else -> {
            }
        }
    }
}
