/*
 * Shows the confirmation screen after a report is submitted. Its confirm button only finishes the
 * activity, which returns to whatever lies beneath on the back stack, because the report form
 * finished itself before starting this screen.
 */
package com.dalribex.mebikeapp.feature.main.teasing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity

class TeasingSuccessActivity : BaseActivity() {
    override fun onCreateContent(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.confirmButton)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_teasing_success
    }
}
