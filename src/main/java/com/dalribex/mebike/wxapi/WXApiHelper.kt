/*
 * Keeps one process-wide IWXAPI together with the app id it was made for, and rebuilds it only
 * when a different id is asked for. registerApp2 registers the app at start-up, and the entry
 * pages reach the same instance through initApi or api.
 */
package com.dalribex.mebike.wxapi

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velnono.base.util.Utils

/**
 * 创建并持有微信 IWXAPI；入口页用它处理微信回调的 Intent
 */
object WXApiHelper {

    private var wxApi: IWXAPI? = null
    private var registeredAppId: String? = null

    /**
     * The API made for the app id last asked for; a null app id (an entry page started before any
     * call set one) falls back to the registered one.
     */
    @JvmStatic
    fun initApi(appId: String?): IWXAPI {
        val id = appId ?: registeredAppId
        val current = wxApi
        // Example: after initApi("x"), both initApi(null) and initApi("x") return the stored API,
        // while initApi("y") creates a new one and makes "y" the registered id. initApi itself
        // never calls registerApp.
        if (current != null && id == registeredAppId) {
            return current
        }
        val created = WXAPIFactory.createWXAPI(Utils.getContext(), id, true)
        wxApi = created
        registeredAppId = id
        return created
    }

    /**
     * Returns the stored API, or creates one for the registered id when none exists yet.
     */
    @JvmStatic
    val api: IWXAPI
        get() = wxApi ?: initApi(registeredAppId)

    /** 启动时把应用注册到微信 */
    @JvmStatic
    fun registerApp2(appId: String) {
        initApi(appId).registerApp(appId)
    }
}
