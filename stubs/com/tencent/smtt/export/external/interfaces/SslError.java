package com.tencent.smtt.export.external.interfaces;

/** Stand-in for TBS X5's SslError (web kernel host, not rebuilt here): the certificate error the system WebView reports; the app reads nothing from it. */
public interface SslError {
}
