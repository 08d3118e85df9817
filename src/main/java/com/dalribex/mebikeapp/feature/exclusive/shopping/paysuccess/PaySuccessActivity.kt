/*
 * Shows the payment-succeeded screen for a shopping order, with a home button and a second button
 * that either starts bike use or opens the order details. The Launcher companion opens home, then
 * starts this activity with orderNo, plateNo, jumpType and goPage extras. onCreateContent copies
 * the extras into fields, and setViewClick reads them back when a button is tapped.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.util.ActivityNavigator

class PaySuccessActivity : BaseActivity() {
    private var orderNo: String = ""
    private var plateNo: String? = null
    /**
     * Starts at -1 but is always overwritten from the extra with default 0; only the value 1
     * changes behavior.
     */
    private var jumpType = -1   //1时第二个按钮改为去用车
    private var goPage = 0

    companion object Launcher {
        fun start(context: Context, orderNo: String, plateNo: String? = "", jumpType: Int? = 0, goPage: Int? = 0) {
            ActivityNavigator.openHomeActivity(context)
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("plateNo", plateNo)
            intent.putExtra("jumpType", jumpType)
            intent.putExtra("goPage", goPage)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pay_success
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            // orderNo must be present in the Intent; a missing extra makes the !! throw and the
            // screen fails to open.
            orderNo = it.getStringExtra("orderNo")!!
            plateNo = it.getStringExtra("plateNo")
            jumpType = it.getIntExtra("jumpType", 0)
            goPage = it.getIntExtra("goPage", 0)
        }
        // With jumpType 1 the second button is relabeled and later opens bike use with the order
        // number; any other value keeps the order-details label and action.
        if (jumpType == 1) {
            findViewById<TextView>(R.id.toOrdersButtonTv).text = getString(R.string.text_go_usebike)
        }
        setClickThrottle(findViewById<TextView>(R.id.toMainButtonTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.toOrdersButtonTv), 1)
    }

    override fun setViewClick(view: View?) {
        if (view == findViewById<TextView>(R.id.toMainButtonTv)) {
            ActivityNavigator.openHomeActivity(this)
        } else if (view == findViewById<TextView>(R.id.toOrdersButtonTv)) {
            if (jumpType == 1) {
                ActivityNavigator.openHomeActivity(this)
                ActivityNavigator.openUseBike(this, 0, orderNo)
            } else {
                // plateNo may be null here, and goPage is 0 when the extra was absent.
                ShoppingOrderDetailsActivity.launch(this, orderNo, plateNo, goPage)
            }
        }
    }

    /**
     * Back presses are ignored; leaving requires one of the buttons.
     */
    override fun onBackPressed() {
    }

}
