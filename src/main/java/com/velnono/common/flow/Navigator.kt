/*
 * Sends the user to a home screen, the login screen or the running-man entry, each through
 * ComponentRouter by component and target name. openPersonalOrMain picks PersonalActivity when
 * SessionState.isLoaded is true. If ActivityManager2 reports that activity as present, it calls
 * finishAboveActivity for it and starts nothing new. Otherwise it calls finishAllActivities before
 * navigating.
 */
package com.velnono.common.flow

import com.velnono.base.util.ActivityManager2
import com.velnono.common.router.ComponentRouter
import com.velnono.common.session.SessionState

/**
 * 页面跳转：通过组件路由打开登录、个人/首页及跑腿页面。
 */
object Navigator {

    fun openPersonalOrMain() {
        if (SessionState.isLoaded) {
            if (ActivityManager2.getInstance().containsActivity("PersonalActivity")) {
                ActivityManager2.getInstance().finishAboveActivity("PersonalActivity")
            } else {
                ActivityManager2.getInstance().finishAllActivities()
                ComponentRouter.navigateWithoutContext(
                    "AppCommunityComponent",
                    "PersonalActivity"
                )
            }
        } else {
            // When the session is not loaded, the same reuse-or-restart rule applies to
            // MainActivity540 in SharedBikeComponent.
            if (ActivityManager2.getInstance().containsActivity("MainActivity540")) {
                ActivityManager2.getInstance().finishAboveActivity("MainActivity540")
            } else {
                ActivityManager2.getInstance().finishAllActivities()
                ComponentRouter.navigateWithoutContext(
                    "SharedBikeComponent",
                    "MainActivity540"
                )
            }
        }
    }

    fun openRunningMan() {
        ComponentRouter.navigateWithoutContext(
            "RunningManComponent",
            "startRunMan"
        )
    }

    fun openLogin() {
        ComponentRouter.navigateWithoutContext(
            "LoginComponent",
            "LoginActivity"
        )
    }
}
