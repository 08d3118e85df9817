package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's AMapOptions (map start settings, not rebuilt here). The code only
 * creates one; it carries nothing.
 */
public class AMapOptions {
}
