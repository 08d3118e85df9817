package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's notification message (push service, not rebuilt here). The
 * stand-in shows no notifications, so it sends none.
 */
public class GTNotificationMessage {
}
