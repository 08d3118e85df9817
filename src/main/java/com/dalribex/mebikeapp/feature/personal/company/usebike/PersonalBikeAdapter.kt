/*
 * Binds personal bike entries to recycler rows, showing an image, the name, range text and battery
 * text. A tap on a row is passed to the base adapter's item click listener together with that
 * row's position.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.app.Activity
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse

class PersonalBikeAdapter(mContext: Activity, list: ArrayList<PersonalBikeResponse.DataBean>, layoutId: Int
) : BaseRecyclerAdapter<PersonalBikeResponse.DataBean>(mContext, list, layoutId) {
    override fun bindItem(holder: BaseViewHolder?, list: List<PersonalBikeResponse.DataBean>?, position: Int) {
        // A null list binds nothing.
        list?: return


        val bike = list[position]
        bike?.let {
            holder?.loadImageUrl(R.id.bikeImageView, it.imgUrl)
            holder?.setText2(R.id.bikeIntroduceTextView, it.name)
            // The range and battery labels are prefixed with fixed text before the preformatted
            // values from the response.
            holder?.setText2(R.id.driveDistanceTextView,"续航:${it.extensionMileageText}")
            holder?.setText2(R.id.batteryTextView,"电量:${it.batteryLevelText}")

        }
        // The listener is set again on each bind, so a recycled view always reports the position
        // it was last bound to.
        holder?.convertView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClickListener?.onItemClick(v, position)
            }
        })
    }

}
