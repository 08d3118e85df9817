/*
 * Defines the cross-process interface for starting a process with a bean and a map, and for
 * registering and unregistering result callbacks. ProcessActivityManagerStub is the receiving
 * side: it tags itself with DESCRIPTOR, and onTransact decodes each incoming transaction code into
 * a call on the abstract methods a subclass supplies. Callers must write the same descriptor
 * token, and must write the arguments in the order onTransact reads them.
 */
package com.velnono.common.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.velnono.common.aidl.bean.ProcessActivityManagerBean;
import com.velnono.common.ipc.callback.IProcessActivityManagerCallback;

import java.util.Map;

/**
 * 进程通信，统一调用处
 */
public interface IActivityManagerAidl extends IInterface {
    /**
     * 进程通信，方法
     * @param bean
     * @param map
     */
    void startProcess(ProcessActivityManagerBean bean, Map map)throws RemoteException;
    /**
     * 进程通信，注册
     * @param callback
     */
    void registerCallback(IProcessActivityManagerCallback callback)throws RemoteException;
    /**
     * 进程通信，注销
     * @param callback
     */
    void unregisterCallback(IProcessActivityManagerCallback callback)throws RemoteException;

    public abstract static class ProcessActivityManagerStub extends Binder implements IActivityManagerAidl {
        private static final String DESCRIPTOR = "com.velnono.common.aidl.IActivityManagerAidlInterface";
        /**
         * Codes 1 to 3 must match the codes a caller passes to transact for each method.
         */
        private static final int TRANSACTION_startProcess = 1;
        private static final int TRANSACTION_registerCallback = 2;
        private static final int TRANSACTION_unregisterCallback = 3;

        public ProcessActivityManagerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startProcess: {
                    // Rejects the parcel if its interface token does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    ProcessActivityManagerBean bean = null;
                    // A leading int of 0 means the bean was null; any other value means the bean's
                    // fields follow.
                    if (0 != data.readInt()) {
                        bean = ProcessActivityManagerBean.CREATOR.createFromParcel(data);
                    }
                    // The map is read after the bean, using this class's loader to rebuild any
                    // Parcelable values it holds.
                    Map map = data.readHashMap(getClass().getClassLoader());
                    this.startProcess(bean,map);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface yields the local object when the callback lives in this process
                    // and a proxy otherwise.
                    IProcessActivityManagerCallback callback = IProcessActivityManagerCallback.ProcessCallbackStub.asInterface(data.readStrongBinder());
                    this.registerCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IProcessActivityManagerCallback callback = IProcessActivityManagerCallback.ProcessCallbackStub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(callback);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

    }
}
