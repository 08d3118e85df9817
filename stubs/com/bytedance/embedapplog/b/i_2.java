package com.bytedance.embedapplog.b;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance applog SDK's device-registration data (analytics service, not
 * rebuilt here; the short names are the ones the code uses): o() is non-zero once the device is
 * registered, a() the header sent with each report.
 */
public interface i_2 {
    long o();

    JSONObject a();
}
