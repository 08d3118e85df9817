/*
 * Helpers shared by the goodthing screen tests: a polling wait that drives Robolectric's main
 * looper, and a builder for the JSON body that answers the product list request.
 */
package com.dalribex.goodthing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;

/** What the goodthing tests share: waiting for replies and the stand-in server's product pages. */
public final class GoodthingScreens {

    private GoodthingScreens() {
    }

    /**
     * Runs the main thread (and its clock) until the condition holds: the screens' requests are
     * answered on other threads and come back through the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows thirty seconds of real time. Each pass advances the looper clock by 20 ms and
        // then sleeps 5 ms, so background threads get to run.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** The stand-in server's answer to /ecommerce/prod/list with the products first..last. */
    public static String productPage(int first, int last, IntFunction<String> videoUrl) {
        // Every product gets likes and comments at zero and a price of its id followed by .00, so
        // id 3 is priced "3.00". When first is above last, the data array is empty.
        StringBuilder page = new StringBuilder("{\"code\":200,\"message\":\"success\",\"data\":[");
        for (int id = first; id <= last; id++) {
            // A comma is written before every product except the first.
            page.append(id == first ? "" : ",")
                    .append("{\"prodId\":").append(id).append(",\"prodTitle\":\"商品").append(id)
                    .append("\",\"currentPriceStr\":\"").append(id).append(".00\",\"videoUrl\":\"")
                    .append(videoUrl.apply(id))
                    .append("\",\"likesNum\":0,\"likesNumStr\":\"0\",\"whetherLike\":0,\"commentsNum\":0}");
        }
        return page.append("]}").toString();
    }

    /**
     * Builds the same page with an empty video URL for every product.
     */
    public static String productPage(int first, int last) {
        return productPage(first, last, id -> "");
    }
}
