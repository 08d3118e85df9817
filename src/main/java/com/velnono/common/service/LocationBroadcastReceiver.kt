/*
 * Declares a broadcast receiver whose onReceive handler takes no action on any intent it receives.
 */
package com.velnono.common.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

    }
}
