/*
 * Shows one page of invited friends in a pull-to-refresh list. The same fragment serves more than
 * one invitation type, chosen by its "type" argument. initData reads the type and creates the
 * presenter, and initData3 builds the list, adapter and row divider. Refresh and load-more
 * requests go to the presenter, and results come back through showFriendList. The friends list is
 * shared with the adapter, so showFriendList changes it in place and then notifies the adapter.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InvitationFriendFragment : BaseRefreshFragment<InvitationFriendPresenter, InvitationFriendView>(), InvitationFriendView {

    /**
     * Holds 1 until initData reads the argument, and getType reports whatever value it holds.
     */
    private var type = 1

    override fun getType() = type

    private var presenter: InvitationFriendPresenter? = null
    private var adapter: InvitationFriendAdapter? = null
    private val friends = ArrayList<JoinInvitationFriendResponse.DataBean>()

    /**
     * view!! throws if this is read before the fragment's view exists or after it has been
     * destroyed.
     */
    private val recyclerview: RecyclerView
        get() = view!!.findViewById(com.dalribex.mebikeapp.R.id.recyclerview)!!

    private val refreshLayout: SmartRefreshLayout
        get() = view!!.findViewById(com.dalribex.mebikeapp.R.id.refreshLayout)!!

    override fun initData() {
        super.initData()
        val arguments = bundleArgs
        // Bundle.getInt returns 0 when the key is missing. The hosting activity sets 1 or 2.
        type = arguments.getInt("type")

        presenter = InvitationFriendPresenterImpl(activity!!, this)
    }


    @Suppress("UNCHECKED_CAST")
    override fun dispatchLoadToChildren() = adapter as BaseCommonAdapter<Any?>

    override fun attachView(presenter: InvitationFriendPresenter?) {

    }

    override fun initData3() {
        adapter = InvitationFriendAdapter(context!!, friends)
        recyclerview.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.adapter = adapter
        recyclerview.addItemDecoration(DividerItemDecoration(context!!, 1, DensityUtils.dp2px(context, 10f), R.color.background_color))
    }

    override fun refreshData() {
        presenter?.loadFriends()
    }

    override fun loadMoreData() {
        presenter?.onRefresh()
    }

    override fun showFriendList(list: ArrayList<JoinInvitationFriendResponse.DataBean>?, isRefresh: Boolean) {
        if (isRefresh)
            friends.clear()
        // A null or empty page adds nothing. On a refresh the list has already been cleared, so
        // the adapter then shows no rows.
        if (!CollectionUtils.isEmpty(list) && list != null) {
            friends.addAll(list)
        }

        adapter?.notifyDataSetChanged()
    }

    override fun isParentHidden() = "尚未邀请好友"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FACTORY {
        /**
         * Each call returns a new fragment with no arguments. The caller must set "type" before
         * the fragment's initData runs.
         */
        fun newInstance() = InvitationFriendFragment()
    }
}
