/*
 * Forwards community actions to a component that ComponentRouter looks up by name. Each call
 * passes the component name and an action or fragment key as strings, and returns whatever the
 * router yields; init and onLoginComplete have empty bodies.
 */
package com.dalribex.mebikeapp.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.velnono.common.router.ComponentRouter

/** community 组件初始化管理 */
object AppInitializer {

    fun init(context: Context) {

    }

    fun onLoginComplete() {
    }

    fun logout() {
        ComponentRouter.navigateWithoutContext("CommunityComponent","LoginOut")
    }

    fun openPublishActivity(context: Context) {
        ComponentRouter.navigateWithoutContext("CommunityComponent","PublishActivity")
    }

    fun getFriendFragment(): Fragment {
        // The component and key strings must match what the router has registered, and the
        // compiler cannot check them.
        return ComponentRouter.getFragment("CommunityComponent","FriendFragment")
    }

    fun logLoginData() {
        ComponentRouter.navigateWithoutContext("CommunityComponent","LoginData")
    }

    fun getNewMainFragment(): Fragment {
        return ComponentRouter.getFragment("CommunityComponent","NewMainFragment")
    }

}
