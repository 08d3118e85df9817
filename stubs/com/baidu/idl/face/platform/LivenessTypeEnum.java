package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's liveness actions (face liveness service, not rebuilt here).
 */
public enum LivenessTypeEnum {
    Eye, Mouth, HeadUp, HeadDown, HeadLeft, HeadRight, HeadLeftOrRight
}
