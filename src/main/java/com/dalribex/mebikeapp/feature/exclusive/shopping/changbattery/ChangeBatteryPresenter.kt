/*
 * Presenter contract: a lifecycle-bound object that loads battery-change progress.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.changbattery

import com.dalribex.mebikeapp.base.Lifecycle2

interface ChangeBatteryPresenter : Lifecycle2 {
    fun requestBatteryProgress()
}
