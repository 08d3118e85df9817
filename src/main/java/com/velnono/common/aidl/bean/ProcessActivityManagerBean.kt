/*
 * Wraps a single nullable action string so it can be sent over Binder; the parcel constructor
 * reads back the one string that writeToParcel wrote.
 */
package com.velnono.common.aidl.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProcessActivityManagerBean(var managerAction: String?):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessActivityManagerBean> = ProcessActivityManagerBeanCreator()
    }

    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(managerAction)
    }

    override fun describeContents(): Int {
        return 0
    }
}
