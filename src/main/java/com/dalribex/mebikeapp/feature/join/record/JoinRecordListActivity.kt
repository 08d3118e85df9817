/*
 * Shows a paged, pull-to-refresh list of either income or withdrawal records, chosen by the
 * intentType extra that start() puts on the intent. onCreateContent reads that type and creates
 * the presenter, which attaches itself to this view. It then calls initToolbar, which wires the
 * refresh layout and adapter and starts an automatic refresh. Refresh and load-more gestures call
 * the presenter's loadPage, and its callbacks come back through the JoinRecordView methods here,
 * which fill mData, toggle the no-data and error overlays and end the refresh or load-more
 * animations.
 */
package com.dalribex.mebikeapp.feature.join.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

class JoinRecordListActivity : BaseActivity(), JoinRecordView, OnRefreshListener, OnLoadMoreListener{
    private var intentType = 0 //0为收益明细，1为提现明细
    private var adapter: JoinRecordAdapter? = null
    private var recordPresenter: JoinRecordPresenterImpl? = null
    // Backing list shared with the adapter, which is given this same instance; updateList changes
    // it in place and then notifies the adapter.
    private val mData = ArrayList<JoinRecordResponse.DataBean>()

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }
    private fun initToolbar() {
        refreshLayout.setRefreshHeader(MaterialHeader(this).also { header ->
            header.setShowBezierWave(false)
            header.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color))
        })
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        refreshLayout.setOnRefreshListener(this as OnRefreshListener)
        refreshLayout.setOnLoadMoreListener(this as OnLoadMoreListener)
        setClickThrottle(btPageErrorRefresh, 1)
        setClickThrottle(btTrayAgain, 1)
        adapter = JoinRecordAdapter(this, mData, R.layout.item_earning_detail)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        recyclerview.setHasFixedSize(true)
        // Triggers onRefresh and so the first page request; it relies on recordPresenter already
        // being set, which onCreateContent does before calling this method.
        refreshLayout.autoRefresh()
        adapter?.setItemClickListener(object :BaseCommonAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // Only withdrawal rows open a detail screen, keyed by the row's
                // withdrawApplicationId; taps on income rows do nothing here.
                if (intentType==1){
                    ActivityNavigator.openAdoptRefundResult(this@JoinRecordListActivity,mData[position].withdrawApplicationId.toString(),6)
                }
            }

        })
    }

    /**
     * 0为收益明细，1为提现明细
     */
    override fun getListType(): Int {
        return intentType
    }

    // Hides all three overlays; the presenter calls this right before showEmpty, so an overlay
    // from an earlier load is cleared before the empty check runs.
    override fun showLoading() {
        llNonet.visibility = View.GONE
        llError.visibility = View.GONE
        llNodata.visibility = View.GONE
    }

    override fun hideLoading() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore(false)
    }

    override fun showRetry() {
        refreshLayout.finishLoadMore(true)
    }

    override fun showEmpty() {
        // The no-data overlay appears only when nothing is listed, so an empty or failed later
        // page leaves existing rows visible.
        if ((adapter?.itemCount as Int) <= 0) {
            llNodata.visibility = View.VISIBLE
        }
        refreshLayout.finishLoadMore(true)
    }

    override fun refreshOrder() {
        // Same rule as showEmpty, but for the error overlay.
        if ((adapter?.itemCount as Int) <= 0) {
            llError.visibility = View.VISIBLE
        }
        refreshLayout.finishLoadMore(true)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        val i = v?.id
        if (i == R.id.btPageErrorRefresh || i == R.id.btTrayAgain) {
            refreshLayout.autoRefresh()
        }
    }

    // On refresh the old rows are dropped before appending, so a refresh with a null list leaves
    // the screen empty; on load-more, rows are appended after the existing ones.
    override fun updateList(list: ArrayList<JoinRecordResponse.DataBean>?, refresh: Boolean) {
        if (refresh) {
            mData.clear()
        }
        if (list != null) {
            mData.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        refreshLayout.setBackgroundColor(ContextCompat.getColor(this@JoinRecordListActivity, R.color.background_color))
        recyclerview.setBackgroundColor(ContextCompat.getColor(this@JoinRecordListActivity, R.color.transparent))
        setToolbarBackgroundColor(R.color.title_background_color)
        // Defaults to 0 (income); any value other than 0 or 1 leaves the title unset.
        intentType = intent.getIntExtra("intentType", 0)
        noDataImageView.setBackgroundResource(R.drawable.icon_none_detail)

        if (intentType ==0){
            setTitle(R.string.income_record_title)
        }else  if (intentType ==1){
            setTitle(R.string.withdraw_record_title)
        }
        // The presenter binds itself to this view in its constructor, so attachView runs here.
        recordPresenter = JoinRecordPresenterImpl(this, this)
        initToolbar()
    }

    override fun showOrderMessage(msg: String?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore(true)
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Caps the header animation at 5000 ms in case no callback ends it sooner; the result
        // callbacks call finishRefresh themselves.
        refreshlayout.finishRefresh(5000)
        recordPresenter?.loadPage(true)
    }

    override fun showOrderError(msg: String?) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg)
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        refreshlayout.finishRefresh(5000)
        recordPresenter?.loadPage(false)
    }

    // Called from the presenter's init block, so it runs during the constructor call in
    // onCreateContent.
    override fun attachView(presenter: JoinRecordPresenter) {
        bindPresenter(presenter)
    }

    companion object {
        /**
         * 打开收益/提现记录列表
         *
         * @param activity 当前页面
         * @param intType 0为收益明细，1为提现明细
         */
        fun start(
            activity: Activity,
            intType: Int = 0
        ) {
            // The extra key must match the one read in onCreateContent.
            val intent = Intent()
            intent.setClass(activity, JoinRecordListActivity::class.java)
            intent.putExtra("intentType", intType)
            activity.startActivity(intent)
        }
    }
}
