/*
 * Shows the invoice success screen. Both throttled buttons return to the home screen, and the left
 * one also opens the invoice history. exitActivity opens home too, and the system back press is
 * ignored.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.InvoiceHistoryActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.activity_invoice_success.*

class InvoiceSucceedActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_invoice_success
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setClickThrottle(leftButtonTv, 1)
        setClickThrottle(rightButtonTv, 1)
    }

    override fun exitActivity() {
        super.exitActivity()
        ActivityNavigator.openHomeActivity(this)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            leftButtonTv -> {
                ActivityNavigator.openHomeActivity(this)
                // Home is started first, so the history screen is started after it.
                startActivity(Intent(this, InvoiceHistoryActivity::class.java))
            }
            rightButtonTv -> ActivityNavigator.openHomeActivity(this)
            else -> {
            }
        }
    }

    // Back presses are ignored on this screen
    override fun onBackPressed() {}
}
