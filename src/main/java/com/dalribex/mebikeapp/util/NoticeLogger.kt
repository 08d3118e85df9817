/*
 * Posts a notice-log record as a form to /bike/add/noticeLog and ignores the response. Null
 * arguments go into the map as they are.
 */
package com.dalribex.mebikeapp.util

import com.dalribex.mebikeapp.http.ApiClient
import com.dalribex.mebikeapp.http.RequestParams
import com.dalribex.mebikeapp.scheduler.RxSchedulers
import java.util.LinkedHashMap
import okhttp3.ResponseBody

//  上报通知记录日志
object NoticeLogger {

    fun logNotice(adPosition: Int?, id: Int?, noticeName: String?) {
        // LinkedHashMap keeps the keys in insertion order when buildParams reads them.
        val params = LinkedHashMap<String, Any?>().apply {
            this["adPosition"] = adPosition
            this["id"] = id
            this["noticeName"] = noticeName
        }
        // The try catches only exceptions thrown while the request is built and subscribed.
        try {
            ApiClient.getInstance()
                .service
                .postForm("/bike/add/noticeLog", RequestParams.buildParams("/bike/add/noticeLog", params))
                .compose(RxSchedulers.create<ResponseBody>())
                .subscribe()
        } catch (e: Throwable) {
        }
    }

}
