/*
 * Sets up the friends page: it applies a status bar mode, pads the toolbar down by the status bar
 * height, and offers a back button only outside the main tabs. The same status bar mode is applied
 * again in onShow and onResume, so it is restored whenever the page comes back.
 */
package com.dalribex.mebikeapp.feature.personal.main.friend

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils

/**
 * @description 我的朋友
 */
class FriendFragment : BaseLazyLoadFragment() {
    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_friend
    }

    /**
     * 加载数据的方法
     */
    override fun loadData() {

    }

    /**
     * 初始化加载
     */
    override fun initData() {
        StatusBarUtils.setStatusBarMode(activity, true)
        requireView().findViewById<Toolbar>(R.id.friendToolBar).setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        // When the page is not shown as a main tab, the back button is made visible and closes the
        // hosting activity.
        if (!ResourceUtils.isShowInMainTab()) {
            requireView().findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onShow() {
        super.onShow()
        StatusBarUtils.setStatusBarMode(activity, true)
    }


    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarMode(activity, true)
    }
}
