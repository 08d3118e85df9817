/*
 * Lets another process report a result back as a process name plus a map. ProcessCallbackStub
 * receives the call on the listening side and invokes onProcessResult. ProcessCallbackProxy writes
 * the same two values into a Parcel and sends them through mRemote. asInterface returns the local
 * callback when it lives in this process and otherwise wraps the binder in a proxy; this is how
 * IActivityManagerAidl turns a received binder into a callback.
 */
package com.velnono.common.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * 进程通信回调
 */
public interface IProcessActivityManagerCallback extends IInterface {
    /**
     * 通知回调
     * @param processName
     * @param map
     */
    void onProcessResult(String processName, Map map)throws RemoteException;
    public abstract static class ProcessCallbackStub extends Binder implements IProcessActivityManagerCallback {
        private static final String DESCRIPTOR = "com.velnono.common.aidl.callback.IProcessActivityManagerCallback";
        private static final int TRANSACTION_onProcessResult = 1;

        public ProcessCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only one code is handled here; every other code goes to Binder's default handling.
            if (code == TRANSACTION_onProcessResult) {
                data.enforceInterface(DESCRIPTOR);
                // Read in the order the proxy wrote them: the process name, then the map.
                String processName = data.readString();
                // This class's loader is used to rebuild any Parcelable values in the map.
                Map map = data.readHashMap(getClass().getClassLoader());
                this.onProcessResult(processName, map);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static IProcessActivityManagerCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IProcessActivityManagerCallback)) {
                return (IProcessActivityManagerCallback) iin;
            }
            return new ProcessCallbackProxy(binder);
        }

        private static class ProcessCallbackProxy implements IProcessActivityManagerCallback {
            private IBinder mRemote;
            ProcessCallbackProxy(IBinder remote) {
                mRemote = remote;
            }
            /**
             * Used only when it is non-null and the remote side leaves the transaction unhandled.
             */
            public static IProcessActivityManagerCallback sDefaultImpl;
            @Override
            public void onProcessResult(String processName, Map map) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(processName);
                    // The map's keys and values must be types Parcel can write, or writeMap
                    // throws.
                    _data.writeMap(map);
                    boolean _status = mRemote.transact(TRANSACTION_onProcessResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onProcessResult(processName, map);
                        return;
                    }
                    // Rethrows an exception raised by the receiving callback.
                    _reply.readException();
                } finally {
                    // Both pooled parcels are recycled even after the early return to the default
                    // implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
        public static IProcessActivityManagerCallback getDefaultImpl() {
            return ProcessCallbackProxy.sDefaultImpl;
        }
    }
}
