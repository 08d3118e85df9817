/*
 * Binds one step of the progress list shown by SendProgressActivity as a row with connector lines
 * above and below. Position decides which lines show, and isLightup decides the colors and the
 * light marker. Each of key2 to key4 fills one text view or hides it when empty. Visibility and
 * colors are set on both sides of each branch, so a recycled row does not keep them from its
 * previous item.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.content.Context
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class ProgressAdapter(context: Context, list: ArrayList<SendProgressResponse.DataBean.ProcessesBean>, layoutResId: Int) : BaseRecyclerAdapter<SendProgressResponse.DataBean.ProcessesBean>(context, list, layoutResId) {
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<SendProgressResponse.DataBean.ProcessesBean>?, position: Int) {
        // A null list or item leaves the row unbound.
        val bean = list?.get(position) ?: return;
        if (position == 0) {
            holder?.setVisible(R.id.sendProgressTopLineIv, false)
        } else {
            holder?.setVisible(R.id.sendProgressTopLineIv, true)
        }
        // Example: with a single item, position 0 is also the last, so both connector lines are
        // hidden.
        if (position == list.size - 1) {
            holder?.setVisible(R.id.sendProgressBottomLineIv, false)
        } else {
            holder?.setVisible(R.id.sendProgressBottomLineIv, true)
        }
        // Only the value 1 counts as lit. Lit rows use main_color lines and text_first_color for
        // the title; anything else uses line_color and text_third_color.
        if (bean.isLightup == 1) {
            holder?.setVisible(R.id.sendProgressLightIv, true)
            holder?.setBackgroundResource2(R.id.sendProgressBottomLineIv, R.color.main_color)
            holder?.setBackgroundResource2(R.id.sendProgressTopLineIv, R.color.main_color)
            holder?.setTextColor2(R.id.sendProgressTitleTv, ResourceUtils.getColor(R.color.text_first_color))
        } else {
            holder?.setVisible(R.id.sendProgressLightIv, false)
            holder?.setBackgroundResource2(R.id.sendProgressBottomLineIv, R.color.line_color)
            holder?.setBackgroundResource2(R.id.sendProgressTopLineIv, R.color.line_color)
            holder?.setTextColor2(R.id.sendProgressTitleTv, ResourceUtils.getColor(R.color.text_third_color))
        }
        // An empty key1 leaves the title text as it was; only key2 to key4 hide their view.
        if (!TextUtils.isEmpty(bean.key1)) {
            holder?.setText2(R.id.sendProgressTitleTv, bean.key1)
        }

        if (TextUtils.isEmpty(bean.key2)) {
            holder?.setVisible(R.id.sendProgressNameTv, false)
        } else {
            holder?.setVisible(R.id.sendProgressNameTv, true)
            holder?.setText2(R.id.sendProgressNameTv, bean.key2)
        }

        if (TextUtils.isEmpty(bean.key3)) {
            holder?.setVisible(R.id.sendProgressDescTitleTv, false)
        } else {
            holder?.setVisible(R.id.sendProgressDescTitleTv, true)
            holder?.setText2(R.id.sendProgressDescTitleTv, bean.key3)
        }

        if (TextUtils.isEmpty(bean.key4)) {
            holder?.setVisible(R.id.sendProgressDescTv, false)
        } else {
            holder?.setVisible(R.id.sendProgressDescTv, true)
            holder?.setText2(R.id.sendProgressDescTv, bean.key4)
        }
    }
}
