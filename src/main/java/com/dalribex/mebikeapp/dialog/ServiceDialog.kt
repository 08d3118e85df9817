/*
 * A bottom, full-width dialog that lists customer service actions in a RecyclerView. The three
 * item labels are built when the fragment is created, and the first one embeds the service phone
 * number read from PrefsHelper. initViews sets the title, attaches the adapter, the layout manager
 * and a 1 dp divider, then registers a click listener that dismisses the dialog and acts on the
 * tapped position.
 */
package com.dalribex.mebikeapp.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.PrefsHelper
import com.dalribex.mebikeapp.feature.personal.company.usebike.TextItemAdapter
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CustomerServiceHelper
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration

class ServiceDialog : BaseCompatDialogFragment() {
    private var adapter: TextItemAdapter? = null

    /**
     * Order matters because onItemClick maps position 0 to dialing and 1 to the online service
     * helper. Position 2, the last label, only dismisses the dialog, since no branch handles it.
     */
    private var items: ArrayList<String> = arrayListOf("呼叫 ${PrefsHelper.getString2("servicePhone")}","在线人工客服", "取消")

    override fun initViews() {
        requireView().findViewById<TextView>(R.id.moreSettingTopTv).text =
            this.getString(R.string.text_service)
        setDialogAtBottom()
        // Without an attached activity no adapter is created, so adapter stays null and the safe
        // call below skips the listener registration.
        activity?.let {
            adapter = TextItemAdapter(it, items, R.layout.item_use_bike_moresetting)
            requireView().findViewById<RecyclerView>(R.id.moreSettingRv).layoutManager =
                LinearLayoutManager(it)
            requireView().findViewById<RecyclerView>(R.id.moreSettingRv).addItemDecoration(
                DividerItemDecoration(
                    it,
                    1,
                    DensityUtils.dpToPx(it, 1.0f),
                    R.color.line_color
                )
            )
            requireView().findViewById<RecyclerView>(R.id.moreSettingRv).adapter = adapter
        }

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                dismiss()
                activity?.let {
                    when (position) {
                        0 -> {
                            // The number is read again here rather than taken from the label, so a
                            // value changed after the dialog was created is the one dialed.
                            ActivityNavigator.dialPhone(activity!!,PrefsHelper.getString2("servicePhone") )
                        }
                        1 -> {
                            CustomerServiceHelper(activity!!).show()
                        }
                    }
                }
            }
        })
    }

    override fun getLayoutResId(): Int =
        R.layout.dialog_use_bike_moresetting

    override fun getDialogWidth(): Int {
        val width = AppState.getScreenSize()[0]
        return width
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    companion object {
        fun show(fragmentManager: FragmentManager): ServiceDialog {
            val dialog = ServiceDialog()
            dialog.show(fragmentManager, "ServiceDialog")
            return dialog
        }
    }
}
