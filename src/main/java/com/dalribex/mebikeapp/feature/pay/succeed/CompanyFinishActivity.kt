/*
 * Shows the company order finish screen, where the finish button opens the home activity and the
 * back key does nothing.
 */
package com.dalribex.mebikeapp.feature.pay.succeed

import android.os.Bundle
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.activity_company_order_finish.*

class CompanyFinishActivity : BaseActivity() {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // This opens the home activity without calling finish(), so whether this screen stays on
        // the back stack depends on ActivityNavigator.
        finishButton.setOnClickListener {
            ActivityNavigator.openHomeActivity(this)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_company_order_finish
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }
}
