/*
 * On any non-null broadcast, reloads saved preferences into AppState, runs the login-complete
 * hooks, refreshes URL settings and logs login data, then binds the push alias to the user id. The
 * alias is bound only after the preference sync, and AppFlags.initialValue is set to 1 last.
 */
package com.dalribex.mebikeapp.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalribex.mebikeapp.api.AppFlags
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.util.AppInitializer
import com.igexin.sdk.PushManager

class UserDataUpdateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent skips all of the steps below.
        intent?.apply {
            AppPrefs.syncToAppState()
            AppInitializer.onLoginComplete()
            UrlConfig.refresh()
            AppInitializer.logLoginData()

            PushManager.getInstance().bindAlias(context, "" + AppState.userId)
             AppFlags.initialValue = 1
        }

    }

}
