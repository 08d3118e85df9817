/*
 * Feeds payloads through the push SDK's message path and reads which activity the app starts in
 * response. registerService sets the SDK up with the app's services before each test and clears
 * any starts the setup caused, so push() sees only what its own payload started. The bike test
 * puts a plain Activity under MainActivity540's simple name in the static ActivityManager2
 * registry. leaveMain removes that entry after every test so it does not carry into the next one.
 */
package com.dalribex.mebikeapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalribex.mebikeapp.base.GDTSplashActivity;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.personal.company.usebike.UseBikeActivity;
import com.velnono.base.util.ActivityManager2;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** Job 72: a pushed message opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingJob72Test {

    private Application app;

    @Before
    public void registerService() {
        app = RuntimeEnvironment.getApplication();
        // as the splash screen registers the app's intent service with the push SDK
        PushManager.getInstance().initialize(app, MebikePushService.class);
        PushManager.getInstance().registerPushIntentService(app, GeTuiIntentService.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Starts caused by initializing the SDK are dropped here, so they cannot be taken for a
        // push result.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void leaveMain() {
        ActivityManager2.getInstance().removeActivity(MainActivity540.class.getSimpleName());
    }

    @Test
    public void job72_cardPushOpensTheSplashThatRoutesToTheCards() {
        Intent started = push("{\"type\":\"2\"}");
        assertEquals(GDTSplashActivity.class.getName(), started.getComponent().getClassName());
        // Type 2 reaches the splash as pushType 1, so the payload's type and the extra are not the
        // same number.
        assertEquals(1, started.getIntExtra("pushType", 0));
    }

    @Test
    public void bikePushOpensTheBikeOnceTheMainScreenRuns() {
        Intent started = push("{\"type\":\"3\",\"data\":{\"bikeId\":57}}");
        assertEquals(GDTSplashActivity.class.getName(), started.getComponent().getClassName());
        // Type 3 stays 3 as pushType, and bikeId is passed on as an int.
        assertEquals(3, started.getIntExtra("pushType", 0));
        assertEquals(57, started.getIntExtra("bikeId", 0));

        // With an entry under the main screen's simple name, the push skips the splash. A plain
        // Activity works here, so only the name is looked up, not the stored activity's class.
        ActivityManager2.getInstance().pushActivity(MainActivity540.class.getSimpleName(),
                Robolectric.buildActivity(Activity.class).get());
        started = push("{\"type\":\"3\",\"data\":{\"bikeId\":58}}");
        assertEquals(UseBikeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(58, started.getIntExtra("bikeId", 0));
        // orderNo is present but empty.
        assertEquals("", started.getStringExtra("orderNo"));
    }

    /** The push service is no screen, so the screen it opens starts in a new task. */
    @Test
    public void pushedScreenStartsInANewTask() {
        Intent started = push("{\"type\":\"1\"}");
        // Masking the flags checks that NEW_TASK is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pushesWithoutTargetOpenNothing() {
        // A bike push without data and an unknown type both start nothing. push returns null when
        // no start was recorded.
        assertNull(push("{\"type\":\"3\"}"));
        assertNull(push("{\"type\":\"9\"}"));
    }

    private Intent push(String payload) {
        // The payload is sent as UTF-8 bytes. The idle after it lets the resulting start be
        // recorded before it is read.
        PushManager.getInstance().sendMessage(payload.getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
