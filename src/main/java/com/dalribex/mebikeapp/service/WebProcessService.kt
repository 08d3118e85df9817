/*
 * Bare service that does no work and refuses binding by returning null.
 */
package com.dalribex.mebikeapp.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class WebProcessService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
