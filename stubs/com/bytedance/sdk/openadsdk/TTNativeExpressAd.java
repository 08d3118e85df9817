package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK's TTNativeExpressAd (ad service, not rebuilt here): one loaded
 * ad. No ad is ever filled, so nothing implements it.
 */
public interface TTNativeExpressAd {
    void destroy();
}
