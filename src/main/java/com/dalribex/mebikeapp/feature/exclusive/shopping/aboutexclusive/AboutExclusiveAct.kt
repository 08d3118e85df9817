/*
 * Hosts the shop fragment in a single frame container and passes the launching intent's extras to
 * it as arguments; start() builds that intent.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.util.FragmentUtils

class AboutExclusiveAct : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_framlayout
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {


        val useBikeFragment = AboutExclusiveFragment.newInstance()
        // Any intent with extras, including every one built by start(), gets jumpType overwritten
        // with 2 before the extras reach the fragment.
        if (intent.extras != null) {
            intent.putExtra("jumpType", 2)
        }
        useBikeFragment.arguments = intent.extras
        FragmentUtils.addFragment(supportFragmentManager, useBikeFragment, R.id.frameLayout)
    }

    companion object {
        fun start(activity: Context, int: Int?) {

            val intent = Intent()
            intent.putExtra("jumpType", int)
            intent.setClass(activity, AboutExclusiveAct::class.java)
            activity.startActivity(intent)

        }
    }
}
