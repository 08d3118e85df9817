/*
 * Carries a LocationBean between processes through a setter and a getter. LocationStub runs on the
 * side that holds the location and unpacks each transaction. LocationProxy runs on the calling
 * side and packs arguments into a Parcel for mRemote.transact. asInterface chooses between them,
 * returning the local object directly when the binder belongs to this process so that calls skip
 * parceling. Both sides encode a possibly null bean as an int flag followed by its fields.
 */
package com.velnono.common.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.velnono.common.aidl.bean.LocationBean;

/**
 * Aidl方式
 * 记录当前位置信息
 */
public interface ILocationAidl extends IInterface {
    /**
     * 接口方法，设置当前位置信息
     *
     * @param bean
     */
    void setLocation(LocationBean bean)throws RemoteException;

    /**
     * 获取当前位置信息
     *
     * @return
     */
    LocationBean getLocation()throws RemoteException;

    public abstract static class LocationStub extends Binder implements ILocationAidl {
        private static final String DESCRIPTOR = "com.velnono.common.aidl.ILocationAidlInterface";
        private static final int TRANSACTION_setLocation = 1;
        /**
         * The proxy sends these same codes, so the two ends stay in step only while the numbers
         * agree.
         */
        private static final int TRANSACTION_getLocation = 2;

        public LocationStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * 获取Proxy对象，根据参数对象是否实现了该接口来判断，如果实现就直接返回该对象
         * @param binder
         * @return
         */
        public static ILocationAidl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the stub itself when it was attached with DESCRIPTOR in this process; for a
            // remote binder this is null and a proxy is built instead.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof ILocationAidl)) {
                return (ILocationAidl) iin;
            }
            return new LocationProxy(binder);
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
                case TRANSACTION_setLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    LocationBean bean;
                    if (0 != data.readInt()) {
                        bean = LocationBean.CREATOR.createFromParcel(data);
                    } else {
                        bean = null;
                    }
                    this.setLocation(bean);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    // writeNoException comes before the result so the proxy can call readException
                    // first and then read the flag and the bean.
                    LocationBean bean = this.getLocation();
                    reply.writeNoException();
                    if (null != bean) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the bean's writeToParcel that it is
                        // being written as a return value.
                        bean.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class LocationProxy implements ILocationAidl{
            private IBinder mRemote;
            /**
             * Consulted only when it is non-null and a transact call reports that it was not
             * handled.
             */
            public static ILocationAidl sDefaultImpl;
            LocationProxy(IBinder remote) {
                mRemote = remote;
            }
            @Override
            public void setLocation(LocationBean bean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bean != null)) {
                        _data.writeInt(1);
                        bean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is set, is the call redirected.
                    boolean _status = mRemote.transact(TRANSACTION_setLocation, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setLocation(bean);
                        return;
                    }
                    // Rethrows any exception the stub recorded in place of writeNoException.
                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool, so both are recycled on every path,
                    // including the early return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public LocationBean getLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getLocation, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getLocation();
                    }
                    _reply.readException();
                    // For example, a 0 after the exception header yields null, while a 1 means a
                    // bean follows.
                    if ((0 != _reply.readInt())) {
                        return LocationBean.CREATOR.createFromParcel(_reply);
                    } else {
                        return null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        public static ILocationAidl getDefaultImpl(){
            return LocationProxy.sDefaultImpl;
        }
    }
}
