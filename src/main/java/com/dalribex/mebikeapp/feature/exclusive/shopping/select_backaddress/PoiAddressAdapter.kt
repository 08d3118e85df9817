package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.services.core.PoiItem
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

/**
 * Row adapter for POI results; it reads from the list owned by the activity.
 */
class PoiAddressAdapter(context: Context, itemData: ArrayList<PoiItem>, layoutId: Int) :
    BaseRecyclerAdapter<PoiItem>(context, itemData, layoutId) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder?, itemsList: MutableList<PoiItem>?, position: Int) {
        if (itemsList != null && itemsList[position] != null) {
            val item = itemsList[position]
               // Distance is shown as the raw value with an "m" suffix; null address parts print
               // as "null".
               holder?.setText(R.id.distanceTextView, "" + item.distance+"m")
               holder?.setText(R.id.addressIntroduceTextView, item.cityName+"-"+item.adName+"-"+item.snippet)
               holder?.setText(R.id.addressNameTextView, "" + item.title)

           
        }

        // The base adapter replaces this listener right after bindItem when an item-click
        // listener is set, so a tap reaches the long-click listener only when none is set.
        holder?.getConvertView()?.setOnClickListener {
            if (getItemLongClickListener() != null) {
                getItemLongClickListener()?.onItemLongClick(it, position)
            }
        }



    }
}
