/*
 * Screen that shows the battery-change progress list. It reads the battery id and type from its
 * intent, builds the presenter and the adapter, and then asks the presenter to load. The presenter
 * calls back into showChangeList, which refills the list the adapter already holds.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.changbattery

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean
import kotlinx.android.synthetic.main.activity_change_battery_progress.*

/**
 * 更换电池进度界面
 */
class ChangeBatteryProgressAct : BaseActivity(), ChangeBatteryView {

    private var presenter: ChangeBatteryPresenter? = null
    // The adapter shares this list by reference; showChangeList edits it in place instead of
    // replacing it, so the adapter keeps seeing the same list.
    private val changeList = ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>()
    private var batteryType = 0
    private var batteryId = 0L
    private var adapter: BatteryProgressAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_battery_progress
    }

    override fun attachView(presenter: ChangeBatteryPresenter?) {
        addLifecycle(presenter)
    }

    override fun showChangeList(list: ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>?) {
        list?.let {
            changeList.clear()
            changeList.addAll(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getBatteryId(): Long {
        return batteryId
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Both extras default to 0 when absent; getBatteryId hands the id to the presenter.
        batteryId = intent.getLongExtra("batteryId", 0)
        batteryType = intent.getIntExtra("batteryType", 0)
        initProgressList()
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    private fun initProgressList() {
        // The presenter's constructor calls attachView, which adds the presenter to this screen's
        // lifecycles.
        presenter = ChangeBatteryPresenterImpl(this, this)
        adapter = BatteryProgressAdapter(this, changeList, R.layout.adapter_order_progress)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Only types 1 and 3 set a title; any other value keeps the default one.
        when (batteryType) {
            1 -> {
                setTitle("")
            }
            3 -> {
                setTitle("")
            }
        }
        // The request runs last, after the adapter is attached, so the result has a list to land
        // in.
        presenter?.requestBatteryProgress()
    }

    companion object {

    }
}
