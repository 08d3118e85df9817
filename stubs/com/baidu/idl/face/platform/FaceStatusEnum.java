package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's detection outcomes (face liveness service, not rebuilt
 * here); Error_LivenessNotAvailable is the stand-in's answer, as it has no face engine.
 */
public enum FaceStatusEnum {
    OK, Error_Timeout, Error_LivenessTimeout, Error_DetectTimeout, Error_LivenessNotAvailable
}
