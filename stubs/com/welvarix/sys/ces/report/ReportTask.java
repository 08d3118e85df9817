package com.welvarix.sys.ces.report;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welvarix.sys.retry.SdkState;

/**
 * Stand-in for the outside reporting service's upload task (no report server here): it logs the
 * data to report and reports success.
 */
public class ReportTask extends AsyncTask<Integer, Void, Boolean> {

    private final Context context;
    private final String reportData;

    public ReportTask(Context context, String reportData) {
        this.context = context.getApplicationContext();
        this.reportData = reportData;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        Log.d("ReportTask", context.getPackageName() + " report: " + reportData);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        SdkState.reportSucceeded = succeeded;
    }
}
