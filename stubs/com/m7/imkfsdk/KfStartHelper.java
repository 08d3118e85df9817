package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the 7moor customer-service SDK's KfStartHelper (customer-service chat host, not
 * rebuilt here): the chat server cannot be reached, so opening the chat does nothing.
 */
public class KfStartHelper {

    public KfStartHelper(Activity activity, Context context) {
    }

    public void initSdkChat(String accessId, String userName, String userId, String servicePhone) {
    }
}
