/*
 * Binds to LocationServer and reads or writes a LocationBean through the ILocationAidl interface
 * it returns. The interface exists only after bind has run and onServiceConnected has fired.
 * Before that, or after a disconnect, getLocation returns null and pushLocation does nothing.
 */
package com.velnono.common.location.connect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.velnono.common.aidl.bean.LocationBean
import com.velnono.common.aidl.service.LocationServer
import com.velnono.common.ipc.ILocationAidl

class LocationServiceClient(private val context: Context?) {

    private var connected = false

    private var service: ILocationAidl? = null

    fun getLocation(): LocationBean? {
        return service?.location
    }

    fun bind() {
        context?.run {
            val intent = Intent(this, LocationServer::class.java)
            intent.action = "com.dalribex.locationAidl"
            // BIND_AUTO_CREATE starts the service if it is not running, and the binder arrives
            // later in onServiceConnected.
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun pushLocation(location: LocationBean?) {
        service?.location = location
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            connected = true
            service = ILocationAidl.LocationStub.asInterface(binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            connected = false
            service = null
        }

    }
}
