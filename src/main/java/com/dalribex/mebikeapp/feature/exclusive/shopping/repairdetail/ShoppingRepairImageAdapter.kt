/*
 * Binds each image URL to the imageView of its grid cell. Binding is skipped when the holder or
 * the list is null.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

/**
 * 维修图片的显示Adapter
 */

class ShoppingRepairImageAdapter(activity: Activity,list:ArrayList<String>?,layoutId:Int):BaseRecyclerAdapter<String>(activity,list,layoutId){
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<String>?, position: Int) {
        if (list!=null&&holder!=null){
            holder.loadImageUrl(R.id.imageView,list[position])
        }
    }

}
