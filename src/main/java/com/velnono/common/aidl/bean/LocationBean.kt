/*
 * Carries a location plus user fields across process boundaries by writing them to a Parcel and
 * rebuilding them through the shared CREATOR.
 */
package com.velnono.common.aidl.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LocationBean(var adCode: String? = null, var latitude: Double = 0.0, var longitude: Double = 0.0, var cityCode: String? = null
, var uId: Int = -1, var mobile: String? = null, var token: String? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBean> = LocationBeanCreator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (string, two doubles, string,
     * int, two strings); reordering either side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(cityCode)
        parcel.writeInt(uId)
        parcel.writeString(mobile)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }
}
