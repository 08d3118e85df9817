/*
 * On the PersonalActivity action, navigation is handed to Navigator.openPersonalOrMain. Any other
 * action name, or a null request, does nothing, and the call returns false.
 */
package com.dalribex.mebikeapp.component

import com.velnono.common.flow.Navigator
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.IComponent

class AppCommunityComponent : IComponent {
    override fun getName() = "AppCommunityComponent"
    override fun onCall(request: CC?): Boolean {
        when (request?.actionName) {
            "PersonalActivity" -> {
                Navigator.openPersonalOrMain()
            }
        }
        return false
    }

}
