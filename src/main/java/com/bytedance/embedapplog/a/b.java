/*
 * One-shot task for the scheduler in c: it sends one JSON object from the data provider. After the
 * first send that reports success, the task makes itself never due again.
 */
package com.bytedance.embedapplog.a;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONObject;

class b extends c {

    private final com.bytedance.embedapplog.b.i_2 e;
    private boolean d;

    b(Context context, com.bytedance.embedapplog.b.i_2 dataProvider) {
        super(context);
        this.e = dataProvider;
    }

    @Override
    long b() {
        // After success, Long.MAX_VALUE keeps h() from calling d() again; before that, 0 makes the
        // task due on every check.
        return d ? Long.MAX_VALUE : 0;
    }

    @Override
    long[] c() {
        return i_2.f;
    }

    @Override
    boolean d() {
        // When o() is 0 nothing is sent, d stays false and h() falls back to the retry intervals.
        if (e.o() != 0) {
            JSONObject object = e.a();
            if (object != null) {
                d = com.bytedance.embedapplog.c.a.b(com.bytedance.embedapplog.c.b.a(a_4, e.a(),
                        com.bytedance.embedapplog.c.a.a().getActiveUri(), true, AppLog.getIAppParam()), object);
            } else {
                com.bytedance.embedapplog.util.h_2.a(null);
            }
        }
        return d;
    }

    @Override
    boolean a() {
        return true;
    }

    @Override
    String e() {
        return "ac";
    }
}
