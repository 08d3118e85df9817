/*
 * Introduces overseas certification and leads into the data entry form. The confirm button is
 * relabelled "提交资料", and its clicks are throttled through setClickThrottle and delivered to
 * setViewClick, which opens OtherCertificateInputDataActivity without closing this screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.input.OtherCertificateInputDataActivity
import kotlinx.android.synthetic.main.activity_other_certificate.*

//海外用户认证介绍
class OtherCertificateIntroduceActivity : BaseActivity() {
    private fun initializeViews() {
        confirmButton.text = "提交资料"
        setClickThrottle(confirmButton, 1)
    }

    override fun setViewClick(v: View) {
        // The base handling runs first, and only a click on confirmButton opens the form.
        super.setViewClick(v)
        if (v === confirmButton) {
            startActivity(Intent(this, OtherCertificateInputDataActivity::class.java))
        }
    }

    override fun shouldShowToolbar() = true
    override fun getLayoutResId() = R.layout.activity_other_certificate
    override fun onCreateContent(savedInstanceState: Bundle?) {
        initializeViews()
    }
}
