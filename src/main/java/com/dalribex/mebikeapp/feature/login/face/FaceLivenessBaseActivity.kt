/*
 * Hosts the face SDK's liveness check. onCreate shows the layout and passes this activity, as the
 * ILivenessStrategyCallback, to FaceSDKManager's liveness module. The result comes back in
 * onLivenessCompletion. Success and the three timeout statuses return without action, leaving them
 * to subclass overrides. Every other status, null included, shows a toast and finishes.
 */
package com.dalribex.mebikeapp.feature.login.face

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusEnum
import com.baidu.idl.face.platform.ILivenessStrategyCallback
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.util.ToastUtils

/**
 * Face liveness screen: runs the liveness check of the face SDK (actions from App's face config)
 * and hands its end to onLivenessCompletion. A check that cannot run, or fails other than by a
 * timeout, is told and closes the screen; subclasses handle success and timeouts.
 */
abstract class FaceLivenessBaseActivity : AppCompatActivity(), ILivenessStrategyCallback {

    /**
     * While true a successful check is sent on for verification.
     */
    protected var faceCheckEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_liveness)
        FaceSDKManager.getInstance().getLivenessStrategyModule(this)
    }

    override fun onLivenessCompletion(status: FaceStatusEnum?, message: String?, base64ImageMap: HashMap<String, String>?) {
        if (status === FaceStatusEnum.OK || status === FaceStatusEnum.Error_Timeout
            || status === FaceStatusEnum.Error_LivenessTimeout || status === FaceStatusEnum.Error_DetectTimeout) {
            return
        }
        // A null or empty message falls back to the face_liveness_failed string.
        ToastUtils.showLibToast(this, if (TextUtils.isEmpty(message)) getString(R.string.face_liveness_failed) else message)
        finish()
    }
}
