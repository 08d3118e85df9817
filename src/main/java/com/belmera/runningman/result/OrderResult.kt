/*
 * Result holder for OrderRequest; each call fills one field and leaves the rest null.
 */
package com.belmera.runningman.result

import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.bean.PrePayResponse

class OrderResult {
    var orders: ArrayList<OrderDetail>? = null
    var order: OrderDetail? = null
    var prePay: PrePayResponse? = null
    var message: CommonMessageResponse? = null
    var statusMessage: CommonMessageResponse? = null
}
