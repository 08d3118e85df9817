/*
 * Handles the end of a liveness check run by the base activity. A successful check with
 * faceCheckEnabled uploads the first captured base64 image. Any of three timeout statuses instead
 * shows a tips dialog whose confirm closes this screen. The upload first shows a FaceLoadingDialog
 * and keeps it in loadingDialog, so the request callbacks can either show success on it or attach
 * a listener that routes to one-key login. On success, verify status 3 is written to both AppState
 * and AppPrefs.
 */
package com.dalribex.mebikeapp.feature.login.face

import com.baidu.idl.face.platform.FaceStatusEnum
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.AppFlags
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.dialog.FaceLoadingDialog
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.velnono.base.util.ActivityManager2

class FaceLivenessImpActivity : FaceLivenessBaseActivity() {

    /**
     * Set when an upload starts; the request callbacks read it to show success or to attach the
     * failure route.
     */
    private var loadingDialog: FaceLoadingDialog? = null



    override fun onLivenessCompletion(status: FaceStatusEnum?, message: String?, base64ImageMap: HashMap<String, String>?) {
        super.onLivenessCompletion(status, message, base64ImageMap)

        // An upload starts only for an OK status with faceCheckEnabled; statuses other than the
        // timeouts below get no further handling in this override.
        if (status === FaceStatusEnum.OK && faceCheckEnabled) {
            if (base64ImageMap != null) {
                // Only the first entry of the map is uploaded; with a null or empty map nothing is
                // sent.
                val iterator = base64ImageMap.entries.iterator()
                if (iterator.hasNext()) {
                    uploadImage(iterator.next().value)
                    return
                }
            }

        } else if (status === FaceStatusEnum.Error_Timeout || status === FaceStatusEnum.Error_LivenessTimeout
            || status === FaceStatusEnum.Error_DetectTimeout) {

            CommonTipsDialog.show(this, supportFragmentManager, "活体检测", "检测超时", "确定", "",
                R.mipmap.icon_tips_warning, false, object : BaseListener() {
                override fun onStart() {
                    super.onStart()
                    // When AppFlags.initialValue is 3, UserCenterActivity is also closed by simple
                    // class name through ActivityManager2 before this screen finishes.
                    if (AppFlags.initialValue == 3) {
                        ActivityManager2.getInstance().finishActivity(UserCenterActivity::class.java.simpleName)
                    }
                    finish()
                }
            })

        }
    }

    /**
     * 人脸识别
     */
    private val uploadUrl = "/bike/add/head/picture"

    /**
     * 上传活体检测照片
     */
    private fun uploadImage(file: String) {
        loadingDialog = FaceLoadingDialog.show(supportFragmentManager)
        val params: MutableMap<String, Any> = HashMap()
        params["file"] = file
        ApiRequests.request(this, uploadUrl, params, true, object : ResultHolder<BaseResponse>() {

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                if (loadingDialog != null) {
                    // Failure does not navigate at once: the loading dialog gets a listener whose
                    // onStart opens one-key login and finishes this screen; if no dialog exists,
                    // nothing follows.
                    loadingDialog?.setCallback(object : BaseListener() {
                        override fun onStart() {
                            super.onStart()
                            ActivityNavigator.oneKeyLogin(this@FaceLivenessImpActivity)
                            finish()
                        }
                    })
                }
            }

            override fun setData(data: BaseResponse?) {
                super.setData(data)
                AppState.verifyStatus = 3
                AppPrefs.setVerifyStatus(3)
                if (loadingDialog != null) {
                    loadingDialog?.showSuccess()
                }
            }

            // Every onResult call is routed into onError with the code and the raw json as the
            // message, so it takes the failure path above.
            override fun onResult(success: Int, json: String?) {
                super.onResult(success, json)
                onError(success, json)
            }

        }, BaseResponse::class.java)
    }


}
