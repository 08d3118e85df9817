/*
 * Every field defaults to an empty string or 0, so a reply for one channel leaves the other
 * channel's fields empty rather than null.
 */
package com.belmera.runningman.bean

/**
 * Reply of "/pay/pre/base": payChannelId 1 carries the WeChat fields, 2 the Alipay orderInfo.
 */
class PrePayResponse {
    var orderNo: String = ""
    var payChannelId: Int = 0
    var appid: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var wxPackage: String = ""
    var noncestr: String = ""
    var timestamp: String = ""
    var sign: String = ""
    var orderInfo: String = ""
}
