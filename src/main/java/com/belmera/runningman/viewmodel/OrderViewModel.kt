/*
 * Holds the editable fields of one delivery order as observable values for data binding. These
 * cover sender and receiver contacts, start and end addresses with coordinates and cities, and the
 * order type, remark, status, creation time and number. Nothing here reads, validates or sends
 * them.
 */
package com.belmera.runningman.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class OrderViewModel : ViewModel() {
    /**
     * This is a plain Int, not an observable field, so changing it does not notify bound views.
     */
    var selectedTab = 0

    val senderName = ObservableField<String>()
    val senderPhone = ObservableField<String>()
    val receiverName = ObservableField<String>()
    val receiverPhone = ObservableField<String>()
    val receiverAddress = ObservableField<String>()
    val startLatitude = ObservableField<Double>()
    val startLongitude = ObservableField<Double>()
    val startAddress = ObservableField<String>()
    val startCity = ObservableField<String>()
    val endCity = ObservableField<String>()
    val endAddress = ObservableField<String>()
    val endDetail = ObservableField<String>()
    val endLatitude = ObservableField<Double>()
    val endLongitude = ObservableField<Double>()
    val orderType = ObservableField<Int>()
    val remark = ObservableField<String>()
    val status = ObservableField<Int>()
    val createTime = ObservableField<Long>()
    val orderNo = ObservableField<String>()
}
