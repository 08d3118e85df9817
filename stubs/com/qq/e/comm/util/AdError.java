package com.qq.e.comm.util;

/**
 * Stand-in for the Tencent GDT ad SDK's AdError (ad service, not rebuilt here): why no ad came.
 */
public class AdError {
    /** The SDK's code for "no ad to fill the slot". */
    public static final int NO_AD_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
