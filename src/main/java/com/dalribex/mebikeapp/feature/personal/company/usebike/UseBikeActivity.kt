/*
 * Hosts PersonalUseBikeFragment inside a frame layout. Before adding the fragment, the activity
 * puts an intentType of 0 into its own intent and passes the intent extras to the fragment as its
 * arguments. Back presses are ignored while ResourceUtils.isBackBlocked() returns true.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.ResourceUtils

/**
 *  企业个人用车
 */
class UseBikeActivity : BaseActivity() {


    override fun getLayoutResId(): Int {
        return R.layout.activity_framlayout
    }


    override fun onCreateContent(savedInstanceState: Bundle?) {
        val fragment: Fragment = PersonalUseBikeFragment()
        // This must come before the extras are read on the next line, or the fragment's arguments
        // would not contain intentType.
        intent.putExtra("intentType", 0)
        fragment.arguments = this.intent.extras
        FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.frameLayout)
    }

    override fun onBackPressed() {
        if (!ResourceUtils.isBackBlocked()) {
            super.onBackPressed()
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This replaces the stored intent so later reads of intent see the new extras. The
        // fragment's existing arguments are not changed by this.
        setIntent(intent)
    }


}
