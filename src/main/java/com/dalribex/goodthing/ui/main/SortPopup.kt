/*
 * Shows a drop-down list of sort options under an anchor view as soon as it is constructed, and
 * reports the tapped row's index to a caller-supplied listener. Rows are styled from each item's
 * isSelected flag, and no selection is tracked here. Choosing a row dismisses the popup first and
 * then notifies the item listener.
 */
package com.dalribex.goodthing.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalribex.goodthing.R
import com.dalribex.goodthing.data.bean.GoodthingSortData
import com.velnono.base.adapter.CommonViewHolder
import com.velnono.base.adapter.HeaderFooterAdapter
import com.velnono.base.util.DensityUtil
import com.velnono.base.util.decoration.DividerDecoration

class SortPopup(private val context: Context, private val locationView: View, private val mData: List<GoodthingSortData>) {
    /**
     * Read at click time, so a listener set after construction still receives taps; with a null
     * listener a tap just closes the popup.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null

    private var dismissListener: (() -> Unit)? = null

    fun setItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    private var popupWindow: PopupWindow? = null
    private lateinit var recyclerView: RecyclerView

    /**
     * Order matters: setupRecyclerView reads the lateinit recyclerView that showPopup assigns, so
     * swapping these calls would throw on first access.
     */
    init {
        showPopup()
        setupRecyclerView()
    }

    private fun showPopup() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_recyclerview, null, false)
        // The !! throws at once if the inflated layout has no view with this id.
        recyclerView = contentView.findViewById(R.id.mRecyclerView)!!
        // Full width, height fitted to the content, and focusable; together with outside touches
        // enabled, tapping elsewhere dismisses the popup.
        popupWindow = PopupWindow(
            contentView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.showAsDropDown(locationView)
        // The listener is read when the popup is dismissed, so one set later still fires
        popupWindow?.setOnDismissListener { dismissListener?.invoke() }

    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SortAdapter()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerDecoration(
                context,
                RecyclerView.VERTICAL,
                DensityUtil.dp2px(context, 0.5f),
                R.color.color_eeeeee,
                false
            )
        )
        adapter.setOnItemClickListener { view, position ->
            popupWindow?.dismiss()
            itemClickListener?.invoke(position)
        }
    }

    /**
     * Reads rows from the outer mData and ignores the list argument passed to bindItem.
     */
    private inner class SortAdapter : HeaderFooterAdapter<GoodthingSortData>(context, mData, R.layout.item_popup) {
        override fun bindItem(holder: CommonViewHolder?, strings: List<GoodthingSortData>?, position: Int) {
            context?.apply {
                holder?.apply {
                    setText(R.id.titleTextView, mData[position].title)
                    // Each bind first resets the row to unselected styling, then applies the check
                    // icon and highlight color only for a selected item, so recycled rows don't
                    // keep stale styling.
                    setVisible(R.id.selectImageView, false)
                    setTextColor3(R.id.titleTextView, ContextCompat.getColor(context, R.color.text_second_color))
                    if (mData[position].isSelected) {
                        setVisible(R.id.selectImageView, mData[position].isSelected)
                        setTextColor3(R.id.titleTextView, ContextCompat.getColor(context, R.color.color_E73828))

                    }
                }
            }
        }
    }
}
