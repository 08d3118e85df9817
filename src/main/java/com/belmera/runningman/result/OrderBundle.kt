/*
 * Collects fields for address and order results. AddressRequest only sets addresses, so the other
 * fields stay null in what it posts. addressGroup is typed with the bean package's CouponResult,
 * not the one in this package.
 */
package com.belmera.runningman.result

import com.belmera.runningman.bean.AddressBean
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.bean.DownOrderResponse
import com.belmera.runningman.bean.Order
import com.belmera.runningman.bean.PrePayResponse

class OrderBundle {
    var addresses: ArrayList<AddressBean>? = null
    var addressGroup: CouponResult? = null
    var downOrder: DownOrderResponse? = null
    var extraInfo: Order? = null
    var prePay: PrePayResponse? = null
    var message: CommonMessageResponse? = null
}
