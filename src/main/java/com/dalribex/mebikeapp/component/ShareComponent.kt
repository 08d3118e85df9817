/*
 * Shares a web page to WeChat for the WXShare action, reading way, image, url, title and
 * description from the request params. When no image is given, the launcher icon is used as the
 * thumbnail. A way of WEIXIN picks a chat share, and any other value picks the timeline.
 */
package com.dalribex.mebikeapp.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.util.WeChatShareHelper
import com.velnono.base.util.Utils
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.IComponent

/**
 * ShareComponent 处理微信分享
 */
class ShareComponent : IComponent {
    override fun getName() = "ShareComponent"
    override fun onCall(request: CC?): Boolean {
        when (request?.actionName) {
            "WXShare" -> {
                val params = request.params
                val way = params.get("way")
                if (way != null && way.toString().isEmpty()) {
                }
                val bitmap = params.get("image")
                // Interpolation turns a missing key into the text "null", not an empty string, and
                // the same holds for title and description.
                val webUrl = "${params.get("url")}"
                val title = "${params.get("title")}"
                val description = "${params.get("description")}"
                val thumb = if (bitmap == null) {
                    BitmapFactory.decodeResource(Utils.getApp().resources, R.mipmap.ic_launcher)
                } else {
                    // A non-null image must be a Bitmap, because this cast throws
                    // ClassCastException otherwise.
                    bitmap as Bitmap
                }
                // Both sides are compared as text, so a null way becomes "null" and goes to the
                // timeline branch.
                if (TextUtils.equals("$way", "WEIXIN")) {
                    WeChatShareHelper.shareWebpage("tata", webUrl, title, description, thumb, webUrl, -10, null, null)
                } else {
                    WeChatShareHelper.shareWebpageToTimeline("tata", webUrl, title, description, thumb, webUrl, -10, null, null)
                }

            }
        }
        return false
    }

}
