package com.welvarix.sys.ces.report;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welvarix.sys.retry.SdkState;

/**
 * 上报任务。本工程没有配置上报服务器，任务只记录要上报的数据并视为上报成功。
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
