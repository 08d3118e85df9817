/*
 * Bound service that fans out process requests: clients register callbacks through the stub, and
 * startProcess forwards the bean's action string and the map to each registered callback. Null
 * callbacks are ignored on register and unregister.
 */
package com.velnono.common.aidl.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList

import com.velnono.common.aidl.bean.ProcessActivityManagerBean
import com.velnono.common.ipc.IActivityManagerAidl
import com.velnono.common.ipc.callback.IProcessActivityManagerCallback

class ProcessActivityManagerService: Service() {
    val callbacks: RemoteCallbackList<IProcessActivityManagerCallback> = RemoteCallbackList()
    private val binder: IActivityManagerAidl.ProcessActivityManagerStub =
        object: IActivityManagerAidl.ProcessActivityManagerStub() {
            override fun registerCallback(callback: IProcessActivityManagerCallback?){
                if (callback != null){
                    callbacks.register(callback)
                }
            }

            override fun unregisterCallback(callback: IProcessActivityManagerCallback?){
                if (callback != null) {
                    callbacks.unregister(callback)
                }
            }

            override fun startProcess(processActivityManagerBean: ProcessActivityManagerBean?
                                      , bundle: MutableMap<Any?, Any?>?){
                // RemoteCallbackList allows one broadcast at a time, so this lock serializes
                // concurrent startProcess calls instead of letting a second beginBroadcast fail.
                synchronized(callbacks) {
                    val callbackNumber = callbacks.beginBroadcast()
                    try {
                        repeat(callbackNumber){
                            // A null bean sends a null action, but the callback still runs.
                            callbacks.getBroadcastItem(it).onProcessResult(processActivityManagerBean?.managerAction, bundle)
                        }
                    } finally {
                        // finishBroadcast must follow every beginBroadcast, even when a callback
                        // throws, or the next beginBroadcast fails.
                        callbacks.finishBroadcast()
                    }
                }
            }
        }

    override fun onBind(intent: Intent?): IBinder?{
        return binder
    }
}
