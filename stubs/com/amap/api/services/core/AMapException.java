package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's AMapException (search service, not rebuilt here): the
 * result codes the stand-in searches answer with.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
