/*
 * Shows product videos in a vertical ViewPager2 feed and moves a single VideoView into whichever
 * page is selected. The starting index, page number and product list come from intent extras and
 * are copied into the view model; on back, the current page number and list are returned as the
 * activity result. Selecting a page posts playVideoAt, which releases the player, moves it into
 * that page, plays through ProxyCache and may request the next page. The scroll state starts and
 * stops ProxyCache preloading. Comment and like changes come back through view-model live data to
 * refreshLikeState, which updates only the matching attached page.
 */
package com.dalribex.goodthing.ui.play

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalribex.goodthing.R
import com.dalribex.goodthing.data.GoodtingViewModel
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.databinding.PagerBinding
import com.dalribex.goodthing.player.config.PlayConfigProvider
import com.dalribex.goodthing.ui.play.dialog.CommentDialog
import com.dalribex.goodthing.cache.ProxyCache
import com.dalribex.goodthing.widget.play.ScaleRenderViewFactory
import com.dalribex.goodthing.widget.play.TikTokController
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.util.NumberFormatUtil
import com.velnono.base.util.WindowUtils
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.dialog.LoadingDialogUtils
import com.umeng.analytics.MobclickAgent

class ProcessPlayActivity : MvvmActivity<PagerBinding, GoodtingViewModel>() {
    private var playAdapter: PlayAdapter? = null
    private var cacheManager: ProxyCache? = null
    /**
     * Created once in bindRefreshListeners and re-parented into the selected page's container on
     * every selection.
     */
    private var videoView: VideoView<com.dueeeke.videoplayer.player.AbstractPlayer>? = null
    private var recyclerView: RecyclerView? = null

    /**
     * 抖音风格的控制器
     */
    private var tikTokController: TikTokController? = null
    /**
     * Created lazily by showLoading or initData; showError and showContent only dismiss it if it
     * exists.
     */
    private var loadingDialog: LoadingDialogUtils? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_play
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun getBackIconRes(): Int {
        return R.mipmap.back_white_shadow
    }

    override fun getTopBarTitle(): String {
        return ""
    }

    override fun createTopBar(): TopBarLayout? {
        return mViewDataBinding.topBarLayout
    }

    override fun createViewModel(): GoodtingViewModel {
        return getActivityViewModelProvider(this)[GoodtingViewModel::class.java]
    }

    override fun showError() {
        super.showError()
        loadingDialog?.dismissLoading()
    }

    override fun showContent() {
        super.showContent()
        loadingDialog?.dismissLoading()
    }

