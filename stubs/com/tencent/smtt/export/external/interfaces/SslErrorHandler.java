package com.tencent.smtt.export.external.interfaces;

/** Stand-in for TBS X5's SslErrorHandler (web kernel host, not rebuilt here): answers the system WebView's certificate error. */
public interface SslErrorHandler {
    void cancel();
}
