/*
 * Binds each row of the flattened describe list. Bound rows can be reused, so every row first
 * hides its separator lines and tip icon and sets its text colour to the default, then turns on
 * only what the item asks for. Separators depend on the lineFlag the presenter gives each item, so
 * the rows must arrive in group order. A tap on the tip icon opens JoinDetailsTisDialog through
 * the supplied FragmentManager, with the item's pop fields as arguments.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse

/**
 * fragmentManager is kept only so the tip dialog can be shown from a row's click listener.
 */
class JoinDetailsAdapter(val fragmentManager: FragmentManager,mContext: Context, mData: List<JoinOrderDetailsResponse.DataBean.DescribeListBean>, layoutId: Int) : BaseRecyclerAdapter<JoinOrderDetailsResponse.DataBean.DescribeListBean>(mContext, mData, layoutId) {

  private val context: Context = mContext

  override fun bindItem(holder: BaseViewHolder?, list: MutableList<JoinOrderDetailsResponse.DataBean.DescribeListBean>?,
      i: Int) {
    list?.let {
      val describeListBean: JoinOrderDetailsResponse.DataBean.DescribeListBean = list[i] ?: return
      // Hide the separators first because a reused row may still show them from an earlier item.
      holder?.setVisible(R.id.lineImageView, false)
      holder?.setVisible(R.id.bottomImageView, false)
      // separators are shown where an item starts a new group
      if (i != 0 && describeListBean.lineFlag != list[i - 1].lineFlag) {
        // For example, with lineFlags 0, 0, 1, only the row at index 2 shows both lines, and row 0
        // never does.
        holder?.setVisible(R.id.lineImageView, true)
        holder?.setVisible(R.id.bottomImageView, true)
      }
      val tipsImageView: ImageView? = holder?.findView(R.id.tipsImageView)
      // This is reset the same way, so the icon appears only when popFlag is exactly 1.
      holder?.setVisible(R.id.tipsImageView, false)
      if (describeListBean.popFlag == 1) {
        holder?.setVisible(R.id.tipsImageView, true)
      }
      // The secondary colour is the default, and colorFlag 1 replaces it with the focus colour.
      holder?.setTextColor2(R.id.contentTextView, ContextCompat.getColor(context, R.color.text_second_color))
      if (describeListBean.colorFlag == 1) {
        holder?.setTextColor2(R.id.contentTextView, ContextCompat.getColor(context, R.color.focus_text_color))
      }
      holder?.setText2(R.id.titleTextView, describeListBean.name)
      holder?.setText2(R.id.contentTextView, describeListBean.value)
      holder?.setOnClickListener2(R.id.tipsImageView,View.OnClickListener {
        // The icon can be visible and still do nothing when there is no popContent to show.
        if (TextUtils.isEmpty(describeListBean.popContent)) {
          return@OnClickListener
        }
        val joinDetailsTisDialog = JoinDetailsTisDialog()
        val bundle = Bundle()
        bundle.putString("title", describeListBean.popTitle)
        bundle.putString("content", describeListBean.popContent)
        // colorValue is only put in the bundle when it is non-empty, so otherwise the dialog finds
        // no such key.
        if (!TextUtils.isEmpty(describeListBean.colorValue)) {
          bundle.putString("colorValue", describeListBean.colorValue)
        }
        bundle.putInt("popContentAlign", describeListBean.popContentAlign)
        joinDetailsTisDialog.arguments = bundle
        joinDetailsTisDialog.show(fragmentManager, "tipsDialog")
      })
    }
  }

}
