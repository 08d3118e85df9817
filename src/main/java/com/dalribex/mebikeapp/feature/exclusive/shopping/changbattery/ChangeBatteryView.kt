/*
 * View contract for the progress screen: it supplies the battery id and receives the loaded change
 * list.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.changbattery

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean

interface ChangeBatteryView : ViewAttachable<ChangeBatteryPresenter> {
    fun showChangeList(list: ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>?)
    fun getBatteryId(): Long
}
