/*
 * Shows a post-purchase success screen whose two action buttons change with an integer intentType
 * taken from the launch Intent. start() first asks ActivityNavigator to open home, then launches
 * this activity with the type extra. onCreateContent reads the type, relabels the buttons for type
 * 2 or 3, and throttles clicks. setViewClick routes each tap by comparing the clicked view with
 * findViewById results. Back presses are swallowed, so the buttons are the only way out.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.StatusBarUtils

class CommonSuccessActivity : BaseActivity() {

    /**
     * Defaults to 1, which matches neither useBikeType nor bindAccountType; then the layout's own
     * labels stay and the left and right buttons do nothing when tapped.
     */
    private var intentType = 1


    override fun getLayoutResId(): Int {
        return R.layout.activity_common_pay_success
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            intentType = it.getIntExtra("intentType", 1)
        }

        if (intentType == useBikeType) {
            findViewById<TextView>(R.id.leftButtonTv).text = "查看我的卡券"
            findViewById<TextView>(R.id.rightButtonTv).text = "立即用车"
        } else if (intentType == bindAccountType) {
            findViewById<TextView>(R.id.leftButtonTv).text = "查看我的卡券"
            findViewById<TextView>(R.id.rightButtonTv).text = "绑定亲友账号"
        }
        // Pads the toolbar top by the status bar height so its content sits below the status bar.
        findViewById<Toolbar>(R.id.paySuccessToolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        setClickThrottle(findViewById<TextView>(R.id.leftButtonTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.rightButtonTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.toMainButton), 1)
    }

    override fun setViewClick(view: View?) {
        if (view == findViewById<TextView>(R.id.toMainButton)) {
            ActivityNavigator.openHomeActivity(this)
        } else if (view == findViewById<TextView>(R.id.leftButtonTv)) {
            // Both known types send the left button to home and then the default payment screen;
            // any other type falls through with no action.
            if (intentType == useBikeType || intentType == bindAccountType) {
                ActivityNavigator.openHomeActivity(this)
                ActivityNavigator.openPaymentDefault(this)
            }
        } else if (view == findViewById<TextView>(R.id.rightButtonTv)) {
            // Type 2 opens home and then the scanner with argument 1; type 3 opens home and then
            // the add-relative-account screen.
            if (intentType == useBikeType) {
                ActivityNavigator.openHomeActivity(this)
                ActivityNavigator.openScan(this, 1)
            } else if (intentType == bindAccountType) {
                ActivityNavigator.openHomeActivity(this)
                AddRelativeAccountActivity.start(this)
            }
        }
    }

    /**
     * Empty override without super, so the system back button does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    companion object {
        val useBikeType = 2//右侧按钮为立即用车
        val bindAccountType = 3//右侧按钮为绑定亲友账号

        /**
         * Pass useBikeType or bindAccountType; any other value gives a screen whose left and right
         * buttons are inert.
         */
        fun start(context: Context, intentType: Int) {
            ActivityNavigator.openHomeActivity(context)
            val intent = Intent(context, CommonSuccessActivity::class.java)
            intent.putExtra("intentType", intentType)
            context.startActivity(intent)
        }
    }
}
