// Stand-in for ext.lib.app.util.ThreadUtil (a thread helper no library explains, kept under the name the
// code uses): sleeps without throwing, keeping the thread's interrupt flag.
package ext.lib.app.util;

public class ThreadUtil {

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
