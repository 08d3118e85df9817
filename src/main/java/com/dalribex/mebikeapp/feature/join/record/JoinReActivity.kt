/*
 * Plugs the record presenter and view types into the refresh-activity base, handing it this
 * screen's adapter from initToolbar and leaving title, data loading, refresh and load-more empty.
 */
package com.dalribex.mebikeapp.feature.join.record

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity

class JoinReActivity : BaseRefreshActivity<JoinRecordPresenter, JoinRecordView>() {
    override fun initToolbar(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun initData2() {

    }

    override fun getPageTitle(): String {
        return ""
    }
    private var adapter: JoinRecordAdapter? =null


    override fun refreshData() {
    }

    override fun loadMoreData() {
    }
}
