/*
 * Shows the card list screen and acts as the CardsView that the presenter reports to. initData
 * creates the CardsPresenter. initData3 builds the adapter over mData and sets up the RecyclerView
 * and the refresh layout. showCards later fills mData and tells the adapter. Pull-to-refresh
 * reaches the presenter through loadMoreData, and a long press on a row opens that card's
 * rightDownUrl as a web page. Views are found through findCachedView, whose map is emptied in
 * onDestroyView.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.center.CardListResponse
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.HashMap

class CardsFragment : BaseRefreshFragment<CardsContract, CardsView>(), CardsView {
    private var presenter: CardsPresenter? = null
    private var adapter: CardsAdapter? = null
    /**
     * The same list object is passed to CardsAdapter, so changes made by showCards reach the
     * adapter once notifyDataSetChanged runs.
     */
    private val mData = ArrayList<CardListResponse.DataBean>()

    companion object {}

    override fun attachView(presenter: CardsContract?) {
    }

    override fun refreshData() {
        // The card list comes whole (its request sends no page), so a load-more has nothing further to fetch.
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
    }

    override fun initData() {
        super.initData()

        // activity!! throws if the fragment has no activity yet.
        presenter = CardsPresenter(activity!!, this)

    }

    override fun loadMoreData() {
        // The base class hands pull-to-refresh here: page 1 is reloaded and showCards replaces the list.
        presenter?.onRefresh()
    }

    override fun dispatchLoadToChildren(): BaseCommonAdapter<Any?> {
        // The adapter is only set in initData3; while it is still null, this cast to a non-null
        // type throws.
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun isParentHidden(): CharSequence {
        return "暂无卡片"
    }

    override fun dispatchVisibleToChildren(): Int {
        return R.mipmap.pic_card_nodata
    }

    /**
     * Every lookup here goes through findCachedView, so this needs the fragment's view to exist.
     * Without it, the lookups return null and the casts throw.
     */
    override fun initData3() {
        //无数据图片缩小到40dp
        (findCachedView(R.id.noDataImageView) as ImageView).layoutParams.width = ResourceUtils.dp2px(40f)
        (findCachedView(R.id.noDataImageView) as ImageView).layoutParams.height = ResourceUtils.dp2px(40f)

        ImageLoader.loadImage(dispatchVisibleToChildren(), findCachedView(R.id.noDataImageView) as ImageView)

        adapter = CardsAdapter(context!!, mData)
        (findCachedView(R.id.recyclerview) as RecyclerView).setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        (findCachedView(R.id.recyclerview) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.recyclerview) as RecyclerView).adapter = adapter
        //不允许在上拉加载
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        adapter?.setItemLongClickListener(object : BaseCommonAdapter.OnItemLongClickListener {
            override fun onItemLongClick(view: View?, position: Int) {
                // position indexes mData directly, which works because mData is the adapter's own
                // list.
                ActivityNavigator.openWebPage(activity, "交易记录", mData[position].rightDownUrl)
            }
        })
    }

    /**
     * autoRefresh starts a refresh on the layout; it does not end one.
     */
    fun finishRefreshing() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).autoRefresh()
    }

    override fun showCards(cards: ArrayList<CardListResponse.DataBean>?, refresh: Boolean) {
        // Load-more is turned on only when 20 or more cards arrive. For example, 25 cards enable
        // it, while 5 cards or null disable it.
        if (cards != null && cards.size >= 20) {
            (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(true)
        } else {
            (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        }

        // A refresh replaces the list; otherwise the new cards are appended to it.
        if (refresh) {
            mData.clear()
        }
        // A null or empty result adds nothing, so after a refresh the list ends up empty.
        if (!CollectionUtils.isEmpty(cards) && cards != null) {
            mData.addAll(cards)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views of the destroyed view, so a recreated view is looked up afresh.
        clearCachedViews()
    }

    private var viewCache16: HashMap<Int, View?>? = null

    override fun clearCachedViews() {
        viewCache16?.clear()
    }

    /**
     * Creates the map on first use and caches each id's view. A view that was not found is tried
     * again on the next call, and with no fragment view an uncached id gives null.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache16 == null) viewCache16 = HashMap()
        var cached = viewCache16?.get(id)
        val view = view
        if (cached == null && view != null) {
            cached = view.findViewById(id)
            viewCache16?.put(id, cached)
        }
        return cached
    }


}
