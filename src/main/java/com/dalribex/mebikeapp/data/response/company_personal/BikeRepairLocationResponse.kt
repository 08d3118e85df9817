/*
 * Mutable record holding resId, introduce text, a selection flag and id.
 */
package com.dalribex.mebikeapp.data.response.company_personal

data class BikeRepairLocationResponse(
    var resId: Int,
    var introduce:String,
    var isSelect:Boolean,
    var id: Int
)
