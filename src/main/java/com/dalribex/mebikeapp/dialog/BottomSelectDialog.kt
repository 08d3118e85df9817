/*
 * Shows a bottom-anchored, full-width list of strings and reports the tapped position through
 * listener. Callers put the list under DATA and the heading under TITLE in the dialog arguments;
 * initViews reads them, builds the RecyclerView with a divider, and installs the click handler.
 */
package com.dalribex.mebikeapp.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.feature.personal.company.usebike.TextItemAdapter
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration

class BottomSelectDialog : BaseCompatDialogFragment() {

    private var adapter: TextItemAdapter? = null

    private var dataList: ArrayList<String> = ArrayList()

    override fun getLayoutResId(): Int  = R.layout.dialog_use_bike_moresetting

    override fun initViews() {
        // DATA must be present; a missing list throws a NullPointerException here.
        dataList = dialogArguments.getStringArrayList(DATA)!!

        requireView().findViewById<TextView>(R.id.moreSettingTopTv).text = dialogArguments.getString(TITLE)

        setDialogAtBottom()

        val activity = activity
        // Without an activity no adapter is made, so the RecyclerView gets no adapter and the
        // adapter?. call below does nothing.
        if (activity != null) {
            adapter = TextItemAdapter(activity, dataList, R.layout.item_use_bike_moresetting)
            requireView().findViewById<RecyclerView>(R.id.moreSettingRv).layoutManager = LinearLayoutManager(activity)
            val dividerSize = DensityUtils.dp2px(activity, 1f)
            requireView().findViewById<RecyclerView>(R.id.moreSettingRv).addItemDecoration(DividerItemDecoration(activity, 1,
                dividerSize, R.color.line_color))
            requireView().findViewById<RecyclerView>(R.id.moreSettingRv).adapter = adapter
        }

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                // Dismisses first, then passes the clicked position to handleData only if the
                // dialog is still attached to an activity; listener may be null.
                dismiss()
                if (this@BottomSelectDialog.activity != null) {
                    val d = listener
                    d?.handleData(i)
                }
            }
        })
    }

    override fun getDialogWidth(): Int {
        // Full screen width, taken from entry 0 of AppState.getScreenSize().
        return AppState.getScreenSize()[0]
    }

    var listener: BaseListener? = null

    companion object {
        const val DATA = "data"
        const val TITLE = "title"
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
