package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.personal.main.PersonalMainActivity
import com.dalribex.mebikeapp.util.ResourceUtils
import com.velnono.base.util.ActivityManager2
import e.b.b.a.a.a
import e.b.b.a.a.d_2
import e.b.b.a.a.j

class LoginComponent : j {
    override fun getName() = "LoginComponent"
    override fun a(request: a?): Boolean {
        when (request?.d()) {
            "LoginActivity" -> {
                // PersonalMainActivity or MainActivity540 is kept, picked by
                // ResourceUtils.isPersonalMain().
                val actiivty = if (ResourceUtils.isPersonalMain()) {
                    PersonalMainActivity::class.java.simpleName
                } else {
                    MainActivity540::class.java.simpleName
                }
                // Closes every activity except the main screen chosen above, so that screen stays
                // beneath login.
                ActivityManager2.getInstance().finishAllExcept(actiivty)
                // Runs after the stack is cleared so the new LoginNewActivity is not finished with
                // the rest.
                d_2.b(request, LoginNewActivity::class.java)
            }


        }
        // Returns false even after a login launch.
        return false
    }

}
