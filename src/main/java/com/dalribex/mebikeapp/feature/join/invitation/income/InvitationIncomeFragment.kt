/*
 * Shows one list of invitation income records. The list is filtered by a type taken from the
 * fragment arguments, and a presenter loads it in pages. initData reads the type and creates the
 * presenter, and initData3 builds the adapter and RecyclerView over dataList. Presenter callbacks
 * then call setData to replace or extend dataList, followed by notifyDataSetChanged. refreshData
 * asks the presenter for the next page, and loadMoreData restarts from page 1.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

class InvitationIncomeFragment : BaseRefreshFragment<InvitationIncomePresenter, InvitationIncomeView>(), InvitationIncomeView {

    // The default is 1. initData replaces it with the "type" argument, and the presenter reads it
    // again on every request.
    override var type: Int = 1

    private var presenter: InvitationIncomePresenter? = null

    companion object {
        fun create(): InvitationIncomeFragment {
            return InvitationIncomeFragment()
        }
    }

    // This is left empty because the presenter is created directly in initData.
    override fun attachView(presenter: InvitationIncomePresenter?) {
    }

    override fun isParentHidden(): CharSequence {
        // This is the fixed text for this screen, saying there are no invitation rewards yet.
        return "暂无邀请奖励"
    }

    override fun initData() {
        super.initData()
        // Bundle.getInt gives 0 if the "type" key is absent. The activity sets it to 1 or 2.
        type = bundleArgs.getInt("type")
        // Until this line runs, presenter is null, and the safe calls in refreshData and
        // loadMoreData do nothing.
        presenter = InvitationIncomePresenterImpl(activity!!, this)

    }

    override fun dispatchLoadToChildren(): BaseRecyclerAdapter<Any?> = adapter as BaseRecyclerAdapter<Any?>

    private var adapter: InvitationIncomeAdapter? = null

    // The adapter in initData3 receives this same list object. setData changes this list and then
    // notifies the adapter.
    private val dataList: ArrayList<JoinInvitationIncomeResponse.DataBean> = ArrayList()

    override fun initData3() {
        adapter = InvitationIncomeAdapter(context!!, dataList)
        recyclerview.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.adapter = adapter
        // Adds a 10dp gap between rows, drawn in the background color so it blends with the list.
        recyclerview.addItemDecoration(DividerItemDecoration(context!!, 1, DensityUtils.dp2px(context, 10f), R.color.background_color))
    }

    override fun refreshData() {
        presenter?.loadMore()
    }

    override fun loadMoreData() {
        presenter?.onRefresh()
    }

    override fun setData(list: ArrayList<JoinInvitationIncomeResponse.DataBean>?, refresh: Boolean) {
        // A refresh clears the old rows first, and a load-more keeps them and appends.
        if (refresh) {
            dataList.clear()
        }
        if (!CollectionUtils.isEmpty(list) && list != null) {
            dataList.addAll(list)
        }
        // The adapter is notified even when nothing was added, so a refresh that returns an empty
        // list leaves the list blank.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
