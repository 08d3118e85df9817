/*
 * Shows a bottom dialog listing the operations from a recharge-complete result passed in its
 * arguments. initViews reads that result, fills the title and wires the list. Tapping a row passes
 * that operation's buttonTag, as an Int, to itemClickListener and then closes the dialog. The
 * cancel button only closes it.
 */
package com.dalribex.mebikeapp.feature.personal.company.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse

class CompleteRechargeDialog : BaseCompatDialogFragment() {
    private var contentBean: RechargeCompleteResponse.DataBean? = null
    private var adapter: CompleteRechargeAdapter? = null

    /**
     * Set by the caller before a row is tapped; while it is null, a tap just dismisses the dialog.
     */
    var itemClickListener: ((Int) -> Unit)? = null

    class OperationClickListener(private val list: java.util.ArrayList<RechargeCompleteResponse.DataBean.OperationsBean>, private val dialog: CompleteRechargeDialog) : BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int) {
            // The callback is invoked before dismiss is requested.
            dialog.itemClickListener?.invoke(list[position].buttonTag.toInt())
            dialog.dismiss()
        }
    }

    override fun initViews() {
        setDialogAtBottom()
        // Arguments must hold the serializable result under the key contentBean; a value of any
        // other type there fails the cast.
        val args = dialogArguments
        if (args != null) {
            val bean = args.getSerializable("contentBean")
            contentBean = bean as RechargeCompleteResponse.DataBean
        }
        if (activity == null)
            return
        // The cancel button is wired before the early returns, so it works even when no bean or
        // operations arrived.
        setClickThrottle(requireView().findViewById<TextView>(R.id.cancleButtonTv), 1)
        contentBean ?: return
        requireView().findViewById<TextView>(R.id.topTitleTv).setText(contentBean!!.knowTitle)
        val operations = contentBean!!.operations
        // Without operations the title stays filled, but the list gets no adapter.
        operations ?: return
        requireView().findViewById<RecyclerView>(R.id.rechargeCompleteRv).layoutManager = LinearLayoutManager(context)
        adapter = CompleteRechargeAdapter(activity ?: throw NullPointerException(), contentBean!!.knowTitle, operations, R.layout.item_complete_recharge)
        requireView().findViewById<RecyclerView>(R.id.rechargeCompleteRv).adapter = adapter
        adapter?.setItemClickListener(CompleteRechargeDialog.OperationClickListener(operations, this))
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_recharge_complete
    }

    override fun onViewClick(view: View?) {
        when (view) {
            requireView().findViewById<TextView>(R.id.cancleButtonTv) -> {
                dismiss()
            }
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The first entry of AppState.screenSize sets the dialog's width.
     */
    override fun getDialogWidth(): Int {
        return AppState.screenSize[0]
    }

    companion object {
    }

}
