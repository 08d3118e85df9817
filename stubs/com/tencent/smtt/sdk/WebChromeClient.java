package com.tencent.smtt.sdk;

/** Stand-in for TBS X5's WebChromeClient (web kernel host, not rebuilt here): the progress callback WebView routes from the system WebView. */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
