/*
 * Base for periodic tasks that a caller drives by calling h() repeatedly and waiting the delay it
 * returns. Each subclass supplies the due time b(), the retry intervals c(), whether a d_2 check
 * on the context applies a(), the work itself d() and a log tag e().
 */
package com.bytedance.embedapplog.a;

import android.content.Context;

import org.json.JSONException;

abstract class c {

    final Context a_4;

    c(Context context) {
        this.a_4 = context;
    }

    /**
     * Count of consecutive failures, used to pick the next retry interval and reset to 0 on
     * success.
     */
    private int b_3 = 0;

    private boolean c;


    void f() {
        c = true;
    }

    boolean g() {
        return c;
    }

    // Runs the task when it is due and returns the delay in ms until the next run.
    final long h() {
        // When a() is true, d_2.a(context) must also hold, or the task is skipped and the caller
        // is told to wait a fixed 60000 ms.
        boolean canWork = !a() || com.bytedance.embedapplog.util.d_2.a(a_4);
        long delay;
        if (!canWork) {
            delay = 60 * 1000;
        } else {
            long nextTime = b();
            long current = System.currentTimeMillis();
            // A task due within the next 1000 ms runs now rather than returning a wait shorter
            // than a second.
            if (nextTime <= current + 1000) {
                boolean res;
                try {
                    res = d();
                } catch (Exception e) {
                    com.bytedance.embedapplog.util.h_2.a(e);
                    res = false;
                }
                if (res) {
                    b_3 = 0;
                    delay = b() - System.currentTimeMillis();
                } else {
                    long[] intervals = c();
                    // Failures cycle through the intervals: with three entries, failures 1 to 4
                    // use indices 0, 1, 2, 0. c() must return a non-empty array, since a modulo by
                    // zero length throws.
                    delay = intervals[b_3++ % intervals.length];
                }
                com.bytedance.embedapplog.util.h_2.d(e() + " worked:" + res + " " + delay, null);
            } else {
                delay = nextTime - current;
            }
        }
        return delay;
    }

    abstract boolean a();

    abstract long b();

    abstract long[] c();

    abstract boolean d() throws JSONException;

    abstract String e();
}
