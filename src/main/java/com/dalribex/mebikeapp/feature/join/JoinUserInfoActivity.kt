/*
 * Collects a name and phone number for a join intention and submits them. onCreateContent fills
 * both fields from Intent extras. The OK view checks that neither field is empty, then calls
 * JoinBuyApi.commitJoin with joinType and cityId and keeps the returned Disposable in request. A
 * non-null response opens the success screen with status 0 and finishes this one. Errors are shown
 * as toasts, and onDestroy disposes a pending request.
 */
package com.dalribex.mebikeapp.feature.join

import android.os.Bundle
import android.view.View

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinCommitResponse
import com.dalribex.mebikeapp.feature.join.JoinBuyActivity.JoinBuyApi
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_join_userinfo.*

/**
 * 加盟--提交意向/购买--个人信息
 * */
class JoinUserInfoActivity : BaseActivity() {


    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            // Both extras are required: getStringExtra returns null when one is missing, and !!
            // then throws.
            name = it.getStringExtra("name")!!
            phone = it.getStringExtra("phone")!!
        }
        setClickThrottle(joinUserinfoOkTv, 1)
        joinUserinfoNameEt.setText(name)
        joinUserinfoPhoneEt.setText(phone)
    }

    private var joinType = 0// 加盟类型
    private var cityId = 0
    private var phone: String = ""
    private var name: String = ""
    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int = R.layout.activity_join_userinfo
    // Returns true when input is missing, which tells the caller to stop. The name is checked
    // first, so only one toast appears. Text made only of spaces counts as filled.
    fun checkInputEmpty(): Boolean {
        if (joinUserinfoNameEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的姓名")
            return true
        }
        if (joinUserinfoPhoneEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的手机号")
            return true
        }
        return false
    }

    private var request: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the callbacks from reaching this activity after it is destroyed.
        if (request != null && !request!!.isDisposed) {
            request!!.dispose()
            request = null
        }
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == joinUserinfoOkTv) {
            if (checkInputEmpty()) return
            request = JoinBuyApi(this).commitJoin(
                    joinUserinfoNameEt.text.toString(), joinUserinfoPhoneEt.text.toString(), joinType, cityId,
                    object : ResultHolder<JoinCommitResponse>() {
                        override fun onError(code: Int, message: String?) {
                            super.onError(code, message)
                            ToastUtils.showLibToast(this@JoinUserInfoActivity, message)
                        }

                        override fun setData(t: JoinCommitResponse?) {
                            super.setData(t)
                            // A null response does nothing and leaves the user on this screen.
                            // Status 0 selects the intention layout in JoinSuccessActivity.
                            t?.let {
                                ActivityNavigator.openJoinSuccess(this@JoinUserInfoActivity, 0)
                                this@JoinUserInfoActivity.finish()
                            }
                        }

                        override fun onResult(code: Int, message: String?) {
                            super.onResult(code, message)
                            // Passes the message on to onError with code -1 so it is shown as a
                            // toast.
                            onError(-1, message)
                        }
                    })
        }
    }
}
