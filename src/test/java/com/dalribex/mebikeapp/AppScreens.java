/*
 * Test helpers that keep a stack of Robolectric activity controllers, SHOWN, mirroring the app's
 * back stack. launch and next push the screen the app asked for and pause, stop or destroy the
 * ones under it; back pops finished screens, and front, backgroundAndReturn and print work on the
 * top. waitFor advances the main looper in 50 ms steps until a condition holds, which is how
 * server replies are awaited. startServer must run before the app exists, and server resets both
 * the server and SHOWN between tests.
 */
package com.dalribex.mebikeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalribex.mebike.server.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the app's start and session tests share: the stand-in server and a location fix, the
 * launcher intent of the manifest, following the screens the app starts (the one left behind is
 * paused and stopped, and destroyed when it finished, as Android does), waiting for replies, and
 * the texts a screen shows.
 */
public final class AppScreens {

    /**
     * The head of the deque is the screen in front. Entries leave only when destroyed in show or
     * back, or all at once in server.
     */
    private static final Deque<ActivityController<? extends Activity>> SHOWN = new ArrayDeque<>();

    private AppScreens() {
    }

    /**
     * The main API's stand-in, and a fix in the middle of Shanghai for the location service. Called
     * from @BeforeClass, before the app is created: its API client keeps the address it first reads.
     */
    public static void startServer() {
        // System properties for the location service, set before the app is created, as the server
        // address is.
        System.setProperty("mebike.location.lat", "31.2304");
        System.setProperty("mebike.location.lng", "121.4737");
        System.setProperty("mebike.location.adcode", "310101");
        System.setProperty("mebike.location.citycode", "021");
        AppServer.start("api");
    }

    /** The running stand-in, back to its data file's answers with no requests seen. */
    public static AppServer server() {
        // Clearing the stack drops controllers from the previous test, so front and back never
        // reach another test's screens.
        SHOWN.clear();
        return AppServer.start("api");
    }

    /** The permissions the splash asks for, granted as the user would in the system dialog. */
    public static void grantPermissions() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Starts the activity of the manifest's launcher intent, as the home screen of the device does. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails with a clear message, instead of a NullPointerException in show, when the manifest
        // declares no launcher.
        assertNotNull("no launcher activity in the manifest", intent);
        return show(intent);
    }

    /** Waits until the app starts screen, then brings it up in front of the current one. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextStarted(screen);
        return screen.cast(show(intent));
    }

    /** Waits until the app asks for screen, leaving others it started before on the way. */
    private static Intent nextStarted(Class<? extends Activity> screen) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each started call removes one intent from the shadow's queue, so intents for other
            // screens are used up here. A later next for one of those screens would wait until the
            // timeout.
            for (Intent i = started(); i != null; i = started()) {
                // Intents without a component never match.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static Intent started() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) {
        Class<? extends Activity> screen;
        try {
            // The class is loaded by the component's name; an unknown name becomes an
            // AssertionError that fails the test.
            screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The old front is paused before the new screen is created and stopped only after it is
        // up, the order Android uses. A front that already finished is left to the destroy branch
        // below.
        ActivityController<? extends Activity> front = SHOWN.peek();
        if (front != null && !front.get().isFinishing()) {
            front.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        SHOWN.push(controller);
        // Loops over a copy because SHOWN changes inside the loop. Every screen that finished, not
        // only the old front, is torn down and removed. For example, a screen that called finish
        // right after starting its successor is destroyed here.
        for (ActivityController<? extends Activity> c : new ArrayList<>(SHOWN)) {
            if (c != controller && c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
                SHOWN.remove(c);
            } else if (c == front && !c.get().isFinishing()) {
                c.stop();
            }
        }
        // Runs the tasks posted during creation before the screen's texts are printed.
        idle();
        print(controller.get());
        return controller.get();
    }

    /** Waits until the screens over screen close, then brings it back to the front. */
    public static <T extends Activity> T back(Class<T> screen) {
        // SHOWN iterates from the front, so over collects every screen above the first instance of
        // screen. If there is none, every screen is collected, SHOWN ends up empty and peek
        // returns null.
        List<ActivityController<? extends Activity>> over = new ArrayList<>();
        for (ActivityController<? extends Activity> c : SHOWN) {
            if (screen.isInstance(c.get())) {
                break;
            }
            over.add(c);
        }
        // Only finishing is awaited; Robolectric does not tear these screens down, so the loop
        // below destroys them.
        waitFor(() -> over.stream().allMatch(c -> c.get().isFinishing()));
        for (ActivityController<? extends Activity> c : over) {
            c.pause().stop().destroy();
            SHOWN.remove(c);
        }
        // restart then resume brings the revealed screen from the stopped state show left it in
        // back to the foreground.
        SHOWN.peek().restart().resume();
        idle();
        print(SHOWN.peek().get());
        return screen.cast(SHOWN.peek().get());
    }

    /** The screen in front. */
    public static Activity front() {
        return SHOWN.peek().get();
    }

    /** The app leaves the foreground and comes back to the screen in front. */
    public static void backgroundAndReturn() {
        ActivityController<? extends Activity> front = SHOWN.peek();
        // The looper is idled after the stop and again after the resume, so callbacks posted in
        // each phase run before the next step.
        front.pause().stop();
        idle();
        front.restart().resume();
        idle();
    }

    /** Runs the main looper (and its clock) until condition holds, while replies come in. */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 30 s of wall-clock time, while each round advances the looper's own clock
        // by 50 ms. A condition that never holds fails after about 30 s.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives threads outside the main looper time to post their
                // replies.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that screen shows, in layout order, with those of a dialog open over it. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context may wrap the activity; unwrapping stops at the first Activity, so
            // only dialogs owned by this screen add their texts.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // isShowing keeps out dialogs in the list that are no longer open.
            if (dialog.isShowing() && owner == screen) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    public static void print(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + String.join(" | ", texts(screen)));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view returns before its children are visited, so nothing under an invisible or
        // gone group is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays one entry in the " | "-joined line that
            // print writes.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The one field value of the one request that reached path. */
    public static String sent(AppServer server, String path, String field) {
        // Requires exactly one request, so a screen that sent it twice or not at all fails here,
        // with the path in the message.
        assertEquals(path + " requests", 1, server.requests(path).size());
        return server.requests(path).get(0).get(field);
    }
}
