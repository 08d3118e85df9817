/*
 * Launches the app into the home screen with a version-check reply that offers 6.1.0. It then
 * reads the update dialog and taps its positive button. The shared AppScreens server and helpers
 * drive the launch, the waiting and the looper. Robolectric's dialog, toast and download-manager
 * shadows hold what the app showed and queued, so the test reads its results from them instead of
 * from the screen.
 */
package com.dalribex.mebikeapp.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.preference.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: the home screen checks the app version; when the server offers a newer one the update
 * dialog shows its title and notes, and "update" hands the package to the system download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckJob6Test {

    @BeforeClass
    public static void startServer() {
        // The server comes from AppScreens rather than AppServer.start, and the test fetches the
        // same one back through AppScreens.server().
        AppScreens.startServer();
    }

    @Test
    public void job6_newerVersionShowsTheUpdateDialog() {
        AppServer server = AppScreens.server();
        // forceType 0 and version 6.1.0; the title is expected as the app name joined directly to
        // the version, and the message as versionTitle, a newline, then versionInfo.
        server.answer("/bike/check/version", "{\"code\":200,\"message\":\"success\",\"data\":{\"forceType\":0,"
                + "\"version\":\"6.1.0\",\"versionTitle\":\"新版本上线\",\"versionInfo\":\"骑行更顺畅\","
                + "\"downloadUrl\":\"http://127.0.0.1:9/mebike-6.1.0.apk\"}}");
        // Permissions are granted and the guide is marked shown before launch, so that the next
        // activity the test expects is MainActivity540.
        AppScreens.grantPermissions();
        AppPrefs.setGuideShown();
        AppScreens.launch();
        MainActivity540 home = AppScreens.next(MainActivity540.class);

        AppScreens.waitFor(() -> !server.requests("/bike/check/version").isEmpty());
        Replies.handled();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exactly one version check, so opening home does not repeat it.
        assertEquals(1, server.requests("/bike/check/version").size());
        assertEquals(home.getString(R.string.app_name) + "6.1.0",
                ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("新版本上线\n骑行更顺畅", ((TextView) update.findViewById(android.R.id.message)).getText().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the click's work runs before the download manager and the toast are read.
        AppScreens.idle();
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Reads the first queued download through Robolectric's shadow to get at its URI.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://127.0.0.1:9/mebike-6.1.0.apk", request.getUri().toString());
        assertEquals(home.getString(R.string.update_downloading), ShadowToast.getTextOfLatestToast());
        // A single tap must enqueue exactly one download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
