/*
 * Stores a chosen latitude, longitude and area code as strings through PrefsHelper's temp storage
 * and reads the coordinates back as Double values. clear() removes all three keys.
 */
package com.dalribex.mebikeapp.preference

import android.text.TextUtils

object LocationPreferences {

    private var longitudeKey = "CHANGE_LONGITUDE"
    private var latitudeKey = "CHANGE_LATITUDE"
    private var adCodeKey = "CHANGE_ADCODE"

    fun setLatitude(latitude: String) {
        PrefsHelper.putTempString(latitudeKey,latitude)
    }
    fun setLongitude(longitude: String) {
        PrefsHelper.putTempString(longitudeKey,longitude)
    }

    fun setAdCode(adCode: String) {
        PrefsHelper.putTempString(adCodeKey,adCode)
    }

    fun getLatitude(): Double {
        return PrefsHelper.getTempString(latitudeKey).run {
            if (TextUtils.isEmpty(this)){
                0.00
            }else{
                this.toDouble()
            }
        }
    }

    fun getLongitude(): Double {
        return PrefsHelper.getTempString(longitudeKey).run {
            if (TextUtils.isEmpty(this)){
                0.00
            }else{
                this.toDouble()
            }
        }
    }

    fun getAdCode(): String {
        return PrefsHelper.getTempString(adCodeKey)
    }

    fun clear() {
        PrefsHelper.removeTemp(longitudeKey)
        PrefsHelper.removeTemp(latitudeKey)
        PrefsHelper.removeTemp(adCodeKey)
    }

}
