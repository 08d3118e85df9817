package com.bytedance.embedapplog;

/**
 * Stand-in for the ByteDance applog SDK's app parameters (analytics service bundled with the ad
 * SDK, not rebuilt here). The stand-in has none to give.
 */
public interface IAppParam {
}