    override fun showLoading() {
        super.showLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils(this, this)
        }
        loadingDialog?.showDialog()
    }

    override fun onBackPressed() {
        val intent = Intent()
        val bundle = Bundle()
        // The keys "pageNum" and "data" match the ones initData reads, so the caller can pass this
        // result back in later.
        bundle.putInt("pageNum", mViewModel.page)
        bundle.putParcelableArrayList("data", mViewModel.prodList)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun initData(bundle: Bundle?) {
        val builder = VideoViewConfig.newBuilder()
        builder.setLogEnabled(PlayConfigProvider.create())
        builder.setPlayerFactory(com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory.create())
        // The global player config is set here, before bindRefreshListeners constructs the
        // VideoView.
        VideoViewManager.setConfig(builder.build())
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils(this, this)
        }
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // If the keys are missing, the index and page default to 1.
            mViewModel.selectedPosition = bundle.getInt("index", 1)
            mViewModel.page = bundle.getInt("pageNum", 1)
            val params = bundle.getParcelableArrayList<ProdListBean>("data")
            if (params != null) {
                // prodList already holds these items when the observer below first receives this
                // value, so the sizes match and the else branch runs.
                mViewModel.prodLiveData.value = params
                mViewModel.prodList.addAll(params)
            }
        }
        WindowUtils.setFullScreen(this)
        // Must run before initTopBar, because the page callback's playVideoAt uses videoView and
        // tikTokController.
        bindRefreshListeners()
        initTopBar()
        //初始化播放位置
        mViewDataBinding.mViewPager2.setCurrentItem(mViewModel.selectedPosition, false)
        cacheManager = ProxyCache.getInstance(this)
        mViewModel.prodLiveData.observe(this, Observer { list ->
            if (mViewModel.isEndReached) {
                mViewModel.isEndReached = false
                return@Observer
            }
            // For example, if 10 items are held and a 20-item list arrives, preLength is 10 and
            // notifyItemRangeInserted(10, 10) runs.
            val preLength = mViewModel.prodList.size
            mViewModel.prodList.clear()
            mViewModel.prodList.addAll(list)
            if (list.size > preLength) {
                playAdapter?.notifyItemRangeInserted(preLength, list.size - preLength)
            } else {
                playAdapter?.notifyItemRangeChanged(preLength, list.size)
            }
        })
        mViewModel.updatedPositionLiveData.observe(this, Observer { updatedPosition ->
            val positionLiveData = mViewModel.updatedPositionLiveData.value
            if (positionLiveData == null || positionLiveData == -1) {
                return@Observer
            }
            refreshLikeState(updatedPosition)
        })
    }

    private fun initTopBar() {
        // Keeps four pages on each side bound, so more holders are children of the RecyclerView
        // that playVideoAt scans.
        mViewDataBinding.mViewPager2.offscreenPageLimit = 4
        playAdapter = PlayAdapter(mViewModel.prodList)
        mViewDataBinding.mViewPager2.adapter = playAdapter
        mViewDataBinding.mViewPager2.overScrollMode = View.OVER_SCROLL_NEVER
        initViewModel()
        mViewDataBinding.mViewPager2.registerOnPageChangeCallback(object  : ViewPager2.OnPageChangeCallback() {

            private var scrollingBackward = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Preloading around selectedPosition runs only while the pager is idle; dragging
                // or settling stops it.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    cacheManager?.startPreload(mViewModel.selectedPosition, scrollingBackward)
                } else {
                    cacheManager?.stopPreload(mViewModel.selectedPosition, scrollingBackward)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the leftmost visible page. With 5 selected, a backward drag reports
                // 4, which sets the flag to true. A forward drag reports 5, which returns early
                // and keeps the previous value.
                if (position == mViewModel.selectedPosition) return
                scrollingBackward = position < mViewModel.selectedPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posted so that layout for the new page can finish before its holder is searched
                // for among the children.
                mViewDataBinding.mViewPager2.post { playVideoAt(position) }
            }

        })
        // ViewPager2's first child is its internal RecyclerView; its attached item views are
        // scanned to find holders.
        recyclerView = mViewDataBinding.mViewPager2.getChildAt(0) as RecyclerView
    }

    private fun initViewModel() {
        playAdapter?.commentClickListener = { position ->
            val item = mViewModel.prodLiveData.value!![position]
            val id = item.prodId
            val commentsNum = item.commentsNum
            val commentDialog = CommentDialog(this@ProcessPlayActivity, id, commentsNum)
            commentDialog.show()
            commentDialog.setOnCommentsChanged { comments ->
                mViewModel.prodList[mViewModel.selectedPosition].commentsNum = comments
                mViewModel.updatedPositionLiveData.value = position
                mViewModel.isEndReached = true
                mViewModel.prodLiveData.value = mViewModel.prodList
            }
        }
        playAdapter?.praiseClickListener = { position ->
            mViewModel.selectedPosition = position
            mViewModel.toggleLike()
        }
    }

    /**
     * 刷新点赞状态
     */
    private fun refreshLikeState(updatedIndex: Int) {
        recyclerView?.let {
            val childCount = it.childCount
            for (i in 0 until childCount) {
                val itemView = it.getChildAt(i)
                // Each item view's tag must hold its PlayViewHolder, or this cast throws; pages
                // are matched by itemPosition.
                val holder = itemView.tag as PlayAdapter.PlayViewHolder
                if (holder.itemPosition != updatedIndex) continue

                val item = mViewModel.prodList[updatedIndex]
                if (item.whetherLike == 1) {
                    holder.praiseIconImageView?.setImageResource(R.mipmap.play_praise_yes_icon)
                } else {
                    holder.praiseIconImageView?.setImageResource(R.mipmap.play_praise_no_icon)
                }
                holder.praiseCountTextView?.text = item.likesNumStr
                // The comment count is formatted from the stored number, while the like count uses
                // the item's preformatted string.
                holder.commentCountTextView?.text = NumberFormatUtil.formatCount(mViewModel.prodList[updatedIndex].commentsNum.toString(), false)
                break
            }
        }
    }

    /**
     * 从父布局FrameLayout中移除
     */
    private fun detachFromParent(view: View?) {
        if (view == null) return
        val parent = view.parent
        // The view is removed only when its parent is a FrameLayout.
        if (parent is FrameLayout) {
            parent.removeView(view)
        }
    }

    /**
     * 播放指定位置的视频
     */
    private fun playVideoAt(position: Int) {
        recyclerView?.let {
            val childCount = it.childCount
            for (i in 0 until childCount) {
                val itemView = it.getChildAt(i)
                val holder = itemView.tag as PlayAdapter.PlayViewHolder
                if (holder.itemPosition != position) continue

                // The previous playback is released before the view is moved and given a new URL.
                videoView?.release()
                detachFromParent(videoView)
                val videoUrl = mViewModel.prodList[position].videoUrl
                // Playback goes through the cache proxy URL; if cacheManager is null, the URL
                // passed on is null.
                val PlayUrl = cacheManager?.getProxyUrl(videoUrl)
                videoView?.setUrl(PlayUrl)
                tikTokController?.addControlComponent(holder.tikTokView, true)
                // Index 0 places the video beneath the container's other children.
                holder.container?.addView(videoView, 0)
                videoView?.start()
                MobclickAgent.onEvent(this, "VideoClick")
                mViewModel.selectedPosition = position
                //接近末尾且数量是整页时，尝试去请求下一页
                if (position >= mViewModel.prodList.size - 2 && mViewModel.prodList.size % mViewModel.pageSize == 0) {
                    mViewModel.loadProducts(isRefresh = false)
                }
                break
            }
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        // Full screen is exited before super.onDestroy, and then the player and cache are
        // released.
        WindowUtils.exitFullScreen(this)
        super.onDestroy()
        videoView?.release()
        cacheManager?.release()
        mViewModel.prodLiveData.removeObservers(this)
    }

    private fun bindRefreshListeners() {
        videoView = VideoView<com.dueeeke.videoplayer.player.AbstractPlayer>(this)
        // Looping means each video repeats until another page is selected.
        videoView?.setLooping(true)
        videoView?.setRenderViewFactory(ScaleRenderViewFactory.create())
        //这里就是我们刚刚创建的控制器
        tikTokController = TikTokController(this)
        // The controller is created before any page is selected, because playVideoAt adds each
        // holder's tikTokView to it.
        videoView?.setVideoController(tikTokController)
    }
}
