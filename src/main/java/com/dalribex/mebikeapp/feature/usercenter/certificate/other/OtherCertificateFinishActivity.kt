/*
 * Shows the result of an overseas user's certification and picks a failure layout or a default
 * layout from the integer "status" extra, where 1 means failure. On failure the confirm button is
 * hidden, and a "再次提交" link restarts the certificate flow and closes this screen. Otherwise the
 * confirm button leaves in one of three ways: to home, to an existing UserCenterActivity, or to a
 * new UserCenterActivity opened after clearing down to MainActivity540. Back presses go through
 * exitActivity, which first opens home when BuyBikeConfigActivity is in the stack.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ClickableLink
import com.dalribex.mebikeapp.util.LightTextHelper
import com.dalribex.mebikeapp.util.ResourceUtils
import com.velnono.base.util.ActivityManager2
import kotlinx.android.synthetic.main.activity_other_certificate_finish.*

//海外用户认证结果
class OtherCertificateFinishActivity : BaseActivity() {
    private var status = 0//1=失败
    private fun initializeViews() {
        if (intent != null) {
            // A missing extra reads as 0, so only an explicit 1 selects the failure layout.
            status = intent.getIntExtra("status", 0)
        }
        if (1 == status) {
            statusImageView.setImageResource(R.mipmap.other_certificate_review_failed)
            statusTitleTextView.setHint("")
            statusTitleTextView.text = "审核失败"
            confirmButton.visibility = View.GONE
            LightTextHelper.setLightText(statusIntroduceTextView, "您的资料审核失败，详情可咨询客服人员\n您也可以再次提交审核哦", R.color.color_FF5B39, true, object : ClickableLink() {
                override fun onClick(widget: View) {
                    ActivityNavigator.openCertificate(this@OtherCertificateFinishActivity)
                    finish()
                }
            }, "再次提交")
        }
        confirmButton.setOnClickListener {
            if (ResourceUtils.shouldBackToHome()) {
                ActivityNavigator.openHomeActivity(this)
            } else {
                if (ActivityManager2.getInstance().containsActivity(UserCenterActivity::class.java.simpleName)) {
                    // When UserCenterActivity is already in the stack, finishing the activities
                    // above it also closes this screen, so this branch has no explicit finish.
                    ActivityManager2.getInstance().finishAboveActivity(UserCenterActivity::class.java.simpleName)
                } else {
                    ActivityManager2.getInstance().finishAboveActivity(MainActivity540::class.java.simpleName)
                    startActivity(Intent(this, UserCenterActivity::class.java))
                    finish()
                }
            }
        }
    }

    //退出
    override fun exitActivity() {
        // Home is opened before finishing only when the purchase configuration screen is still in
        // the stack, and finish runs in both cases.
        if (ActivityManager2.getInstance().containsActivity(BuyBikeConfigActivity::class.java.simpleName)) {
            ActivityNavigator.openHomeActivity(this)
        }
        finish()
    }

    override fun onBackPressed() = exitActivity()
    override fun shouldShowToolbar() = true
    override fun getLayoutResId() = R.layout.activity_other_certificate_finish
    override fun onCreateContent(savedInstanceState: Bundle?) {
        initializeViews()
    }
}
