/*
 * Binds each ListBean of the use-bike settings list into one row. A row shows the title text, an
 * icon loaded from its URL, and a tag label that appears only when colorText has content.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse

/**
 * 用车设置adapter
 */
class UseBikeItemAdapter(mContext: Context, list: ArrayList<UseBikeResponse.DataBean.TagListBean.ItemListBean.ListBean>, layoutRes: Int) : BaseRecyclerAdapter<UseBikeResponse.DataBean.TagListBean.ItemListBean.ListBean>(mContext, list, layoutRes) {
    private var context: Context = mContext

    override fun bindItem(v: BaseViewHolder?, list: List<UseBikeResponse.DataBean.TagListBean.ItemListBean.ListBean>?, i: Int) {
        // A null list stops binding here, leaving the row's views unchanged.
        val bean = list?.get(i) ?: return
        v?.setText2(R.id.itemTitleTv, bean.title)
        v?.loadImageUrl(R.id.itemImageIv, bean.icon)
        // The tag view is hidden for null or empty colorText and made visible again otherwise,
        // since a recycled row may arrive hidden.
        if (bean.colorText.isNullOrEmpty()) {
            v?.setVisible(R.id.itemTagTv, false)
        } else {
            v?.setVisible(R.id.itemTagTv, true)
            v?.setText2(R.id.itemTagTv, bean.colorText)
        }
    }

}
