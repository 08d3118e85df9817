/*
 * Last screen of the join flow: the status extra picks one of two layouts, and each OK view leads
 * back to the home screen.
 */
package com.dalribex.mebikeapp.feature.join

import android.os.Bundle
import android.view.View

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.util.ActivityNavigator

import kotlinx.android.synthetic.main.activity_join_commit_success.*

/**
 * 加盟--提交意向或购买成功
 * */
class JoinSuccessActivity : BaseActivity() {

    private var status = 0//加盟成功状态 0:提交意向成功 其他:购买成功
    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            status = it.getIntExtra("status", 0)
        }
        // Status 0 shows the intention-submitted layout; any other value, such as 1, shows the
        // purchase layout.
        if (status == 0) {
            joinIntentionSuccessConstraintLayout.visibility = View.VISIBLE
            joinBuySuccessConstraintLayout.visibility = View.GONE
        } else {
            joinIntentionSuccessConstraintLayout.visibility = View.GONE
            joinBuySuccessConstraintLayout.visibility = View.VISIBLE
        }
        setClickThrottle(joinCommitSuccessOkTv, 1)
        setClickThrottle(joinBuySuccessOkTv, 1)
    }

    override fun getLayoutResId(): Int = R.layout.activity_join_commit_success

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == joinCommitSuccessOkTv) {
            ActivityNavigator.openHomeActivity(this)
        } else if (view == joinBuySuccessOkTv) {
            // Starts JoinIncomeActivity right after opening home.
            ActivityNavigator.openHomeActivity(this)
            JoinIncomeActivity.start(this)
        }
    }

    // Left empty, so back does nothing; the user can leave only through the two OK views.
    override fun onBackPressed() {
    }
}
