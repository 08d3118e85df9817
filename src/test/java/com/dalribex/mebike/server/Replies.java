/*
 * Keeps tests waiting until the app has gone quiet, judged three ways. The main looper must have
 * nothing due, no counted Rx task may be outstanding, and no runnable thread may have an app,
 * network or Rx frame on its stack. Before each test it wraps Rx's schedulers, so every task
 * handed over to run now is tracked until it runs or is disposed. until and handled then poll
 * these checks while idling the main looper.
 */
package com.dalribex.mebike.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Waits, however loaded the machine is, until the app's requests are answered and handled: no Rx
 * task is due or running, no thread of the app, its network stack or the stand-in server is
 * running, and the main looper has nothing due. Robolectric calls it before each test (it is
 * registered in META-INF/services) to count the tasks the app hands to Rx's schedulers.
 */
public final class Replies implements TestEnvironmentLifecyclePlugin {

    /**
     * Class name prefixes that mark a thread as still doing the app's work when one appears in a
     * runnable thread's stack.
     */
    private static final String[] WORK = {"com.dalribex.", "com.belmera.", "com.valtevia.", "com.velnono.",
            "okhttp3.", "retrofit2.", "io.reactivex.", "kotlinx.coroutines.", "com.alibaba.fastjson."};

    /** The Rx tasks handed on to run now, until they have run or are disposed. */
    private static final Set<Disposable[]> DUE = ConcurrentHashMap.newKeySet();

    @Override
    public void onSetupApplicationState() {
        // Cleared first, so a task left over from the previous test does not keep this one busy.
        DUE.clear();
        // Each handler receives the default scheduler and returns it wrapped, so tasks the app
        // schedules on it are counted.
        RxJavaPlugins.setIoSchedulerHandler(Counted::new);
        RxJavaPlugins.setComputationSchedulerHandler(Counted::new);
        RxJavaPlugins.setNewThreadSchedulerHandler(Counted::new);
        RxJavaPlugins.setSingleSchedulerHandler(Counted::new);
    }

    /** Runs the main looper until done holds, then until the reply that made it so is handled (30 s at most). */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done in 30 s");
            }
            idleAndPause();
        }
        handled();
    }

    /** Runs the main looper until the app is quiet three times in a row (30 s at most). */
    public static void handled() {
        long end = System.currentTimeMillis() + 30000;
        // Any busy check resets the count to zero. When the 30 s run out, the loop ends without
        // raising an error.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            idleAndPause();
            quiet = busy() ? 0 : quiet + 1;
        }
        // Runs whatever is due on the main looper after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleAndPause() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // Real sleep, so background threads get time to post their results to the main looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean busy() {
        if (!shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        // Arrays compare by identity, so each entry is exactly the one its own task added. A
        // disposed task never reaches its finally, so its entry is dropped here. An entry whose
        // task is still null, because schedule has not returned yet, counts as busy.
        for (Disposable[] task : DUE) {
            if (task[0] != null && task[0].isDisposed()) {
                DUE.remove(task);
            } else {
                return true;
            }
        }
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            // Threads that are waiting or blocked, such as idle pool threads, do not count.
            // Neither does the test's own thread, which is running this check.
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

    /** One of Rx's schedulers, counting each task it is handed to run now until it has run. */
    private static final class Counted extends Scheduler {

        private final Scheduler scheduler;

        Counted(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Worker createWorker() {
            // Scheduler's default scheduleDirect goes through createWorker, so direct tasks are
            // counted by this worker as well.
            Worker worker = scheduler.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // Delayed tasks pass straight through uncounted, so a pending timer alone
                    // never keeps the app busy.
                    if (delay > 0) {
                        return worker.schedule(run, delay, unit);
                    }
                    Disposable[] task = new Disposable[1];
                    // The entry is added before scheduling, because the task may run and remove
                    // itself on another thread before schedule returns.
                    DUE.add(task);
                    task[0] = worker.schedule(() -> {
                        try {
                            run.run();
                        } finally {
                            DUE.remove(task);
                        }
                    }, delay, unit);
                    return task[0];
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
