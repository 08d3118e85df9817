/*
 * Fetches server constants for the current area code and applies them to app-wide state. The
 * service phone goes into preferences, a positive zoom level replaces the default map zoom, and
 * the two bike icon URLs are downloaded with Glide into AppInitializer drawables. A download
 * starts only when its URL differs from the one AppInitializer already holds. If either icon URL
 * is missing or empty, the icons are cleared and the stored URLs stay as they were.
 */
package com.dalribex.mebikeapp.http.service

import android.graphics.drawable.Drawable
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.api.AppInitializer
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.preference.PrefsHelper
import com.dalribex.mebikeapp.data.response.CommonResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object AdConfigLoader {

    /**
     * 发送网络请求获取配置信息
     */
    fun loadAdConfig() {
        val adCode = AppState.adcode
        val paramMap = hashMapOf<String, Any>("adCode" to adCode)
        HttpUtils.requestQuietly(App.getAppContext(),
                ApiPaths.bikeSearchConstant,
                paramMap,
                AdConfigCallback(),
                CommonResponse::class.java)
    }

    internal class AdConfigCallback : ResultHolder<CommonResponse>() {

        override fun setData(data: CommonResponse) {
            super.setData(data)
            val commonBean = data.data ?: return
            PrefsHelper.putString("servicePhone", commonBean.customerServicePhone)
            // 地图的默认缩放登记
            if (commonBean.zoomLevel > 0) {
                // A zero or negative zoom level leaves the existing default untouched.
                AppInitializer.defaultZoomLevel = commonBean.zoomLevel
            }
            if (commonBean.iconUrl == null
                    || commonBean.iconUrl!!.isEmpty()
                    || commonBean.touchIconUrl == null
                    || commonBean.touchIconUrl!!.isEmpty()) {
                // Returning here skips recording the URLs, so AppInitializer keeps its previous
                // iconUrl and touchIconUrl.
                AppInitializer.clearIcons()
                return
            }
            // 没有变化，就不需要下载了
            if (AppInitializer.iconUrl != commonBean.iconUrl) {
                AppPrefs.setBikeIconUrl(commonBean.iconUrl)
                Glide.with(App.getInstance())
                        .load(commonBean.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(IconDrawableTarget())
            }
            // 下载选中的图标
            if (AppInitializer.touchIconUrl != commonBean.touchIconUrl) {
                AppPrefs.setBikeIconSelectUrl(commonBean.touchIconUrl)
                Glide.with(App.getInstance())
                        .load(commonBean.touchIconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(TouchIconDrawableTarget())
            }
            // Recorded as soon as the loads start rather than when they finish, so a later
            // response with the same URLs starts no new download, whether or not these loads
            // completed.
            AppInitializer.iconUrl = commonBean.iconUrl
            AppInitializer.touchIconUrl = commonBean.touchIconUrl
        }

        /**
         * Only onResourceReady is overridden, so the AppInitializer drawable changes only when
         * Glide delivers a loaded image.
         */
        internal class IconDrawableTarget : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable,
                                         transition: Transition<in Drawable>?) {
                AppInitializer.iconDrawable = resource
            }
        }

        internal class TouchIconDrawableTarget : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable,
                                         transition: Transition<in Drawable>?) {
                AppInitializer.touchIconDrawable = resource
            }
        }
    }
}
