/*
 * Extends BaseResponse with a nullable Data payload holding four amount strings and an optional
 * list of CarNum entries.
 */
package com.dalribex.mebikeapp.data.response.join

import com.dalribex.mebikeapp.data.response.BaseResponse

import java.util.ArrayList

class JoinIncomeDetailsResponse1 : BaseResponse() {
    /**
     * Null until assigned, so callers must null-check it before reading amounts.
     */
    var data: Data? = null

    class Data {
        val amountStr: String = ""
        val drawAmountStr: String = ""
        val totalAmountStr: String = ""
        val yesterdayProfitStr: String = ""

        /**
         * Defaults to null rather than an empty list.
         */
        val carNum: ArrayList<CarNum>? = null

        class CarNum {
            val num: Int = 0
            val orderStatus: Int = 0
        }
    }

}
