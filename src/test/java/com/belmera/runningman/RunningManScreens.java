/*
 * Shared steps for the Robolectric tests of the errand screens. They reset stored login and
 * network settings and start an AppServer, then enter the errand home through Navigator the way
 * the app does. They drive the main looper until expected requests or dialogs appear. Activities
 * are never started directly: a test reads the Intent the app recorded using nextStarted, then
 * builds that activity with start, which also checks the target class. withText searches a view
 * tree for visible text, so tests can press what a user would see.
 */
package com.belmera.runningman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmera.runningman.config.AppConfig;
import com.belmera.runningman.ui.RunMainActivity;
import com.dalribex.mebike.server.AppServer;
import com.velnono.common.flow.Navigator;
import com.velnono.common.session.SessionState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the errand tests share: the stand-in server, the app's own way into the errand home (the
 * CC action RunningManComponent/startRunMan), waiting for replies, and finding views by text.
 */
public final class RunningManScreens {

    private RunningManScreens() {
    }

    public static AppServer startServer() {
        // Token, phone, user id, session and network code are cleared before the server starts, so
        // no state from an earlier test leaks into this one.
        AppConfig.INSTANCE.setToken(null);
        AppConfig.INSTANCE.setPhone(null);
        AppConfig.INSTANCE.setUserId(null);
        SessionState.INSTANCE.reset();
        AppConfig.INSTANCE.setNetworkCode(0);
        return AppServer.start("runningman");
    }

    /**
     * Calls startRunMan as the app does, starts the activity it asked for and waits until the
     * home screen's start requests (city, user, couriers) are answered.
     */
    public static RunMainActivity openRunMain(AppServer server) {
        // Going through Navigator exercises the app's own entry route. Robolectric records the
        // resulting activity start instead of launching it, so the Intent is collected next.
        Navigator.INSTANCE.openRunningMan();
        Intent intent = nextStarted();
        assertEquals(RunMainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and first layout, which is when
        // it sends its start requests.
        RunMainActivity activity = Robolectric.buildActivity(RunMainActivity.class, intent).setup().get();
        // The condition checked is only that the server has recorded a request to
        // /user/near/courier.
        waitFor(() -> !server.requests("/user/near/courier").isEmpty());
        return activity;
    }

    public static Intent nextStarted() {
        // getNextStartedActivity removes the recorded Intent, so each call returns the next one
        // and a second call for the same start fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return intent;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (and frames) until condition holds, while replies come in. */
    public static void waitFor(BooleanSupplier condition) {
        // Thirty seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // idleFor moves Robolectric's paused main looper clock ahead by 20 ms and runs the
            // tasks and frame callbacks due by then, so posted and delayed work fires.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A real sleep gives the server and network threads wall time to answer, since
                // they do not run on the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last dialog of type shown and still showing, after waiting for it. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        // A one-element array lets the lambda store its result, because captured locals must be
        // effectively final.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // Scans every dialog shown so far and keeps the last matching one still showing;
            // dismissed ones are skipped.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The shown view whose text is text, under root; null when there is none. */
    public static TextView withText(View root, String text) {
        // Depth-first in child order, root first, and the first match wins. isShown needs the view
        // and all its ancestors to be visible and attached. contentEquals compares characters, so
        // styled text matches too.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView withText(Activity activity, String text) {
        // Starting from the decor view searches the whole window, not just the content layout.
        return withText(activity.getWindow().getDecorView(), text);
    }
}
