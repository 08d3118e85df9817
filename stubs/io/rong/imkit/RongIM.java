package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

/**
 * Stand-in for the Rong IM kit's RongIM (instant-messaging service and its chat screens, not
 * rebuilt here): the client never connects, and there is no chat screen to open.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
    }
}
