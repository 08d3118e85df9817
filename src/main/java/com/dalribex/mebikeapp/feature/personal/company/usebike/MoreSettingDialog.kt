/*
 * Shows a bottom menu of text options and passes each tap to a lambda the caller assigns.
 * Launcher.show stores type and intentType in the arguments. initViews reads type to choose the
 * default list or the list with bike switching, may put a scan entry first, and binds the rows to
 * a TextItemAdapter. A tap on any row except the last is matched by its exact label to one
 * listener property, and every tap closes the dialog. Listeners are read only when a row is
 * tapped, so callers can set them on the instance that show returns.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.R as AppR
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration

class MoreSettingDialog : BaseCompatDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_use_bike_moresetting
    }

    override fun initViews() {
        // A missing key makes getInt return 0, which selects the default menu. A type other than 0
        // or 1 leaves items as it was.
        type = dialogArguments?.getInt("type") ?: 0
        val intentType = dialogArguments?.getInt("intentType") ?: 0
        if (type == 0) {
            items.clear()
            items.addAll(defaultItems)
        }
        if (type == 1) {
            items.clear()
            items.addAll(switchItems)
        }
        // The scan entry is inserted after the list is chosen, so it is always first. With type 1
        // this gives six rows, and "取消" stays last.
        if (ResourceUtils.isScanEnabled()) {
            items.add(0, "扫码")
        }
        setDialogAtBottom()

        activity?.let {
            // The adapter is created only when an activity is attached. Without one, adapter stays
            // null and the click listener below is never registered.
            adapter = TextItemAdapter(it, items, R.layout.item_use_bike_moresetting)
            requireView().findViewById<RecyclerView>(AppR.id.moreSettingRv).layoutManager = LinearLayoutManager(it)
            // The third argument is 1 dp converted to pixels for the current display.
            requireView().findViewById<RecyclerView>(AppR.id.moreSettingRv).addItemDecoration(
                DividerItemDecoration(
                    it,
                    1,
                    DensityUtils.dp2px(it, 1.0f),
                    R.color.line_color
                )
            )
            requireView().findViewById<RecyclerView>(AppR.id.moreSettingRv).adapter = adapter
        }

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, p: Int) {
                // The last row is the cancel entry, so tapping it only closes the dialog. Labels
                // are matched as exact strings, so renaming an entry in defaultItems or
                // switchItems also needs the matching when branch changed. A listener that is null
                // does nothing.
                if (p != items.size - 1) {
                    when (items[p]) {
                        "扫码" -> scanListener?.invoke()
                        "车辆使用说明" -> usageListener?.invoke()
                        "切换车辆" -> switchBikeListener?.invoke()
                        "车音量调节" -> volumeListener?.invoke()
                        "邀请好友" -> inviteListener?.invoke()
                    }
                }
                // Dismissal runs for every tap, whether or not a label matched or a listener was
                // set.
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //车辆使用说明
    var usageListener: (() -> Unit)? = null
    //音量调节
    var volumeListener: (() -> Unit)? = null
    //邀请好友
    var inviteListener: (() -> Unit)? = null
    //扫码
    var scanListener: (() -> Unit)? = null
    //切换车辆
    var switchBikeListener: (() -> Unit)? = null


    private var adapter: TextItemAdapter? = null

    /**
     * This is the list the adapter shows. initViews fills it, and the click handler indexes into
     * it, so the positions must match the rows on screen.
     */
    private val items: ArrayList<String> = ArrayList()
    private val defaultItems =
        arrayListOf("车辆使用说明", "车音量调节", "邀请好友", "取消")
    private val switchItems =
        arrayListOf("车辆使用说明", "切换车辆", "车音量调节", "邀请好友", "取消")

    //菜单类型 0.默认菜单  1含切换车辆的菜单
    private var type: Int = 0;

    companion object Launcher {
        /**
         * Returns the shown dialog so the caller can assign the listener lambdas afterwards. Every
         * instance uses the fragment tag "dialog".
         */
        fun show(fragmentManager: FragmentManager, type: Int, intentType: Int): MoreSettingDialog {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("intentType", intentType)
            val dialog = MoreSettingDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, "dialog")
            return dialog
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    /**
     * The width is element 0 of the array that AppState.getScreenSize() returns.
     */
    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0]
    }
}
