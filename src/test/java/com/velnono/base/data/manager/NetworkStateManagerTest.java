/*
 * Checks NetworkStateManager, a shared singleton used as a lifecycle observer, against
 * Robolectric's ConnectivityManager shadow. Each test builds an activity, adds the manager to its
 * lifecycle and resumes it, then reads the network callback the manager registered. The later
 * tests call that callback on a separate thread, as the system does, and join it. They then idle
 * the main looper and read the manager's stateLiveData. State held by the singleton carries over
 * from one test to the next.
 */
package com.velnono.base.data.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A plain Application is used in place of the app's own, so no app start-up code runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkStateManagerTest {

    /** A screen that registers the manager as its lifecycle observer has it follow the network once resumed. */
    @Test
    public void screenRegisteringTheManagerHasItFollowTheNetwork() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        // Added after create, so the lifecycle replays the create event to the manager, which then
        // sees start and resume as they happen.
        screen.get().getLifecycle().addObserver(NetworkStateManager.getInstance());
        screen.start().resume();
        ConnectivityManager connectivity = screen.get().getSystemService(ConnectivityManager.class);
        // Exactly one network callback is registered once the screen is resumed.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    /** A network found while a screen follows it, told on the connectivity thread as the system does, shows as connected. */
    @Test
    public void networkFoundOnTheConnectivityThreadShowsAsConnected() throws InterruptedException {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        screen.get().getLifecycle().addObserver(NetworkStateManager.getInstance());
        screen.start().resume();
        ConnectivityManager.NetworkCallback callback = shadowOf(screen.get().getSystemService(ConnectivityManager.class))
                .getNetworkCallbacks().iterator().next();
        // Reports network 100 as available from a thread other than the main thread.
        Thread connectivityThread = new Thread(() -> callback.onAvailable(ShadowNetwork.newInstance(100)));
        connectivityThread.start();
        connectivityThread.join();
        // Idled after the join, so anything the manager posted to the main thread runs before the
        // LiveData is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.CONNECT, NetworkStateManager.getInstance().stateLiveData.getValue());
    }

    /** Cellular lost while Wi-Fi stays connected, as when the phone moves onto Wi-Fi, still shows as connected. */
    @Test
    public void cellularLostWhileWifiStaysShowsAsConnected() throws InterruptedException {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        screen.get().getLifecycle().addObserver(NetworkStateManager.getInstance());
        screen.start().resume();
        ConnectivityManager connectivity = screen.get().getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        // Network 101 comes up first.
        Thread connectivityThread = new Thread(() -> callback.onAvailable(ShadowNetwork.newInstance(101)));
        connectivityThread.start();
        connectivityThread.join();
        // Wi-Fi is made the connected active network before the loss is reported, so any check of
        // the active network at that moment finds one still up.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The loss names network 100, a different id from the 101 just reported as available.
        connectivityThread = new Thread(() -> callback.onLost(ShadowNetwork.newInstance(100)));
        connectivityThread.start();
        connectivityThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.CONNECT, NetworkStateManager.getInstance().stateLiveData.getValue());
    }
}
