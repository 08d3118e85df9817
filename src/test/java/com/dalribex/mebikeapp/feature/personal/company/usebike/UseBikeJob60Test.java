/*
 * Drives UseBikeActivity for one exclusive bike, with AppServer answering its requests, and then
 * checks what the screen shows and which request parameters were recorded. The first test sends
 * Rx's computation timers to a HandlerThread looper that reads time from SystemClock. Stepping the
 * main looper's clock then drives the signal polling and the delayed lock-result query. The second
 * test makes the network box command fail and registers a Bluetooth device with BleManager, so
 * unlocking has a box to reach. Both tests call ExclusiveJobs.logIn before the activity is built.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Job 60: my exclusive bike's panel shows the bike from the server and polls its signal every refreshTime seconds;
 * locking sends the lock command, then polls its result.
 */
@RunWith(RobolectricTestRunner.class)
public class UseBikeJob60Test extends ExclusiveJobs {

    @Test
    public void job60_lockMyBikeFromItsPanel() throws Exception {
        // Rx's timers get a looper of their own, so posting them does not depend on the main
        // looper being idled.
        HandlerThread timers = new HandlerThread("timers");
        timers.start();
        // RxJavaPlugins applies this handler each time the computation scheduler is requested. It
        // must be installed before the activity is built, or intervals created at startup keep the
        // real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> onRobolectricClock(timers.getLooper()));
        AppServer api = AppServer.start("api");
        api.answer("/pmall/get/bike/v8", "{\"code\":200,\"message\":\"success\",\"data\":{\"bikeId\":1001,\"plateNo\":\"E5001\",\"name\":\"My E5\","
                + "\"batteryLevel\":80,\"batteryLevelText\":\"80%\",\"extensionMileage\":30,\"extensionMileageText\":\"30km\","
                + "\"address\":\"1 Lake Rd\",\"gpsTime\":\"\",\"imgUrl\":\"\",\"location\":[\"114.31\",\"30.51\"]}}");
        // The lock answer carries msgKey K1, which the follow-up query is expected to send back as
        // its key.
        api.answer("/bike/send/box/v2", "{\"code\":200,\"message\":\"locked\",\"data\":{\"msgKey\":\"K1\"}}");
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseBikeActivity.class)
                .putExtra("bikeId", 1001).putExtra("orderNo", "P200");
        UseBikeActivity screen = Robolectric.buildActivity(UseBikeActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.bikeNameTv);
        // Waiting for the name proves that the bike answer arrived and was bound, before any of
        // its fields are asserted.
        ExclusiveJobs.runUntil(() -> "My E5".equals(name.getText().toString()));
        // Recorded parameters are strings, so the int extra 1001 is compared as "1001".
        assertEquals("1001", api.requests("/pmall/get/bike/v8").get(0).get("bikeId"));
        assertEquals("80%", ((TextView) screen.findViewById(R.id.batteryTv)).getText().toString());

        // The default answer's refreshTime is 10 s: one signal request on opening, then one every 10 s.
        assertEquals(1, api.requests("/bike/get/signal").size());
        // Thirty one-second steps with a 10 s refresh give polls at 10, 20 and 30 s. Together with
        // the poll on opening, that makes 4 requests.
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Replies.handled();
        }
        // runUntil only waits for at least 4 requests. The exact check after it fails if the
        // polling ran faster than every 10 s.
        ExclusiveJobs.runUntil(() -> api.requests("/bike/get/signal").size() >= 4);
        assertEquals(4, api.requests("/bike/get/signal").size());

        // Locking sends the command first and queries its result later, so each pass advances the
        // main looper's clock by 500 ms to let the delayed query fire.
        screen.findViewById(R.id.lockTv).performClick();
        ExclusiveJobs.runUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return api.requests("/bike/send/box/v2").size() >= 2;
        });
        List<Map<String, String>> sent = api.requests("/bike/send/box/v2");
        // Request 0 is the command, operation "A" for this bike. Request 1 is the query, operation
        // "Q", carrying the K1 key from the command's answer.
        assertEquals("A", sent.get(0).get("operation"));
        assertEquals("1001", sent.get(0).get("bikeId"));
        assertEquals("Q", sent.get(1).get("operation"));
        assertEquals("K1", sent.get(1).get("key"));
    }

    /** Error path: when the server cannot unlock, the panel finds the bike's box over Bluetooth and connects to it. */
    @Test
    public void job60_unlockFallsBackToBluetooth() throws Exception {
        AppServer api = AppServer.start("api");
        // A 500 answer makes the network unlock fail, which is the case the Bluetooth path is
        // expected to cover.
        api.answer("/bike/send/box/v2", "{\"code\":500,\"message\":\"offline\",\"data\":null}");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The registered device's callback returns null for every write. The test checks only that
        // a connection is logged, not any reply from the box.
        BleManager.getInstance().registerDevice(new BleDevice(adapter.getRemoteDevice("C0:00:00:00:10:01")), (d, s, c, data) -> null);
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseBikeActivity.class).putExtra("bikeId", 1001);
        UseBikeActivity screen = Robolectric.buildActivity(UseBikeActivity.class, intent).setup().get();
        // The unlock click waits until the panel has asked for the lock's address, so a Bluetooth
        // fallback has something to look for.
        ExclusiveJobs.runUntil(() -> !api.requests("/bike/get/mac/v2").isEmpty());

        screen.findViewById(R.id.unlockTv).performClick();
        ExclusiveJobs.runUntil(() -> !api.requests("/bike/add/bluetooth/log").isEmpty());
        // The network command is still tried first, with operation "B". The Bluetooth log then
        // records connectStatus "1".
        assertEquals("B", api.requests("/bike/send/box/v2").get(0).get("operation"));
        assertEquals("1", api.requests("/bike/add/bluetooth/log").get(0).get("connectStatus"));
    }

    /** Rx's timers on a looper of their own, on Robolectric's clock: the looper waits by it and intervals count their periods by it. */
    private static Scheduler onRobolectricClock(Looper looper) {
        // AndroidSchedulers.from posts to the timers looper through a Handler. Its delays are
        // measured on SystemClock.uptimeMillis, which Robolectric controls.
        Scheduler handler = AndroidSchedulers.from(looper);
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                // Each worker wraps one worker of the looper scheduler. Scheduling and disposal
                // are forwarded, so disposing cancels the posted callbacks.
                Worker worker = handler.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(run, delay, unit);
                    }

                    @Override
                    public long now(TimeUnit unit) {
                        // Rx's default Worker.now reads the wall clock, and periodic tasks compute
                        // their next run from now(). Overriding it keeps intervals on
                        // Robolectric's clock. For example, at uptime 10000 ms, now(SECONDS)
                        // returns 10.
                        return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }
}
