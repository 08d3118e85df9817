/*
 * Holds one line of an order confirmation as four nullable strings (title, description, amount,
 * time) and makes it Parcelable so it can travel inside OrderConfirmBean's item list.
 */
package com.dalribex.mebikeapp.data.response.shopping

import android.os.Parcel
import android.os.Parcelable

data class OrderConfirmItemBean(var itemTitle: String?,
                                var itemDesc: String?,
                                var itemMoney: String?,
                                var itemTime: String?) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; changing the order on one
     * side only would put values into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(itemTitle)
        writeString(itemDesc)
        writeString(itemMoney)
        writeString(itemTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmItemBean> =
            object : Parcelable.Creator<OrderConfirmItemBean> {
                override fun createFromParcel(source: Parcel): OrderConfirmItemBean =
                    OrderConfirmItemBean(source)

                override fun newArray(size: Int): Array<OrderConfirmItemBean?> = arrayOfNulls(size)
            }
    }
}
