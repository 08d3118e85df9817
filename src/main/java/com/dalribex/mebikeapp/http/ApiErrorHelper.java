/*
 * Maps a request failure to a user-facing message and a numeric code. parseError prints the stack
 * trace, picks a string resource by exception type, stores the code and message in shared static
 * fields and returns the message. Callers read errorCode after the call, so the fields hold the
 * result of the latest call from any caller.
 */
package com.dalribex.mebikeapp.http;

import android.net.ParseException;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiErrorHelper {
    /**
     * Until the first parseError call, these defaults are what callers read.
     */
    public static int errorCode = 1002;
    public static String errorMessage = "服务繁忙，请稍后再试";

    public static String parseError(Throwable t) {
        t.printStackTrace();
        // Branches are tested in order and the first match wins: for example a
        // SocketTimeoutException yields the result_error string and code 1004, and an
        // UnknownHostException reaches code 1006.
        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            LogUtils.e("TAG", "网络连接异常: " + t.getMessage());
            errorMessage = App.getInstance().getString(R.string.result_error);
            errorCode = 1004;
        } else if (t instanceof ConnectException) {
            LogUtils.e("TAG", "网络连接异常: " + t.getMessage());
            errorMessage = App.getInstance().getString(R.string.network_error_);
            errorCode = 1004;
        } else if ((t instanceof JSONException) || (t instanceof ParseException)) {//解析数据失败
            LogUtils.e("TAG", "数据解析异常: " + t.getMessage());
            errorMessage = App.getInstance().getString(R.string.json_error);
            errorCode = 1003;
        } else if (t instanceof HttpException) {//bad network
            errorMessage = App.getInstance().getString(R.string.network_error);
            errorCode = 1003;
        } else if (t instanceof RuntimeException) {
            errorMessage = App.getInstance().getString(R.string.network_error);
            errorCode = 1003;
        } else if (t instanceof IllegalArgumentException) {
            errorMessage = App.getInstance().getString(R.string.request_fail_error);
            errorCode = 1003;
        } else if (t instanceof UnknownHostException) {
            errorMessage = App.getInstance().getString(R.string.network_error_);
            errorCode = 1006;
        } else {
            errorMessage = App.getInstance().getString(R.string.request_fail_error);
            errorCode = 1002;
        }
        return errorMessage;
    }
}
