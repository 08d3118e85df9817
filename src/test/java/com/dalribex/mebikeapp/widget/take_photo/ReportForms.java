/*
 * Static helpers the report form tests call for steps that leave the form: scanning a bike code,
 * picking a photo and waiting for a request. Each helper taps the real view on the form and idles
 * the main looper so the tap's work runs. It then feeds back the result the other side would give,
 * so the form's own result handling runs.
 */
package com.dalribex.mebikeapp.widget.take_photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.google.zxing.client.android.Intents;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * What the fault and complaint report forms share: the scanner handing back a bike's code, the picture picker
 * handing back one photo from the album, and waiting for the server's answer.
 */
public final class ReportForms {

    /**
     * No instances are made; only the static helpers are used.
     */
    private ReportForms() {
    }

    /** Taps the plate area on form and hands back code from the scanner that tap opened. */
    public static void scan(Activity page, View form, String code) {
        form.findViewById(R.id.bikePlateNoBg).performClick();
        ShadowLooper.idleMainLooper();
        // The scanner was started for a result. Its own intent is handed back to receiveResult so
        // the result reaches the request the page made.
        Intent scanner = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    /** Taps the "add" cell of form's photo grid, then the album, and hands back one picked image. */
    public static void pickPhoto(FragmentActivity page, View form) throws Exception {
        RecyclerView grid = form.findViewById(R.id.photosRecyclerView);
        // The grid is laid out by hand so its cells exist as children to be tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.photoGridImageView).performClick();
        ShadowLooper.idleMainLooper();
        PictureSelectDialog choice = (PictureSelectDialog) page.getSupportFragmentManager()
                .findFragmentByTag("PictureSelectDialog");
        choice.requireView().findViewById(R.id.secondTextView).performClick();
        ShadowLooper.idleMainLooper();
        // The picked media needs a path to an existing file. Its content is three arbitrary bytes,
        // not a decodable image.
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getPath());
        picked.setOriginalPath(image.getPath());
        // The result goes straight to the picker's static listener, which the album tap must have
        // set. A null listener makes this throw.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // Laying out again makes the grid's new cells exist for later lookups.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
    }

    /** Lets the main looper run until path has been called, then until its answer is handled (30 s at most). */
    public static void waitFor(AppServer api, String path) throws InterruptedException {
        // This supplies only the condition that the path has a request. The answer wait and the
        // time bound belong to Replies.until.
        Replies.until(() -> !api.requests(path).isEmpty());
    }
}
