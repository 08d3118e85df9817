/*
 * Shows the shop screen: a banner, a product list and two stacked toolbars over a scroll view.
 * initData reads jumpType, chooses between the scan button and the back button, routes click
 * targets to onViewClick, and asks ProductListPresenterImpl to load products. The presenter
 * answers through showProducts, which fills the banner, the list and the invite header. Scrolling
 * fades in the upper toolbar, which passes its touches to the lower one. Pause and resume control
 * whether results are accepted and whether the banner auto-plays.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.shopping.BannerData
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import kotlinx.android.synthetic.main.activity_about_exclusive.*

class AboutExclusiveFragment : BaseFragmentNew(), ProductListView {
    override fun attachView(presenter: ProductListPresenter?) {
        setLifecycleListener(presenter)
    }

    // Set between onPause and onResume; while it is true, showProducts drops any result that
    // arrives.
    private var isPaused = false
    private var headerView: View? = null
    private var inviteImageView: ImageView? = null

    private var presenter: ProductListPresenter? = null
    // Refilled from each response that has banners and then passed to the banner view.
    private val bannerList = ArrayList<BannerData>()

    // The same list object is given to ProductAdapter, so showProducts refills it in place and
    // notifies the adapter instead of replacing it.
    private val productList = ArrayList<ListProductBean.DataBean.PmallProductBoListBean>()
    private var adapter: ProductAdapter? = null

    // Filled from the last response that had products; onViewClick reads these for the help page
    // and the invite image.
    private var problemUrl: String = ""
    private var inviteUrl: String = ""
    private var inviteAdvert: String = ""
    private var problemTitle: String = ""
    // Stays 1 unless the arguments carry another value; getEntrance also returns it.
    private var jumpType = 1
    // Records whether the lower back button is shown, so the scroll handler can decide about the
    // upper one.
    private var backVisibility = View.GONE

    override fun getLayoutId(): Int {
        return R.layout.activity_about_exclusive
    }

    override fun initData() {
        getBundleArgs()?.let {
            jumpType = it.getInt("jumpType", 1)
        }
        exclusiveTitleTv?.text = "车商城"
        // With jumpType 1, the scan button appears only when ResourceUtils.isScanEnabled() is
        // true, and the back button takes its place otherwise; any other jumpType always shows the
        // back button.
        if (jumpType == 1) {
            if (ResourceUtils.isScanEnabled()) {
                scanButtonIv?.visibility = View.VISIBLE
                scanButtonBgIv?.visibility = View.VISIBLE
                backButton?.visibility = View.GONE
                backVisibility = View.GONE
            } else {
                scanButtonIv?.visibility = View.GONE
                scanButtonBgIv?.visibility = View.GONE
                backButton?.visibility = View.VISIBLE
                backVisibility = View.VISIBLE
            }


        } else {
            scanButtonIv.visibility = View.GONE
            scanButtonBgIv.visibility = View.GONE
            backButton.visibility = View.VISIBLE
            backVisibility = View.VISIBLE
        }

        // Each of these views routes to onViewClick; the invite image is wired later, in
        // showInviteHeader.
        setThrottledClickListener(backButton, 1)
        setThrottledClickListener(realBackButton, 1)
        presenter = ProductListPresenterImpl(activity, this)
        setThrottledClickListener(commonProblemIv, 1)
        setThrottledClickListener(scanButtonIv, 1)
        setThrottledClickListener(exclusiveOrdersTv, 1)
        setThrottledClickListener(realExclusiveOrdersTv, 1)

        // Both toolbars are padded down by the status bar height so their content sits below it.
        exclusiveToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)
        realExclusiveToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)
        initToolbarScroll()
        initRecyclerView()

        // Runs last, after the adapter exists, so a returned result has a list to fill.
        presenter?.loadProducts()


    }

    /**
     * TooBar的颜色渐变
     */
    private fun initToolbarScroll() {
        // mutate() gives this toolbar its own drawable state, so setting alpha to 0 does not
        // change other views sharing that background; the upper toolbar starts fully transparent.
        val background = realExclusiveToolBar.background.mutate()
        background.alpha = 0
        // Alpha grows linearly with scroll offset over 300dp: at 150dp it is about 127, and above
        // about 288dp (alpha over 245) it snaps to 255.
        useBikeScrollView?.setOnScrollChanged { x, y, oldX, oldY ->
            var alpha = (y.toFloat() / ResourceUtils.dpToPx(300F) * 255).toInt()
            if (alpha > 245) {
                alpha = 255
            }
            if (alpha <= 0) {
                alpha = 0
            }
            // Up to 200, the upper toolbar's back, title and orders views are hidden, with back
            // hidden in both branches; at exactly 200 the next block also runs and shows them
            // again.
            if (alpha in 0..200) {
                if (backVisibility == View.VISIBLE) {
                    realBackButton?.visibility = View.GONE
                } else {
                    realBackButton?.visibility = View.GONE
                }
                realExclusiveTitleTv?.visibility = View.GONE
                realExclusiveOrdersTv?.visibility = View.GONE

            }
            if (alpha in 200..255) {
                // Above 200, the title and orders views appear, and the back button appears only
                // when the lower toolbar shows one.
                if (backVisibility == View.VISIBLE) {
                    realBackButton?.visibility = View.VISIBLE
                } else {
                    realBackButton?.visibility = View.GONE
                }
                realExclusiveTitleTv?.visibility = View.VISIBLE
                realExclusiveOrdersTv?.visibility = View.VISIBLE
            }

            val background = realExclusiveToolBar.background.mutate()
            background.alpha = alpha
        }
        // 将上层工具栏的触摸事件转发给下层工具栏
        realExclusiveToolBar.setOnTouchListener { p0, p1 ->

            exclusiveToolBar.dispatchTouchEvent(p1)
        }
    }


    // Reports the launch type that initData read from the arguments.
    override fun getEntrance(): Int {
        return jumpType
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        // Skipped when the fragment has no activity, which leaves adapter null.
        if (activity != null) {
            adapter = ProductAdapter(activity!!, productList, R.layout.item_about_exclusive)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {

                    // The product URL gets productID, appfrom=1 and bikeType appended, joined with
                    // & when it already has a query and with ? otherwise; for example, a/b with
                    // product 7 and bike type 3 becomes a/b?productID=7&appfrom=1&bikeType=3.
                    val hrefUrl = productList[position].hrefUrl
                    ActivityNavigator.openWebPage(context,
                        productList[position].name,
                        hrefUrl +
                                (if (hrefUrl.contains("?")) {
                                    "&"
                                } else {
                                    "?"
                                }) +
                                "productID=" + productList[position].productId
                                + "&appfrom=" + 1 + "&bikeType=" + productList[position].bikeType
                    )
                }
            })
        }
    }

    override fun showProducts(listBannerListBean: ListProductBean?) {
        // Results that arrive while paused are discarded; nothing replays them on resume.
        if (isPaused) {
            return
        }
        listBannerListBean?.let {
            it.data?.let { data ->
                if (data.pmallBannerList.isEmpty()) {
                    // An empty banner list hides the banner and leaves the previous bannerList
                    // untouched.
                    banner?.visibility = View.GONE
                } else {
                    banner?.visibility = View.VISIBLE
                    bannerList.clear()
                    bannerList.addAll(data.pmallBannerList)
                    banner?.initData(bannerList)

                }


                // An empty product list shows the no-data view and keeps the previous products,
                // help link and invite data; only a non-empty list updates them.
                if (data.pmallProductBoList.isEmpty()) {
                    llNodata?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.GONE
                } else {
                    llNodata?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                    productList.clear()
                    productList.addAll(data.pmallProductBoList)
                    adapter?.notifyDataSetChanged()
                    problemTitle = data.problemTitle
                    problemUrl = data.problemUrl

                    inviteUrl = data.inviteFriendsUrl
                    inviteAdvert = data.inviteFriendsAdvert
                    // The header is added at most once, so later responses update inviteUrl but
                    // keep the first image.
                    showInviteHeader()
                }
            }
        }

    }

    // Needs both an invite URL and an image. The header is inflated with recyclerView as its
    // parent but not attached, then handed to the adapter as a header.
    private fun showInviteHeader() {
        if (inviteUrl.isEmpty()) {
            return
        }
        if (inviteAdvert.isEmpty()) {
            return
        }
        // headerView stays set after the first call, so repeated responses never add a second
        // header.
        if (null == headerView) {
            headerView = LayoutInflater.from(activity!!)
                .inflate(R.layout.header_about_exclusive, recyclerView, false)
            inviteImageView = headerView?.findViewById<ImageView>(R.id.inviteFriendIv)
            ImageLoader.loadRoundImage(activity, inviteImageView, inviteAdvert, 5f)
            setThrottledClickListener(inviteImageView, 1)
            adapter?.addHeaderView(headerView)
        }

    }

    // Pausing stops the banner and blocks showProducts; onResume undoes both and sets the status
    // bar to light mode.
    override fun onPause() {
        super.onPause()
        isPaused = true
        banner?.stopPlay()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        StatusBarUtils.setStatusBarLightMode(activity, true)
        banner?.startPlay()
    }

    // Matches the clicked view against the fields wired in initData and showInviteHeader; the
    // orders and back views in both toolbars lead to the same action.
    protected override fun onViewClick(view: View?) {
        if (view == null || activity == null) {
            return
        }
        if (view == (commonProblemIv)) {
            ActivityNavigator.openWebPage(activity, problemTitle, problemUrl)
        } else if (view == scanButtonIv) {
            ActivityNavigator.openScan(activity, 6)
        } else if (view == realExclusiveOrdersTv || view == exclusiveOrdersTv) {
            MyOrdersNewActivity.start(activity!!)
        } else if (view == realBackButton || view == backButton) {
            activity?.finish()
        } else if (view == inviteImageView) {
            ActivityNavigator.openCommonWebView(activity, "", inviteUrl, 0, "", false, false)
        }
    }

    // Stops the banner, lets the presenter release its work, and drops the lists and references
    // before the base class runs.
    override fun onDestroy() {
        banner?.stopPlay()
        presenter?.onDestroy2()
        bannerList.clear()
        productList.clear()
        presenter = null
        adapter = null

        super.onDestroy()
    }

    // Reloads products through the presenter; it does nothing once onDestroy has cleared the
    // presenter.
    fun refreshData() {
        presenter?.loadProducts()
    }


    companion object {
        /**
         * Creates the fragment with no arguments; AboutExclusiveAct sets them afterwards.
         */
        fun newInstance(): AboutExclusiveFragment {
            return AboutExclusiveFragment()
        }
    }


}
