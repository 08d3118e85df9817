/*
 * Bottom-anchored dialog that lists the bikes passed in through its arguments and reports which
 * one was tapped. newInstance stores the list under "data" and shows the dialog at once. initViews
 * then copies the list into bikeList, builds the adapter, and on an item click sends the position
 * to the callback registered with setDialogCallback before dismissing.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import kotlinx.android.synthetic.main.dialog_change_bike.*

/**
 * 功能描述： 换车dialog
 */
class ChangeBikeDialog : BaseCompatDialogFragment() {
    private val bikeList = arrayListOf<PersonalBikeResponse.DataBean>()
    private var adapter: PersonalBikeAdapter? = null
    private var dialogCallback: BaseListener? = null
    override fun getThemeStyle(): Int {
        return  R.style.BottomAnimateDialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_change_bike
    }

    override fun initViews() {
        arguments?.getParcelableArrayList<PersonalBikeResponse.DataBean>("data")?.let {
            bikeList.addAll(it)
        }
        setDialogAtBottom()
        // The adapter is created only while attached to an activity; otherwise it stays null and
        // the RecyclerView gets no adapter.
        activity?.let {
            adapter = PersonalBikeAdapter(it, bikeList, R.layout.item_use_bike_change)
        }
        bikeRecyclerView.layoutManager = LinearLayoutManager(activity)
        bikeRecyclerView.adapter = adapter
        // Only the clicked position, as a string, is passed on, so the receiver must map it back
        // to the list it supplied. With no callback set, a click just dismisses.
        adapter?.setItemClickListener { view, position ->
            dialogCallback?.handleText(position.toString())
            dismiss()
        }
    }

    fun setDialogCallback(dialogCallback: BaseListener) {
        this.dialogCallback = dialogCallback
    }

    companion object {
        fun newInstance(fragmentManager: FragmentManager,mData: ArrayList<PersonalBikeResponse.DataBean>): ChangeBikeDialog {
            val bundle = Bundle()
            val dialog = ChangeBikeDialog()
            bundle.putParcelableArrayList("data", mData)
            dialog.arguments = bundle
            // show() commits the transaction asynchronously, so callers can still call
            // setDialogCallback on the returned instance before any item can be tapped.
            dialog.show(fragmentManager, "dialog")
            return dialog
        }
    }


    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
