/*
 * Binds each bike listing into an item_car_mall row: name, details, max speed, endurance and
 * energy consumption as text, plus the bike picture loaded from its image URL.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CarMallResponse

class CarMallAdapter(private val context: Context, mData: ArrayList<CarMallResponse.DataBean>) :
        BaseCommonAdapter<CarMallResponse.DataBean>(context, mData, R.layout.item_car_mall) {

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<CarMallResponse.DataBean>?, position: Int) {
        list?.get(position)?.let {
            holder?.setText(R.id.bikeNameTv, it.bikeName)
            holder?.setText(R.id.bikeDescTv, it.bikeDetail)
            // These values go to setText unchanged; this adapter adds no units or formatting.
            holder?.setText(R.id.maxSpeedValueTv, it.maxSpeed)
            holder?.setText(R.id.maxMileageValueTv, it.endurance)
            holder?.setText(R.id.maxPowerValueTv, it.energyConsumption)
            holder?.loadImageUrl(R.id.bikePicIv, it.bikeImg)


        }
    }
}
