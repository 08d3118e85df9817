/*
 * Carries an order confirmation's title, bike image URL, colour, total amount and line items, and
 * makes them Parcelable. CREATOR hands a Parcel to the secondary constructor, which must read the
 * fields in the same order writeToParcel writes them.
 */
package com.dalribex.mebikeapp.data.response.shopping

import android.os.Parcel
import android.os.Parcelable

data class OrderConfirmBean(
    var title: String?,
    var bikeImgUrl: String?,
    var color: String?,
    var totalMoney: Double,
    var listData: ArrayList<OrderConfirmItemBean>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readDouble(),
        ArrayList<OrderConfirmItemBean>().apply {
            // Uses OrderConfirmItemBean's class loader so each written item can be found and
            // rebuilt into this new list.
            source.readList(
                this,
                OrderConfirmItemBean::class.java.classLoader
            )
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(bikeImgUrl)
        writeString(color)
        writeDouble(totalMoney)
        // Written last, matching the list that the constructor reads last.
        writeList(listData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmBean> =
            object : Parcelable.Creator<OrderConfirmBean> {
                override fun createFromParcel(source: Parcel): OrderConfirmBean =
                    OrderConfirmBean(source)

                override fun newArray(size: Int): Array<OrderConfirmBean?> = arrayOfNulls(size)
            }
    }
}
