/*
 * Shows an update dialog and, once the user agrees, queues the package download through
 * DownloadManager. startUpdate builds the dialog, and its positive button calls download. download
 * stores the manager and the enqueued id in fields, so cancelDownload can later remove that same
 * download. The fields hold only the latest download: confirming again overwrites the id.
 */
package com.dalribex.mebikeapp.util.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ToastUtils;

/**
 * Offers a new app version: a dialog with its title and notes; "update" downloads the package
 * through the system download manager, which notifies the user when it is done. forceType 1 is a
 * forced update: the dialog has no "later" button and cannot be cancelled.
 */
public class AppUpdater {

    private static final int FORCE_UPDATE = 1;

    private DownloadManager downloadManager;
    private long downloadId = -1;

    public void startUpdate(Activity activity, int forceType, String title, String versionTitle,
                            String versionInfo, String downloadUrl) {
        // A missing or finishing activity cannot host a dialog, so the offer is dropped silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Example: title "2.1" and info "Fixes" give "2.1\nFixes". An empty title gives just the
        // info, and an empty info gives just the title with no trailing newline.
        String message = TextUtils.isEmpty(versionTitle) ? versionInfo
                : versionTitle + (TextUtils.isEmpty(versionInfo) ? "" : "\n" + versionInfo);
        boolean force = forceType == FORCE_UPDATE;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton(R.string.update_now, (dialog, which) -> download(activity, title, downloadUrl));
        // With no negative button and cancelling turned off, a forced update leaves only the
        // update button to close the dialog.
        if (!force) {
            builder.setNegativeButton(R.string.update_later, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private void download(Activity activity, String title, String downloadUrl) {
        // An empty URL makes the button do nothing, and downloadId keeps its previous value.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        downloadManager = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(title)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "mebike.apk");
        // The id is kept so cancelDownload can remove this entry; -1 means nothing has been
        // queued.
        downloadId = downloadManager.enqueue(request);
        ToastUtils.showLibToast(activity, activity.getString(R.string.update_downloading));
    }

    /**
     * Stops a download this updater started; nothing happens when none is running.
     */
    public void cancelDownload() {
        if (downloadManager != null && downloadId != -1) {
            downloadManager.remove(downloadId);
            // Resetting to -1 turns a repeated call into a no-op.
            downloadId = -1;
        }
    }
}
