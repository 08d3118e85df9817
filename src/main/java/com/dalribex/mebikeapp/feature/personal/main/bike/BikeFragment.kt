/*
 * Hosts one of two child pages in R.id.frameLayout: the exclusive-rental page (tab 1) or the
 * use-bike page (tab 2). On load it first shows a tab chosen from AppState.retryCount. It then
 * asks the server through pmallOrderVisiable, and the reply can switch the tab and store the
 * choice in AppState.retryCount for the next load. Every switch goes through showTab, which
 * tabIndex guards so that repeating the current tab does nothing. Hiding removes both children,
 * and onDestroy disposes the pending request.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike

import androidx.fragment.app.FragmentTransaction
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.main.PersonVisibleResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveFragment
import com.dalribex.mebikeapp.feature.personal.company.usebike.PersonalUseBikeFragment
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import io.reactivex.disposables.Disposable

class BikeFragment : BaseLazyLoadFragment() {
    companion object Factory {
        fun newInstance(): BikeFragment {
            return BikeFragment()
        }
    }
    /**
     * Each showTab call overwrites this with a new transaction and commits it right away.
     */
    private var transaction: FragmentTransaction? = null
    private var exclusiveFragment: AboutExclusiveFragment? = null
    private var useBikeFragment: PersonalUseBikeFragment? = null
    /**
     * -1 means no tab is shown; it is set back to -1 after hiding and when login is required.
     */
    private var tabIndex = -1 // 1=专属租车(AboutExclusiveFragment) 2=用车(PersonalUseBikeFragment)

    private var disposable: Disposable? = null

    private fun requestPersonVisible() {
        // Reply handling: personalHrefType 2 with orderPage 1 stores retryCount 1 and shows tab 2;
        // any other pair stores 2 and shows tab 1. A null body shows tab 1 and leaves retryCount
        // unchanged.
        disposable = ApiRequests.request(activity,
            ApiPaths.pmallOrderVisiable, null, false, object : ResultHolder<PersonVisibleResponse>() {
            override fun setData(data: PersonVisibleResponse?) {
                super.setData(data)
                if (data != null && data.getData() != null) {
                    val d = data.getData()
                    // personalHrefType 为 2 且 orderPage 为 1 时显示用车页
                    if (d.personalHrefType == 2 && d.orderPage == 1) {
                        AppState.retryCount = 1
                        showTab(2) // 用车页
                    } else {
                        AppState.retryCount = 2
                        showTab(1) // 专属租车
                    }
                } else {
                    // data为空时显示专属租车
                    showTab(1)
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                // 接口失败时显示专属租车
                showTab(1)
            }

            // Sends failures through onError, so both outcomes end on tab 1.
            override fun onFailure(code: Int, msg: String?) {
                onError(code, msg)
            }
        }, PersonVisibleResponse::class.java)
    }

    private fun showTab(tab: Int) {
        // tabIndex is set before any work, so a second call for the same tab inside the lock
        // returns at once.
        synchronized(this) {
        // 防止重复调用
        if (tabIndex == tab) return
        tabIndex = tab
        transaction = fragmentManager?.beginTransaction()
        if (tab == 1) {
            // 专属租车
            if (exclusiveFragment == null) {
                exclusiveFragment = AboutExclusiveFragment.newInstance()
                // commitAllowingStateLoss lets the switch commit even after the host's state has
                // been saved.
                transaction?.replace(R.id.frameLayout, exclusiveFragment!!)?.commitAllowingStateLoss()
            } else {
                // A reused instance gets bundleArgs again; it is shown if still added, otherwise
                // put back with replace.
                exclusiveFragment!!.setArguments(bundleArgs)
                if(exclusiveFragment!!.isAdded)
                    transaction?.show(exclusiveFragment!!)?.commitAllowingStateLoss()
                else
                    transaction?.replace(R.id.frameLayout, exclusiveFragment!!)?.commitAllowingStateLoss()
            }
            // Dropping the other page's reference means switching back later builds a new instance
            // of it.
            useBikeFragment = null
        } else if (tab == 2) {
            // 用车页（需登录）
            if (!ResourceUtils.isLogin()) {
                ActivityNavigator.openLoginNew(activity)
                tabIndex = -1
                return
            }
            if (useBikeFragment == null) {
                useBikeFragment = PersonalUseBikeFragment.newInstance()
                transaction?.replace(R.id.frameLayout, useBikeFragment!!)?.commitAllowingStateLoss()
            } else {
                if(useBikeFragment!!.isAdded)
                transaction?.show(useBikeFragment!!)?.commitAllowingStateLoss()
                else
                    transaction?.replace(R.id.frameLayout, useBikeFragment!!)?.commitAllowingStateLoss()
            }
            exclusiveFragment = null
        }
}
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_framlayout
    }

    override fun isReloadEnabled(): Boolean {
        return true
    }

    override fun initData() {
        StatusBarUtils.applyStatusBar(activity, true)
        loadData()
    }

    override fun loadData() {
        requestPersonVisible()
        // Uses the value stored by an earlier reply before the new reply arrives: 1 shows tab 2,
        // while 2 or 0 shows tab 1. Any other value shows nothing until the reply comes. The loop
        // body runs once.
        when (AppState.retryCount) {
            1 -> {
                showTab(2) // 直接显示用车页
            }
            2, 0 -> while (true) {
                showTab(1) // 默认显示专属租车
                break
            }
        }
    }

    override fun onHide() {
        super.onHide()
        // Removes whichever children exist, so a later showTab call creates fresh ones. Exceptions
        // from the transactions are ignored.
        try {
            if (exclusiveFragment != null) {
                fragmentManager?.beginTransaction()?.remove(exclusiveFragment!!)?.commitAllowingStateLoss()
                exclusiveFragment = null
                tabIndex = -1
            }
            if (useBikeFragment != null) {
                fragmentManager?.beginTransaction()?.remove(useBikeFragment!!)?.commitAllowingStateLoss()
                useBikeFragment = null
                tabIndex = -1
            }

        } catch (_: Exception) {
        }

    }

    /**
     * Called when the fragment is visible.
     */
    override fun onShow() {
        super.onShow()
        // 显示时重新设置状态栏
        StatusBarUtils.applyStatusBar(activity, true)
        // Only children that still exist are refreshed; after onHide both are null and nothing
        // runs.
        exclusiveFragment?.refreshData()
        useBikeFragment?.refreshBike()
    }

    /**
     * 切换到专属租车页。
     */
    fun dispatchLoadToChildren() {
        // If tab 1 is already shown, the tabIndex guard makes this do nothing.
        showTab(1)
    }

    override fun onDestroy() {
        // Stops the visibility request so its callbacks cannot switch tabs after destruction.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 恢复时重新设置状态栏
        StatusBarUtils.applyStatusBar(activity, true)
    }
}
