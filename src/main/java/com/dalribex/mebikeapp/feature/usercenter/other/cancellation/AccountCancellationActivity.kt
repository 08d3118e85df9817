/*
 * Runs the account cancellation flow. The confirm button opens a two-button confirmation dialog,
 * and that dialog's onStart callback sends the cancellation request with the current cancelType.
 * The response code picks what happens next. Codes -20..-29 show a notice dialog. Code -31 offers
 * payment of an order, -32 offers the wallet screen, and -33 offers a retry with cancelType 1. Any
 * other code shows a toast. On success, setData shows a toast, logs out, opens the home screen and
 * finishes. cancelType is shared by every request, and both result callbacks reset it to 0.
 */
package com.dalribex.mebikeapp.feature.usercenter.other.cancellation

import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.data.response.center.AccountCancellationResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import kotlinx.android.synthetic.main.activity_account_cancellation.*

class AccountCancellationActivity : BaseActivity() {

    // Sent as "type" with each request. It is 0 by default and becomes 1 only just before the
    // retry started from the -33 dialog.
    private var cancelType = 0

    override fun onDestroy() {
        super.onDestroy()
        // Releases the intro image view once the screen is destroyed.
        ResourceUtils.releaseImageView(introduceImageView)
    }

    override fun setViewClick(view: View) {
        super.setViewClick(view)
        if (view == confirmButton) {
            showPermissionDeniedDialog()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        confirmButton.text = "确定注销"
        setClickThrottle(confirmButton, 1)
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_account_cancellation
    }

    private fun showPermissionDeniedDialog() {
        // The listener overrides only onStart, and that callback is what starts the request.
        LeftRightButtonTipsDialog.show(supportFragmentManager, "", "注销后账户无法恢复，确定要注销吗", 2, R.mipmap.yellow_tips_icon, "再想想", "确定")
            .setOnButtonClickListener(object : BaseListener() {
                override fun onStart() {
                    super.onStart()
                    initToolbar()
                }
            })
    }

    // Posts the cancellation request with a progress indicator and maps the outcome to a dialog, a
    // toast or success handling. The -33 dialog calls it again.
    private fun initToolbar() {
        val params = mapOf("type" to cancelType)
        ApiRequests.requestWithProgress(this, ApiPaths.cancelAccountUrl(), params, object : ResultHolder<AccountCancellationResponse>() {
            override fun onResultData(code: Int, message: String?, response: AccountCancellationResponse?) {
                super.onResultData(code, message, response)
                cancelType = 0
                // Inclusive range check. For example, -25 lands here and shows a single-button
                // dialog with the server message, while -31 fails this test and falls to the next
                // branch.
                if (code <= -20 && code >= -29) {
                    LeftRightButtonTipsDialog.show(supportFragmentManager, null, message, 1, R.mipmap.yellow_tips_icon, "", "我知道了")
                } else if (code <= -30 && code >= -39) {
                    when (code) {
                        -31 -> LeftRightButtonTipsDialog.show(supportFragmentManager, null, message, 2, R.mipmap.yellow_tips_icon, "我知道了", "去支付")
                            .setOnButtonClickListener(object : BaseListener() {
                                override fun onStart() {
                                    super.onStart()
                                    // If the response or its data is null, the pay action does
                                    // nothing.
                                    response?.data?.let {
                                        ActivityNavigator.openPayment(
                                            this@AccountCancellationActivity,
                                            it.orderNo
                                        )
                                    }
                                }
                            })

                        -32 -> LeftRightButtonTipsDialog.show(supportFragmentManager, null, message, 2, R.mipmap.yellow_tips_icon, "我知道了", "退回${AppState.depositLabel}")
                            .setOnButtonClickListener(object : BaseListener() {
                                override fun onStart() {
                                    super.onStart()
                                    ActivityNavigator.openMyWallet(this@AccountCancellationActivity)
                                }
                            })

                        -33 -> LeftRightButtonTipsDialog.show(supportFragmentManager, null, message, 2, R.mipmap.yellow_tips_icon, "我知道了", "确定")
                            .setOnButtonClickListener(object : BaseListener() {
                                override fun onStart() {
                                    super.onStart()
                                    // Retry the request with the confirmation type
                                    cancelType = 1
                                    // Re-enters with cancelType 1. The next result callback sets
                                    // it back to 0, so later attempts start from 0 again.
                                    initToolbar()
                                }
                            })

                        else -> ToastUtils.showLibToast(this@AccountCancellationActivity, message)
                    }
                } else {
                    // Any code outside -20..-39 that reaches this callback, such as -10 or 5, only
                    // shows the message.
                    ToastUtils.showLibToast(this@AccountCancellationActivity, message)
                }
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                // Reset here as well, so a failed retry does not leave 1 in place for the next
                // attempt.
                cancelType = 0
                ToastUtils.showLibToast(this@AccountCancellationActivity, message)
            }

            override fun setData(data: AccountCancellationResponse) {
                super.setData(data)
                ToastUtils.showLibToast(this@AccountCancellationActivity, "账户注销成功")
                // Clears the logged-in state before navigating home. finish() then removes this
                // screen.
                AppPrefs.logout()
                ActivityNavigator.openHomeActivity(this@AccountCancellationActivity)
                finish()
            }
        }, AccountCancellationResponse::class.java)
    }
}
