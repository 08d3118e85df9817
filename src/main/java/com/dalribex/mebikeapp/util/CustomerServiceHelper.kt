/*
 * Starts the customer-service chat SDK for the current user. The saved service phone is read once
 * at construction, and show opens a chat with the user's mobile and id, using a default number
 * when no phone is saved.
 */
package com.dalribex.mebikeapp.util

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.PrefsHelper
import com.m7.imkfsdk.KfStartHelper

class CustomerServiceHelper(context: Activity)  {

    private var customerService: KfStartHelper? = null
    private var servicePhone : String = ""

    init {
        // Read only here, so a phone saved later is seen only by a new instance.
        servicePhone = PrefsHelper.getString2("servicePhone")
        customerService = KfStartHelper(
            context, App.getAppContext()
        )
    }

    /** 打开客户服务中心 */
    fun show() {
        // String templates turn a null mobile or userId into the text "null".
        customerService?.initSdkChat(
            "YOUR_KF_ACCESS_ID",
            "${AppState.mobile}",
            "${AppState.userId}",
            if (TextUtils.isEmpty(servicePhone)) "400-000-0000" else servicePhone
        )
    }
}
