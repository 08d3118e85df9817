/*
 * Every field is nullable and starts null, so code reading a saved address must handle any of them
 * being absent.
 */
package com.belmera.runningman.bean

/**
 * One saved address from "/user/address/getList": contact name and phone, the chosen place, the
 * house number and the place's coordinates.
 */
class AddressBean {
    var name: String? = null
    var phone: String? = null
    var address: String? = null
    var detail: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
