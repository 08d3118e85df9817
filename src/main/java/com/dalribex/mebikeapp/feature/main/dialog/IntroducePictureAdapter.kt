/*
 * Binds each Int drawable resource ID in the list to the pictureImageView of its row through
 * ImageLoader.loadResource; a null holder passes a null view.
 */
package com.dalribex.mebikeapp.feature.main.dialog

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.imageloader.ImageLoader

class IntroducePictureAdapter(context: Context, mData: ArrayList<Int>) : BaseRecyclerAdapter<Int>(context, mData, R.layout.item_introduce_picture) {
    override fun bindItem(v1: BaseViewHolder?, list: MutableList<Int>, i: Int) {
        ImageLoader.loadResource(list[i], v1?.findView(R.id.pictureImageView))
    }
}
