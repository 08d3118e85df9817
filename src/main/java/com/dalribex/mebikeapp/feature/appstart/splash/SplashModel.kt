/*
 * Loads splash-screen data: a person-visible request handled by PersonVisibleCallback, and an
 * advert request checked against an advert cached in preferences. The cached NoticeResponse and
 * the stored open time are read once at construction, and requestAdvert compares the server's
 * first notice with the cached first notice. A new or changed notice replaces the cache, an
 * unchanged one is passed to the callback only if it is due, and an empty server list clears the
 * cache. The callback is reached only in that unchanged case.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.NoticeResponse.DataBean.NoticeVosBean
import com.dalribex.mebikeapp.data.response.main.PersonVisibleResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.JsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.Disposable

class SplashModel(activity: Activity) : NetworkRepository(activity) {

    /**
     * Advert response cached from an earlier run, or null when nothing is stored.
     */
    private var response: NoticeResponse? = null
    /**
     * Stored open time in milliseconds, compared against adIntervalTime; read once here and not
     * updated by this class.
     */
    private var openTimer: Long = 0L

    init {
        val json = AppPrefs.getSplashAdvertData()
        openTimer = AppPrefs.getSplashAdvertOpenTimer()
        if (!TextUtils.isEmpty(json)) {
            response = JsonUtils.fromJson(json, NoticeResponse::class.java)
        }
    }

    /**
     * The Disposable goes back to the caller; the result itself is handled only by
     * PersonVisibleCallback.
     */
    fun requestPersonVisible(): Disposable? {
        return HttpUtils.postRequest(activity, ApiPaths.pmallOrderVisiable, null,
                false, PersonVisibleCallback(), PersonVisibleResponse::class.java)
    }

    fun requestAdvert(callback: ResultHolder<NoticeVosBean?>?): Disposable? {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["adPosition"] = 1
        return HttpUtils.postRequest(activity, ApiPaths.bikeSelectNotice, params,
                false, object : ResultHolder<NoticeResponse?>() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
            }

            override fun setData(result: NoticeResponse?) {
                super.setData(result)
                // A response with null data changes neither the cache nor the callback.
                if (result?.data != null) {
                    val data = result.data
                    if (!CollectionUtils.isEmpty(data?.noticeVos)) {
                        // Only the first notice of each list is compared or shown.
                        val bean = data?.noticeVos?.get(0)
                        if (response?.data != null
                                && !CollectionUtils.isEmpty(response?.data?.noticeVos)) {
                            val cached = response?.data?.noticeVos?.get(0)
                            // A different id or modifyTime marks the server notice as new; the
                            // whole response is written to preferences on a separate thread, and
                            // nothing is shown in this call.
                            if (cached?.id != bean?.id
                                    || TextUtils.equals(cached?.modifyTime, bean?.modifyTime).not()) {
                                Thread(Runnable { AppPrefs.setSplashAdvertData(JsonUtils.toJson(result)) }).start()
                                Glide
                                        .with(App.getInstance())
                                        .asBitmap()
                                        .load(data?.noticeVos?.get(0)?.imgUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)

                            } else {
                                // An unchanged notice is shown only when now lies strictly between
                                // startTimer and endTimer and more than adIntervalTime seconds
                                // have passed since openTimer. For example, adIntervalTime 30 with
                                // openTimer 100000 needs now above 130000.
                                if (cached?.endTimer!! > System.currentTimeMillis()
                                        && cached?.startTimer!! < System.currentTimeMillis()
                                        && cached?.adIntervalTime!! * 1000 < System.currentTimeMillis() - openTimer) {
                                    callback?.setData(cached)
                                }
                            }
                        } else {
                            // With no cached notice yet, the server response becomes the first
                            // cache entry and nothing is shown this time.
                            Thread(Runnable { AppPrefs.setSplashAdvertData(JsonUtils.toJson(result)) }).start()

                            Glide
                                    .with(App.getInstance())
                                    .asBitmap()
                                    .load(data?.noticeVos?.get(0)?.imgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                        }

                    } else {
                        // The server returned no notices, so the stored advert entries are removed
                        // on a new thread.
                        Thread(ClearAdCacheTask()).start()
                    }
                }
            }

        }, NoticeResponse::class.java)
    }
}
