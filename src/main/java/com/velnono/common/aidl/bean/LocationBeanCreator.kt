/*
 * Rebuilds LocationBean objects from a Parcel and allocates typed arrays for them, serving as the
 * CREATOR used when the bean is unmarshalled.
 */
package com.velnono.common.aidl.bean

import android.os.Parcel
import android.os.Parcelable

class LocationBeanCreator: Parcelable.Creator<LocationBean> {
    override fun newArray(size: Int): Array<LocationBean?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): LocationBean {
        return LocationBean(parcel)
    }
}
