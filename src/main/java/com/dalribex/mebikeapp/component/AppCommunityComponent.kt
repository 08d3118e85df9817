package com.dalribex.mebikeapp.component

import com.velnono.common.flow.Navigator
import e.b.b.a.a.a
import e.b.b.a.a.j

class AppCommunityComponent : j {
    override fun getName() = "AppCommunityComponent"
    override fun a(request: a?): Boolean {
        // A null request falls through the when, so nothing opens.
        when (request?.d()) {
            "PersonalActivity" -> {
                Navigator.openPersonalOrMain()
            }
        }
        // Always returns false, whether or not the action matched.
        return false
    }

}
