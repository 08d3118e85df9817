package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu face SDK's FaceSDKManager (face liveness service, not rebuilt here):
 * starting and configuring succeed, but there is no face engine, so a liveness check reports
 * Error_LivenessNotAvailable on the main looper.
 */
public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * The license id and file are ignored here, unlike the Baidu face SDK, which checks the
     * license when it starts.
     */
    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    /** Starts a liveness check for the liveness screen; it ends at once as not available. */
    public void getLivenessStrategyModule(final ILivenessStrategyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onLivenessCompletion(FaceStatusEnum.Error_LivenessNotAvailable, "liveness not available", null));
    }
}
