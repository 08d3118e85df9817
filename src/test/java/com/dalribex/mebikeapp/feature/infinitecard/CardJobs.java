/*
 * Shared static helpers: logIn fills the global AppState session fields the screens read, and
 * runUntil hands the polling to Replies.until.
 */
package com.dalribex.mebikeapp.feature.infinitecard;

import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;

import java.util.function.BooleanSupplier;

/** Setup the card, deposit and adoption job tests share: a logged-in user, and waiting out the server's answer. */
public final class CardJobs {

    private CardJobs() {
    }

    /** The token the app sends once a user has logged in. */
    public static void logIn() {
        // These static writes are never reset here, so each test calls logIn again before it
        // builds its first activity.
        AppState.loginStatus = "token-1";
        AppState.userId = 1;
        AppState.mobile = "13800000000";
    }

    /** Runs the main looper until done answers true (the answer came back and was shown), 30 s at most. */
    public static void runUntil(BooleanSupplier done) {
        Replies.until(done);
    }
}
