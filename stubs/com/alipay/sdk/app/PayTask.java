package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (payment service, not rebuilt here): there is no
 * cashier, so every payment answers "6001" (cancelled by the user) and nothing is paid. Only a
 * test's own call to setNextResult can make the next payment answer otherwise, e.g. "9000" (paid).
 */
public class PayTask {
    private static final String CANCELLED = "6001";
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the status ("9000" = paid) the next payV2 answers with, once. */
    public static synchronized void setNextResult(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus != null ? nextStatus : CANCELLED;
        nextStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", takeStatus());
        // Always empty, even for "9000", where the SDK returns its signed payment reply.
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
