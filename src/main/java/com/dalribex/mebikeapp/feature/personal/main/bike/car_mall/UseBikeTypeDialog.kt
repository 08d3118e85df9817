/*
 * A bottom dialog that lists use-type entries passed in its arguments under "list". initViews
 * copies those entries into useBikeTypes, aligns the dialog to the bottom and builds a
 * CarMallAdapter2 list. Tapping an entry opens a web page with that entry's herfTitle and herfUrl,
 * then closes the dialog.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.main.CarMallResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.dialog_use_bike_type.*

class UseBikeTypeDialog : BaseCompatDialogFragment() {

    private var useTypeAdapter: CarMallAdapter2? = null


    // The adapter reads this same list, so it is filled in place and never replaced.
    private var useBikeTypes = ArrayList<CarMallResponse.DataBean.UseListBean>()
    override fun initViews() {
        dialogArguments?.let {

            // The "list" argument must hold an ArrayList of UseListBean; if the key is missing,
            // the non-null cast below fails.
            var list = it.getSerializable("list")
            var useTypes: ArrayList<CarMallResponse.DataBean.UseListBean> = list as ArrayList<CarMallResponse.DataBean.UseListBean>
            // An empty list leaves useBikeTypes unchanged.
            if (!useTypes.isNullOrEmpty()) {
                useBikeTypes.clear()
                useBikeTypes.addAll(useTypes)
            }

        }

        setDialogAtBottom()

        activity?.let {
            // The adapter is created only when an activity is present; without one, the listener
            // call below is skipped by the safe call.
            useTypeAdapter = CarMallAdapter2(it, useBikeTypes, R.layout.item_dialog_car_mall)
            carMallDialogRv.layoutManager = LinearLayoutManager(it)
            carMallDialogRv.adapter = useTypeAdapter

        }

        useTypeAdapter?.setItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // position indexes useBikeTypes, the same list the adapter shows, so the row
                // tapped and the entry opened always match.
                ActivityNavigator.openWebPage(activity, useBikeTypes[position].herfTitle,useBikeTypes[position].herfUrl)
                dismiss()
            }

        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_use_bike_type
    }

    override fun getDialogWidth(): Int {
        // Uses the first entry of AppState.getScreenSize() as the dialog width.
        return AppState.getScreenSize()[0]
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
