/*
 * Hosts a single PersonalOrdersFragment and passes the goPage intent extra on to it as a fragment
 * argument. The companion holds a process-wide refresh flag; other code sets it, and the fragment
 * reads and clears it in onResume.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.util.FragmentUtils

/**
 * 我的订单
 */
open class MyOrdersNewActivity : BaseActivity() {

    private var selectType = listOf("", "")

    private var fragments: ArrayList<Fragment> = ArrayList()

    private val ordersFragment = PersonalOrdersFragment()

    private val allOrdersFragment = PersonalOrdersFragment()

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getTitleText(): String = ""

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Falls back to 0 when the intent or the extra is missing, so the fragment always receives
        // a goPage argument.
        val goPage = intent?.getIntExtra("goPage", 0) ?: 0
        val bundle = Bundle()
        bundle.putInt("goPage", goPage)
        ordersFragment.arguments = bundle
        FragmentUtils.addFragment(supportFragmentManager, ordersFragment, R.id.contentLayout)
    }

    override fun shouldShowToolbar(): Boolean = true

    companion object {

        /**
         * The flag lives in the companion, so every instance shares it and it outlives any one
         * activity.
         */
        private var refreshNeeded: Boolean = false

        /**
         * 开启
         */
        fun start(context: Context, goPage: Int? = 0) {
            val intent = Intent(context, MyOrdersNewActivity::class.java)
            intent.putExtra("goPage", goPage)
            context.startActivity(intent)
        }

        /**
         * 需要刷新数据
         */
        fun isRefreshNeeded(): Boolean {
            return refreshNeeded
        }

        /**
         * 设置刷新状态
         */
        fun setRefreshNeeded(bool: Boolean) {
            refreshNeeded = bool
        }
    }
}
