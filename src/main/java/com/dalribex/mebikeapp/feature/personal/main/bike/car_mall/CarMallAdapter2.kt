/*
 * Binds car-mall list rows: for each position it writes the item's title and detail into two text
 * views of the row layout passed in by the caller.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CarMallResponse

class CarMallAdapter2(activity: Activity, items: ArrayList<CarMallResponse.DataBean.UseListBean>, layoutRes: Int)
    : BaseRecyclerAdapter<CarMallResponse.DataBean.UseListBean>(activity, items, layoutRes) {

    override fun bindItem(holder: BaseViewHolder?, items: MutableList<CarMallResponse.DataBean.UseListBean>?, position: Int) {
        val item = items?.get(position)

        // A null list or null element skips binding, so a recycled row keeps its previous text.
        if (item != null) {
            holder?.setText2(R.id.contentTextView, item.title)
            holder?.setText2(R.id.introduceTextView, item.detail)
        }
    }
}
