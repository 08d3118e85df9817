/*
 * Dispatches CC calls from the host app to the community module by action name. These calls open
 * the publish screen, set the debug flag, log in or out through AppSession, or return new fragment
 * instances. Only the two fragment actions send a CC result, keyed by the action name itself. The
 * other actions only cause side effects and send nothing back. Every call returns false.
 */
package com.valtevia.mylibrary

import android.text.TextUtils
import com.velnono.common.session.SessionState
import com.valtevia.mylibrary.app.AppSession
import com.valtevia.mylibrary.main.home.activity.PublishActivity
import com.valtevia.mylibrary.main.home.bean.UserTokenJson
import com.valtevia.mylibrary.main.home.fragment.FriendFragment
import com.valtevia.mylibrary.main.home.fragment.NewMainFragment
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent

class CommunityComponent: IComponent {

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        // isEmpty rejects both null and empty names; the extra null test lets Kotlin smart-cast
        // actionName to String for the when.
        if (!TextUtils.isEmpty(actionName) && actionName != null) {
            when (actionName) {
                "PublishActivity" -> {
                    CCUtil.navigateTo(cc, PublishActivity::class.java)
                }
                "IsDebug" -> {
                    // The caller must pass a Boolean under "isDebug"; if the param is missing or
                    // another type, the cast throws.
                    val isDebug = cc.getParamItem<Any>("isDebug") as Boolean
                    AppSession.instance.isDebug = isDebug
                }
                "FriendFragment" -> {
                    //私信联系人
                    CC.sendCCResult(cc.callId, CCResult.success("FriendFragment", FriendFragment.newInstance()))
                }
                "NewMainFragment" -> {
                    //帖子列表
                    CC.sendCCResult(cc.callId, CCResult.success("NewMainFragment", NewMainFragment.newInstance()))
                }
                "LoginData" -> {
                   //app社区登录
                    val userTokenJson = UserTokenJson()
                    // The login data comes from the shared SessionState at call time, so that
                    // session must be filled before this action is sent.
                    userTokenJson.from = "1"
                    userTokenJson.token = SessionState.token
                    userTokenJson.version = SessionState.appVersion
                    // Appending an empty string leaves the converted userId unchanged.
                    userTokenJson.userid = SessionState.userId.toString()+""
                    AppSession.instance.login(userTokenJson)
                }
                "LoginOut" -> {
                    AppSession.instance.logout(true)
                }
                else -> {
                }
            }
        }
        return false
    }


    override fun getName():String{
        return "CommunityComponent"
    }
}
