/*
 * Checks that the IProcessActivityManagerCallback stub carries onProcessResult across a binder. A
 * Recorder stub stores each result as the process name joined to the map's string form.
 * asInterface on the stub itself returns the same object. asInterface on a separate Binder with no
 * local interface instead yields a proxy, which parcels the call and sends it through transact to
 * the stub.
 */
package com.velnono.common.ipc.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IProcessActivityManagerCallbackTest {

    /**
     * Test stub that records results instead of acting on them.
     */
    private static class Recorder extends IProcessActivityManagerCallback.ProcessCallbackStub {
        final List<String> results = new ArrayList<>();

        @Override
        public void onProcessResult(String processName, Map map) {
            results.add(processName + map);
        }

        @Override
        public IBinder asBinder() {
            // Returns itself, so the stub serves as its own binder and asInterface can find it as
            // a local interface.
            return this;
        }
    }

    /** A result sent through the callback's binder, as the service in another process does, reaches the callback. */
    @Test
    public void resultSentThroughTheBinderReachesTheCallback() throws RemoteException {
        Recorder callback = new Recorder();
        // A local binder gives back the very same object, so calls made through it skip
        // parcelling.
        assertSame(callback, IProcessActivityManagerCallback.ProcessCallbackStub.asInterface(callback));
        // Stands for the binder another process holds: it has no local interface and hands each call on.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes the parcelled call to the stub's transact, which reads the arguments back
                // and calls onProcessResult.
                return callback.transact(code, data, reply, flags);
            }
        };
        IProcessActivityManagerCallback.ProcessCallbackStub.asInterface(remote)
                .onProcessResult("unlock", Collections.singletonMap("bikeId", "1024"));
        // A single call was recorded: the name unlock followed by the map's toString,
        // {bikeId=1024}.
        assertEquals(Collections.singletonList("unlock{bikeId=1024}"), callback.results);
    }
}
