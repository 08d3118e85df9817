/*
 * Bound service that keeps the last LocationBean set by a client and hands it back on request;
 * every binding receives the same stub, so all clients share one stored value.
 */
package com.velnono.common.aidl.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.velnono.common.aidl.bean.LocationBean
import com.velnono.common.ipc.ILocationAidl

class LocationServer: Service() {
    private var location: LocationBean? = null
    private val binder: ILocationAidl.LocationStub = object: ILocationAidl.LocationStub(){
        override fun setLocation(location: LocationBean?){
            // Both methods lock the stub object itself, so a get never overlaps a set.
            synchronized(this){
                this@LocationServer.location = location
            }
        }

        override fun getLocation(): LocationBean?{
            synchronized(this){
                return this@LocationServer.location
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder?{
        return binder
    }
}
