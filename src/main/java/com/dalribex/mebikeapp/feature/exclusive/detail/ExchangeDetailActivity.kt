/*
 * Shows a full-screen list of exchange-detail rows in a RecyclerView with refresh and load-more
 * gestures turned off. The toolbar title comes from an int "type" extra that initData stores in
 * exchangeType. The list and the adapter share one dataList instance, so rows come only from items
 * put into that list.
 */
package com.dalribex.mebikeapp.feature.exclusive.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

class ExchangeDetailActivity : BaseActivity(), OnRefreshListener {


    /** 交换换电的 数据 */
    private val dataList: ArrayList<Any> = ArrayList()
    /** 交换换电的 适配器 */
    private val adapter: ExchangeDetailAdapter = ExchangeDetailAdapter(this, dataList, R.layout
            .item_exchange_detail)
    /** 换电类型 0 免费 1 电池紧急 */
    private var exchangeType = 0

    companion object {

    }

    override fun onCreateContent(savedInstanceState: Bundle?) {

        // Both pull gestures are off, so pulling the list does not start a refresh or a load-more.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter

    }

    override fun initData() {
        super.initData()
        val intent = intent
        if (null != intent) {
            // A missing extra falls back to 0, the free-exchange type.
            exchangeType = intent.getIntExtra("type", 0)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {

    }

    override fun getTitleText(): String {
        // Only 0 gives the free title, and every other value gives the emergency title.
        return if (exchangeType == 0) {
            "免费换电"
        } else {
            "紧急换电"
        }
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }
    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }

}
