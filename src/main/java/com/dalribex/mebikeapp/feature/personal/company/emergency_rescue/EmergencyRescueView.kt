/*
 * Contract the presenter uses: the read-only values are the request parameters, and showRescueData
 * receives the data of a successful response.
 */
package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse

 interface EmergencyRescueView:ViewAttachable<RescueViewCallback> {
	val bikeId: Int
	val pmallOrderMainId: Int
	val pmallSubOrderNo: String
	val takeLatitude: Double
	val takeLongitude: Double
	/**
	 * 显示救援数据到UI
	 * @param data 救援数据对象
	 */
	fun showRescueData(data: EmergencyRescueResponse.DataBean)
}
