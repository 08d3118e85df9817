/*
 * Shows one tab of the relative list. It reads its type from the fragment arguments, builds a
 * RelativeListFragmentPresenter, and lists the returned entries in a RecyclerView inside a
 * SmartRefreshLayout with load-more turned off. Both loadMoreData and refreshData2 call the
 * presenter's onRefresh, which always reloads from the first page. The presenter answers through
 * showRelativeList and the base-class state methods. Tapping an entry opens RelativeDetailActivity
 * with this tab's type and that entry's id.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse.DataBean
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail.RelativeDetailActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RelativeListFragment : BaseRefreshFragment<RelativeListFragmentView, RelativeListDataView>(), RelativeListDataView {


    /**
     * Empty-state text chosen by type: type 0 gets the first message, and any other type gets the
     * second.
     */
    override fun isParentHidden(): CharSequence {
        if (type == 0) {
            return "暂无亲友号,赶快添加一个吧,为爱买单~"
        } else {
            return "对方添加我为亲友号\n我骑车，对方买单~"
        }
    }

    override fun attachView(view: RelativeListFragmentView?) {

    }

    private var presenter: RelativeListFragmentPresenter? = null
    private var adapter: RelativeListAdapter? = null
    var type = 0
        private set
    private val mData = ArrayList<DataBean>()

    override fun initData() {
        presenter = RelativeListFragmentPresenter(activity!!, this)
        val data = arguments
        // Without arguments, type stays 0 and the fragment behaves as the first tab.
        if (data != null) {
            type = data.getInt("type")
        }
        super.initData()
    }

    override fun initData3() {
        if (context != null) {
            // The empty-state image is sized to 80 by 84 dp, and the drawable it loads comes from
            // dispatchVisibleToChildren.
            requireView().findViewById<ImageView>(R.id.noDataImageView).layoutParams.width = ResourceUtils.dpToPx(80.0f)
            requireView().findViewById<ImageView>(R.id.noDataImageView).layoutParams.height = ResourceUtils.dpToPx(84.0f)
            ImageLoader.load(dispatchVisibleToChildren(), requireView().findViewById<ImageView>(R.id.noDataImageView))
            adapter = RelativeListAdapter(context!!, mData)
            requireView().findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
            requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

            // The position indexes mData, which is the same list the adapter was built on.
            adapter?.setItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
                override fun onItemClick(holder: View?, position: Int) {
                    activity?.let {
                        RelativeDetailActivity.start(type, mData[position].id, it)
                    }
                }

            })
        }
    }


    /**
     * Load-more also reloads from page 1, so it replaces the list rather than appending to it.
     */
    override fun loadMoreData() {
        presenter?.onRefresh()
    }
    fun refreshData2(){
        presenter?.onRefresh()
    }

    override fun refreshData() {

    }

    override fun type(): Int {
        return type
    }

    override fun showRelativeList(list: ArrayList<DataBean>?, isRefresh: Boolean) {
        // A list shorter than 20 entries ends load-more; for example, 5 entries call
        // finishLoadMore(true), while 20 or a null list do not.
        if (list != null && list.size < 20) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        }
        // A refresh replaces the current entries; otherwise the new entries are appended.
        if (isRefresh) {
            mData.clear()
        }
        // A null or empty list leaves mData unchanged, but the adapter is still notified.
        if (!CollectionUtils.isEmpty(list) && list != null) {
            mData.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun dispatchVisibleToChildren(): Int {
        return R.mipmap.icon_nodata_relative
    }

    /**
     * Requires initData3 to have created the adapter first; while it is still null, the cast to a
     * non-null type throws.
     */
    override fun dispatchLoadToChildren(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

}
