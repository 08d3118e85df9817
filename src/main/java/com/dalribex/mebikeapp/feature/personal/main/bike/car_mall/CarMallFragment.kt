/*
 * Shows the bike mall list on a refreshable page. initData sets up the toolbar and title, creates
 * CarMallPresenter2, and shows either the scan button or the back button depending on
 * ResourceUtils.isEnabledFlag(). initData3 builds CarMallAdapter over the carMalls list, attaches
 * it to the recycler view, turns off load-more and starts an automatic refresh. loadMoreData asks
 * the presenter to refresh, and the results come back through showCarMalls. carMalls is the same
 * list the adapter reads, so changing it and then calling notifyDataSetChanged is how the screen
 * updates.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.main.CarMallResponse
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import kotlinx.android.synthetic.main.fragment_car_mall.*

class CarMallFragment : BaseRefreshFragment<CarMallPresenter, CarMallView>(), CarMallView {

    // Holds the CarMallPresenter2 created in initData; loadMoreData calls its onRefresh.
    private var rentTimeAdapter: CarMallPresenter2? = null
    private var carMallAdapter: CarMallAdapter? = null
    // This instance is given to CarMallAdapter, so showCarMalls must change it in place and never
    // replace it.
    private val carMalls = ArrayList<CarMallResponse.DataBean>()

    override fun onShow() {
        super.onShow()
        // Switches the status bar to light mode every time the page is shown, not only on the
        // first show.
        StatusBarUtils.setLightMode(activity, true)
    }

    override fun initData() {
        refreshToolBar?.visibility = View.VISIBLE
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        refreshToolBar?.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        refreshTitleTv?.text = "车商城"
        rentTimeAdapter = CarMallPresenter2(activity as Activity, this)
        // The scan listener is set in both cases; only its visibility decides whether it can be
        // tapped.
        setThrottledClickListener(scanCarMallIv, 1)
        // Exactly one of scan and back is visible, and the back listener is attached only in the
        // else branch.
        if (ResourceUtils.isEnabledFlag()) {
            scanCarMallIv?.visibility = View.VISIBLE
            backButton?.visibility = View.GONE
        } else {
            scanCarMallIv?.visibility = View.GONE
            backButton?.visibility = View.VISIBLE
            setThrottledClickListener(backButton, 1)
        }
        super.initData()
    }

    override fun dispatchVisibleToChildren(): Int {
        return R.mipmap.pic_card_nodata
    }

    // Must not run before initData3 creates the adapter, because a null carMallAdapter fails this
    // non-null cast.
    override fun dispatchLoadToChildren(): BaseCommonAdapter<Any?> {
        return carMallAdapter as BaseCommonAdapter<Any?>
    }


    override fun initData3() {

        // If the fragment has no activity, none of the list setup below happens.
        activity?.let {
            // The empty-state image is fixed at 40 dp square before its drawable is loaded.
            noDataImageView.layoutParams.width = ResourceUtils.dpToPx(40f)
            noDataImageView.layoutParams.height = ResourceUtils.dpToPx(40f)
            ImageLoader.loadResourceImage(dispatchVisibleToChildren(), noDataImageView)


            carMallAdapter = CarMallAdapter(activity!!, carMalls)
            recyclerview.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.background_color))
            refreshLayout.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.background_color))
            recyclerview.layoutManager = LinearLayoutManager(activity)
            recyclerview.adapter = carMallAdapter
            refreshLayout.setEnableLoadMore(false)
            carMallAdapter?.setItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {

                }
            })
            // Runs only after the adapter is attached, so the first results have a list to appear
            // in.
            refreshLayout.autoRefresh()

        }

    }

    override fun loadMoreData() {
        // Loading goes through the presenter's onRefresh, and its results come back in
        // showCarMalls.
        rentTimeAdapter?.onRefresh()
    }

    override fun onViewClick(view: View?) {
        super.onViewClick(view)
        if (view == scanCarMallIv)
            // The scan screen opens with argument 1.
            ActivityNavigator.openScan(activity, 1)
        if (view == backButton) {
            activity?.finish()
        }
    }

    override fun refreshData() {
    }

    override fun showCarMalls(list: ArrayList<CarMallResponse.DataBean>?, isRefresh: Boolean) {
        if (list != null) {
            // A page shorter than 20 items passes true to refreshLayout.finishLoadMore. For example,
            // 12 items trigger it and 20 do not. A null list skips the check.
            if (list.size < 20) {
                refreshLayout?.finishLoadMore(true)
            }
        }
        // With isRefresh true the new page replaces the list; otherwise it is appended. For
        // example, 5 shown items plus 3 new ones give 3 after a refresh and 8 after an append.
        if (isRefresh) {
            carMalls.clear()
        }

        // A null or empty list adds nothing, so an empty refresh leaves the screen empty.
        if (!CollectionUtils.isEmpty(list)) {
            list?.let { carMalls.addAll(it) }
        }
        // Runs in every case, including when nothing was added.
        carMallAdapter?.notifyDataSetChanged()
    }

    override fun isParentHidden(): CharSequence {
        return "暂无"
    }


    override fun setPresenter(presenter: CarMallPresenter?) {

    }

    override fun attachView(presenter: CarMallPresenter?) {
    }

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
