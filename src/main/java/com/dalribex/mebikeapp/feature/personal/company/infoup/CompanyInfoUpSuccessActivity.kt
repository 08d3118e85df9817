/*
 * Shows the confirmation screen reached after an enterprise order is submitted, offering a way to
 * open the order list. The launcher passes no extras. onCreateContent only registers checkOrderTv
 * for throttled clicks, and setViewClick opens MyOrdersNewActivity with argument 1.
 */
package com.dalribex.mebikeapp.feature.personal.company.infoup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import kotlinx.android.synthetic.main.activity_company_infoup_success.*

class CompanyInfoUpSuccessActivity : BaseActivity() {
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, CompanyInfoUpSuccessActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_company_infoup_success
    override fun shouldShowToolbar(): Boolean = true
    override fun onCreateContent(savedInstanceState: Bundle?) {
        setClickThrottle(checkOrderTv, 1)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (checkOrderTv) {
            checkOrderTv -> {
                // Finishing afterwards removes this confirmation from the back stack, so pressing
                // back in the order list does not come back here.
                MyOrdersNewActivity.start(this, 1)
                finish()
            }
        }
    }
}
