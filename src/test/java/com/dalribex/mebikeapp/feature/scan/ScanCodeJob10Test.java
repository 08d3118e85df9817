/*
 * Tests the scan screen's typed-code path and its camera permission handling under Robolectric.
 * The two code tests open ScanActivity with intentType 1 and a login status, type 100001 into the
 * input dialog and confirm. They then poll started intents until the expected screen appears:
 * ConfirmUseBikeNewActivity for the default reply, or the ride screen when the server answers
 * 2031. A third test checks that a denied camera request is not repeated when the screen resumes.
 */
package com.dalribex.mebikeapp.feature.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.scan.usebike.ConfirmUseBikeNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 10: a typed bike code is looked up and an ordinary bike goes on to the confirm-ride page. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeJob10Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job10_typedCodeLeadsToConfirmRide() throws Exception {
        // Gives this test a handle for reading requests and setting answers.
        AppServer api = AppServer.start("api");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ScanActivity.class);
        intent.putExtra("intentType", 1);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        scan.findViewById(R.id.inputCodeButton).performClick();
        // The input button opens a dialog, and it is the latest one Robolectric recorded.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.inputEditText)).setText("100001");
        input.findViewById(R.id.confirmButton).performClick();
        Intent next = null;
        // Runs up to 300 rounds of 100 ms, 30 s of real time in all. Each round sleeps, runs the
        // main looper's pending work, then drains every started intent and keeps the last one that
        // has a component.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                if (started.getComponent() != null) {
                    next = started;
                }
            }
        }
        // The lookup's parameters must hold the typed code; the key it is sent under is not
        // checked.
        assertTrue(api.requests("/bike/search/bike/detail/v3").get(0).containsValue("100001"));
        assertNotNull(next);
        assertEquals(ConfirmUseBikeNewActivity.class.getName(), next.getComponent().getClassName());
        // The intentType 1 given to the scan screen is passed on. A result of 0, the default,
        // would mean it was missing.
        assertEquals(1, next.getIntExtra("intentType", 0));
    }

    /** Rule: a bike the server answers 2031 for (a ride already open) takes the user to the ride screen. */
    @Test
    public void openRideCodeGoesToRideScreen() throws Exception {
        AppServer api = AppServer.start("api");
        // Code 2031 with null data; the ride screen is expected anyway.
        api.answer("/bike/search/bike/detail/v3", "{\"code\":2031,\"message\":\"A ride is open\",\"data\":null}");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ScanActivity.class);
        intent.putExtra("intentType", 1);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        scan.findViewById(R.id.inputCodeButton).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.inputEditText)).setText("100001");
        input.findViewById(R.id.confirmButton).performClick();
        Intent ride = null;
        for (int i = 0; i < 300 && ride == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                // Only an intent to a class whose name ends in .UseBikeActivity counts; other
                // starts in between are drained and ignored.
                if (started.getComponent() != null && started.getComponent().getClassName().endsWith(".UseBikeActivity")) {
                    ride = started;
                }
            }
        }
        assertNotNull(ride);
        // With null data in the reply, the ride screen gets bikeId 0. A result of -1 would mean no
        // bikeId extra was put at all.
        assertEquals(0, ride.getIntExtra("bikeId", -1));
    }

    /** Rule: a denied camera asks once; the screen coming back after the permission dialog asks no more. */
    @Test
    public void deniedCameraIsNotAskedAgainOnResume() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class);
        // setup() runs create, start and resume, and the camera request must already exist after
        // it.
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The screen is paused while the result arrives, as when the permission dialog covers it.
        // -1 is PackageManager.PERMISSION_DENIED.
        controller.pause();
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        controller.resume();
        // The same request object means resume asked for nothing new.
        assertSame(asked, shadow.getLastRequestedPermission());
    }
}
