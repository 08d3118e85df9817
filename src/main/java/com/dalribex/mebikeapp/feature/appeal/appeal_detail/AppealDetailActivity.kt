/*
 * Shows the appeal records of one order as a refreshable list, with a toolbar button that calls
 * customer service. Starter.start passes the order number as the "orderNo" intent extra.
 * onCreateContent reads that extra and builds the presenter, which reads getOrderNo and sends
 * results back through updateList. initData2 sets up the adapter, turns off load-more and starts
 * the first refresh. updateList replaces or extends dataList, the list handed to the adapter.
 * Tapping a photo opens PicShowDialogActivity on that row's urls.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebikeapp.dialog.PicShowDialogActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AppealDetailActivity : BaseRefreshActivity<AppealDetailPresenter, AppealDetailView>(), AppealDetailView {

    /**
     * Created in onCreateContent before super runs. Until then every presenter12?.onRefresh() call
     * does nothing.
     */
    private var presenter12 : AppealDetailPresenterImpl? = null
    private var adapter: AppealDetailAdapter? = null
    private var orderNo: String? = null
    /**
     * Passed to the adapter in initData2. updateList changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val dataList = java.util.ArrayList<AppealDescResponse.DataBean>()

    // Views of the shared refresh layout
    private val recyclerview: RecyclerView
        get() = findViewById(com.dalribex.mebikeapp.R.id.recyclerview)!!

    private val refreshLayout: SmartRefreshLayout
        get() = findViewById(com.dalribex.mebikeapp.R.id.refreshLayout)!!

    override fun getOrderNo(): String? {
        return orderNo
    }

    override fun initToolbar(): BaseRecyclerAdapter<Any?> {
        return adapter as BaseRecyclerAdapter<Any?>
    }

    override fun getRightButtonText(): String {
        return "客服电话"
    }

    override fun setRightButtonClickListener(view: View?) {
        ActivityNavigator.callServicePhone(this)
    }

    /**
     * The adapter must exist before loadData, because updateList only notifies it through a
     * null-safe call.
     */
    override fun initData2() {
        adapter = AppealDetailAdapter(this, dataList)
        recyclerview.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        refreshLayout.setEnableLoadMore(false)
        // position indexes dataList, so the adapter rows must stay in the same order as this list.
        adapter?.photoClickListener = { position, photoIndex ->
            PicShowDialogActivity.start(this@AppealDetailActivity, photoIndex, dataList[position].urls)
        }
        loadData()
    }

    /**
     * Returns the drawable id of the no-data image.
     */
    override fun showPermissionDeniedDialog(): Int {
        return R.mipmap.icon_nodata_relative
    }

    /**
     * Left empty because initData2 turns load-more off on the refresh layout.
     */
    override fun loadMoreData() {

    }

    override fun refreshData() {
        presenter12?.onRefresh()
    }

    override fun getPageTitle(): String {
        return getString(R.string.title_order_detail_appeal)
    }

    fun loadData() {
        presenter12?.onRefresh()
    }

    /**
     * The intent is never null for a started activity, but the check keeps orderNo null if it
     * were.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        val bundle = intent
        if (bundle != null) {
            orderNo = bundle.getStringExtra("orderNo")
        }
        presenter12 = AppealDetailPresenterImpl(this, this)
        super.onCreateContent(savedInstanceState)
    }

    /**
     * A page of fewer than 20 items is treated as the last page. For example, 7 items triggers
     * finishLoadMore(true); a null list does not.
     */
    override fun updateList(dataList: ArrayList<AppealDescResponse.DataBean>?, isRefresh: Boolean) {
        if(dataList != null && dataList.size < 20){
            refreshLayout.finishLoadMore(true)
        }
        // A refresh clears the old rows first, so the new page replaces them instead of being
        // appended.
        if (isRefresh) {
            this.dataList.clear()
        }
        if (!CollectionUtils.isEmpty(dataList) && dataList != null) {
            this.dataList.addAll(dataList)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Opens this screen for one order number. A null activity opens nothing.
     */
    companion object Starter {
        fun start(activity : Activity?, orderNo : String?){
            if (activity != null) {
                val intent = Intent()
                intent.setClass(activity, AppealDetailActivity::class.java)
                intent.putExtra("orderNo", orderNo)
                activity.startActivity(intent)
            }
        }
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

}
