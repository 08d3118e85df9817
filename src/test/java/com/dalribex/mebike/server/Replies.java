package com.dalribex.mebike.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Map;

/**
 * Waits, however loaded the machine is, until the app's requests are answered and handled: no
 * thread of the app, its network stack or the stand-in server is running, and the main looper has
 * nothing due.
 */
public final class Replies {

    private static final String[] WORK = {"com.dalribex.", "com.belmera.", "com.valtevia.", "com.velnono.",
            "okhttp3.", "retrofit2.", "io.reactivex.", "kotlinx.coroutines.", "com.alibaba.fastjson."};

    private Replies() {
    }

    /** Runs the main looper until the app is quiet three times in a row (30 s at most). */
    public static void handled() {
        long end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = busy() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        if (!shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) {
                continue;
            }
            for (StackTraceElement frame : t.getValue()) {
                for (String work : WORK) {
                    if (frame.getClassName().startsWith(work)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
