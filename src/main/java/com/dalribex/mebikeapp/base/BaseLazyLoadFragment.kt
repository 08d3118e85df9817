/*
 * Defers a fragment's loadData() until the fragment is actually shown, under two schemes:
 * ViewPager-style visibility hints and FragmentManager hide/show. Four flags track view creation,
 * user visibility, hidden state and whether data has been loaded. loadIfVisible() and
 * loadIfNotHidden() check these flags and, after loading, push the same trigger down to nested
 * lazy child fragments. Data loads once per view unless isReloadEnabled() is overridden, and the
 * loaded flag is reset when the view is destroyed.
 */
package com.dalribex.mebikeapp.base

import android.os.Bundle

/**
 * Fragment 懒加载基类
 */
abstract class BaseLazyLoadFragment : BaseFragmentNew() {

    /** 视图是否已经创建 */
    private var isViewCreated = false

    /** 对用户是否可见 */
    private var isUserVisible = false

    /** 数据是否已经加载 */
    private var isLoaded = false

    /** Fragment 是否被隐藏（通过 hide/show）*/
    private var isHiddenFlag = false

    /** 分发可见到子 Fragment */
    private fun dispatchVisibleToChildren() {
        val children = childFragmentManager.fragments
        if (children.isEmpty()) return
        for (f in children) {
            if (f is BaseLazyLoadFragment) {
                // Only children that have already received a visible hint load here, and their own
                // parent check passes because this fragment is visible.
                if (f.isUserVisible) f.loadIfVisible()
            }
        }
    }

    /** 分发加载（不看可见，只要没被hidden）到子 Fragment */
    private fun dispatchLoadToChildren() {
        val children = childFragmentManager.fragments
        if (children.isEmpty()) return
        for (f in children) {
            if (f is BaseLazyLoadFragment) {
                if (!f.isHiddenFlag) f.loadIfNotHidden()
            }
        }
    }

    /** 没有父 Fragment，或父 Fragment 是懒加载 Fragment 且可见时才放行 */
    private fun isParentUserVisible(): Boolean {
        val pf = getParentFragment() ?: return true
        return pf is BaseLazyLoadFragment && pf.isUserVisible
    }

    /** 父 Fragment 被hide了，或不是懒加载 Fragment 时就阻塞 */
    private fun isParentHidden(): Boolean {
        val pf = getParentFragment() ?: return false
        return pf !is BaseLazyLoadFragment || pf.isHiddenFlag
    }

    /** 加载触发（给 hide/show 用，不看可见）*/
    fun loadIfNotHidden() {
        if (!isParentHidden()) {
            // isLoaded stops a second load when the fragment is shown again; for example, hide,
            // show, hide, show loads only once by default.
            if (isReloadEnabled() || !isLoaded) {
                loadData()
                isLoaded = true

                dispatchLoadToChildren()
            }
        }
    }

    /** 加载触发（给 onActivityCreated / setUserVisibleHint 用）*/
    fun loadIfVisible() {
        // Hints can arrive before onActivityCreated. In that case isViewCreated is false and
        // nothing loads, and onActivityCreated retries with the stored visibility.
        if (isViewCreated && isUserVisible && isParentUserVisible()) {
            if (isReloadEnabled() || !isLoaded) {
                loadData()
                isLoaded = true
                dispatchVisibleToChildren()
            }
        }
    }

    /**
     * 是否允许重复加载
     * false（默认）：只在第一次满足条件时加载
     * true：每次满足条件都调用 loadData()
     */
    open fun isReloadEnabled(): Boolean {
        return false
    }

    protected abstract fun loadData()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isViewCreated = true
        loadIfVisible()
    }

    /**
     * 用 hide/show 管理 Fragment 时触发
     * show: onShow() + 触发加载
     * hide: onHide()
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHiddenFlag = hidden
        if (!hidden) {
            onShow()
            loadIfNotHidden()  // hide/show 模式下用这个，不看 isUserVisible
        } else {
            onHide()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        loadIfVisible()
    }

    /**
     * 通知 Fragment 变为可见（通过 hide/show 管理时，show 触发）
     * 默认空实现
     */
    open fun onShow() {}

    /**
     * 通知 Fragment 变为不可见（通过 hide/show 管理时，hide 触发）
     * 默认空实现
     */
    open fun onHide() {}

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Clearing isLoaded makes a recreated view load its data again on the next trigger.
        isLoaded = false
        clearCachedViews()
    }

    /**
     * 当前是否被隐藏
     */
    protected fun isHiddenNow(): Boolean = isHiddenFlag

    /**
     * 子类可重写此方法清理缓存的 View
     */
    open fun clearCachedViews() {
        // 子类实现
    }

    override fun onDestroy() {
        isViewCreated = false
        isUserVisible = false
        isLoaded = false
        // Marking the fragment hidden makes isParentHidden() in any child return true, so children
        // stop loading through loadIfNotHidden().
        isHiddenFlag = true
        super.onDestroy()
    }
}
