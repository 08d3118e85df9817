/*
 * Extends BaseResponse with a non-null JoinOrderDetailsData payload.
 */
package com.dalribex.mebikeapp.data.response.join

import com.dalribex.mebikeapp.data.response.BaseResponse

data class JoinOrderDetailsResponse1 (
    val data: JoinOrderDetailsData
) : BaseResponse()
