/*
 * Supplies ProcessActivityManagerBean.CREATOR: createFromParcel delegates to the bean's parcel
 * constructor, and newArray returns an array of the requested size filled with nulls.
 */
package com.velnono.common.aidl.bean

import android.os.Parcel
import android.os.Parcelable

class ProcessActivityManagerBeanCreator : Parcelable.Creator<ProcessActivityManagerBean> {
    override fun newArray(size: Int): Array<ProcessActivityManagerBean?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): ProcessActivityManagerBean {
        return ProcessActivityManagerBean(parcel)
    }
}
