package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's command result (push service, not rebuilt here). The
 * stand-in sends none.
 */
public class GTCmdMessage {
}
