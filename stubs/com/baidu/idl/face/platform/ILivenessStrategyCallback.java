package com.baidu.idl.face.platform;

import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK's liveness result callback (face liveness service, not rebuilt
 * here), which the liveness screen implements.
 */
public interface ILivenessStrategyCallback {
    void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
