/*
 * Binds the items of one tag group to recycler rows. Each row shows a title and an icon. It also
 * shows a tag label, but only when colorText has content. A null list binds nothing.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse

class TagAdapter(mContext: Context, list: ArrayList<UseBikeResponse.DataBean.TagListBean.ItemListBean>, layoutId: Int
) : BaseRecyclerAdapter<UseBikeResponse.DataBean.TagListBean.ItemListBean>(mContext, list, layoutId) {

    private var context: Context = mContext
    override fun bindItem(holder: BaseViewHolder?, list: List<UseBikeResponse.DataBean.TagListBean.ItemListBean>?, position: Int) {
        list?: return
        val item = list[position]
        item?.let {
            holder?.setText2(R.id.itemTitleTv,it.title)
            holder?.loadImageUrl(R.id.itemImageIv,it.icon)

            val text = it.colorText
            // Visibility is set in both branches because rows are recycled. Without the hide
            // branch, a row could keep a visible tag from an item it showed earlier.
            if (text.isNullOrEmpty()){
                holder?.setVisible(R.id.itemTagTv,false)
            }else{
                holder?.setVisible(R.id.itemTagTv,true)
                holder?.setText2(R.id.itemTagTv,it.colorText)
            }
        }

    }

}
