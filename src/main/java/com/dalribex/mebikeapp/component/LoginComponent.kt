/*
 * Handles the LoginActivity action by finishing the stacked activities except the home screen,
 * then opening the login screen with the caller's request.
 */
package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.personal.main.PersonalMainActivity
import com.dalribex.mebikeapp.util.ResourceUtils
import com.velnono.base.util.ActivityManager2
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent

class LoginComponent : IComponent {
    override fun getName() = "LoginComponent"
    override fun onCall(request: CC?): Boolean {
        when (request?.actionName) {
            "LoginActivity" -> {
                // The activity to keep depends on ResourceUtils.isPersonalMain:
                // PersonalMainActivity when it is true, otherwise MainActivity540, identified by
                // its simple name.
                val actiivty = if (ResourceUtils.isPersonalMain()) {
                    PersonalMainActivity::class.java.simpleName
                } else {
                    MainActivity540::class.java.simpleName
                }
                // This runs before navigateTo, so the other activities are finished before the
                // login screen starts.
                ActivityManager2.getInstance().finishAllExcept(actiivty)
                CCUtil.navigateTo(request, LoginNewActivity::class.java)
            }


        }
        return false
    }

}
