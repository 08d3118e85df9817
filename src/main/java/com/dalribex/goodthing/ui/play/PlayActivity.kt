/*
 * Shows products as a vertical ViewPager2 of pages, and plays each page's video through one
 * VideoView that is moved into the selected page. initData sets things up in order: full screen
 * and the back button, the player, the pager and adapter with its page-change callback, a jump to
 * mViewModel.labelId, and then the proxy cache. Selecting a page posts playVideoAt, which
 * re-parents the player, plays that item through the proxy URL, records labelId and may request
 * the next page. productLiveData refills prodList and inserts the new rows; selectedIndex triggers
 * an in-place refresh of one page's like and comment counts.
 */
package com.dalribex.goodthing.ui.play

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalribex.goodthing.R
import com.dalribex.goodthing.cache.ProxyCache
import com.dalribex.goodthing.data.GoodthingDataViewModel
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.databinding.PagerBinding
import com.dalribex.goodthing.ui.play.dialog.CommentDialog
import com.dalribex.goodthing.widget.play.ScaleRenderViewFactory
import com.dalribex.goodthing.widget.play.TikTokController
import com.dueeeke.videoplayer.player.VideoView
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.util.NumberFormatUtil
import com.velnono.base.util.WindowUtils
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.dialog.LoadingDialogUtils
import com.umeng.analytics.MobclickAgent

/**
 * 播放视频页
 * */
class PlayActivity : MvvmActivity<PagerBinding, GoodthingDataViewModel>() {
    // 列表适配器
    private var adapter: PlayAdapter? = null
    /**
     * Assigned only in initData after the pager is wired. Until then preload calls and proxy URL
     * lookups are skipped.
     */
    private var proxyCache: ProxyCache? = null
    /**
     * The single player instance shared by all pages. It is released and moved each time a page is
     * selected.
     */
    private var videoView: VideoView<in com.dueeeke.videoplayer.player.AbstractPlayer>? = null
    /**
     * The pager's internal RecyclerView. Only its attached children are searched for holders by
     * position.
     */
    private var recyclerView: RecyclerView? = null
    private var tikTokController: TikTokController? = null
    private var loadingDialog: LoadingDialogUtils? = null

    /**
     * 初始化顶部栏返回按钮
     */
    private fun bindRefreshListeners() {
        // Paired with exitFullScreen in onDestroy.
        WindowUtils.setFullScreen(this)
        mViewDataBinding.topBarLayout.addLeftBackButton(R.mipmap.back_white_shadow)?.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化播放控件
     */
    private fun initTopBar() {
        // Looping is on, so a page's video repeats until another page is selected.
        videoView = VideoView(this)
        videoView?.setLooping(true)
        videoView?.setRenderViewFactory(ScaleRenderViewFactory.create())
        tikTokController = TikTokController(this)
        videoView?.setVideoController(tikTokController)
    }

    /**
     * 初始化 ViewPager2 列表
     * */
    private fun initViewModel() {
        // Keeps up to four pages on each side attached. That widens the set of holders the child
        // scans in playVideoAt and refreshLikeItem can find.
        mViewDataBinding.mViewPager2.offscreenPageLimit = 4
        //列表适配器
        adapter = PlayAdapter(mViewModel.prodList)
        mViewDataBinding.mViewPager2.adapter = adapter
        //禁止 ViewPager 边界回弹效果
        mViewDataBinding.mViewPager2.overScrollMode = View.OVER_SCROLL_NEVER
        //注册监听
        initBinding()
        // Preload direction comes from onPageScrolled, and playback from onPageSelected.
        mViewDataBinding.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // True while the reported position is below labelId, meaning the user is moving toward
            // earlier items.
            private var scrollingBack = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                //滑动到下一页则预加载下个视频，反之预加载上一个
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading resumes only once the pager is idle, around labelId in the last
                    // scroll direction. Any drag or settle stops it first.
                    proxyCache?.startPreload(mViewModel.labelId, scrollingBack)
                } else {
                    proxyCache?.stopPreload(mViewModel.labelId, scrollingBack)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The return leaves the previous direction unchanged when position equals labelId.
                // With labelId 5, dragging toward page 4 reports position 4, so the value becomes
                // true; dragging toward page 6 reports position 5, so the old value is kept.
                scrollingBack = when (position) {
                    mViewModel.labelId -> {
                        return
                    }

                    else -> {
                        position < mViewModel.labelId
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posting defers the search until the pager has laid out the new page. It also
                // means the first call runs after initData has assigned proxyCache.
                mViewDataBinding.mViewPager2.post {
                    playVideoAt(position)
                }
            }
        })
        //RecyclerView 用来管理 ViewPager2 内部的 itemView，可以控制 item 复用和缓存等
        recyclerView = mViewDataBinding.mViewPager2.getChildAt(0) as RecyclerView
    }

    /**
     * 列表 bind 事件监听
     * */
    private fun initBinding() {
        // The new count is written to prodList[labelId]. selectedIndex then refreshes the holder
        // at position in place.
        adapter?.commentClickListener = { position ->
            val prodListBean = mViewModel.prodList[position]
            val commentDialog = CommentDialog(this, prodListBean.prodId, prodListBean.commentsNum)
            commentDialog.show()
            commentDialog.setOnCommentsChanged { commentsNum ->
                mViewModel.prodList[mViewModel.labelId].commentsNum = commentsNum
                // 局部刷新item
                mViewModel.selectedIndex.value = position
                //最终刷新使用，作用：为了不造成重复请求接口刷新，此处只是刷新，不用请求接口
                mViewModel.loadingState.value = true
                // loadingState is set first, so the productLiveData observer skips this emission
                // instead of treating it as new rows.
                mViewModel.productLiveData.value = mViewModel.prodList
            }
        }
        // labelId is set before loadByIndex, which receives the item's current whetherLike value.
        adapter?.praiseClickListener = { position ->
            mViewModel.labelId = position
            mViewModel.loadByIndex(mViewModel.prodList[position].whetherLike)
        }
    }

    /**
     * 刷新点赞数量
     * */
    private fun refreshLikeItem(position: Int) {
        // Returns without doing anything if the pager's RecyclerView is not yet known.
        val childCount: Int = recyclerView?.childCount ?: return
        for (i in 0 until childCount) {
            val itemView = recyclerView?.getChildAt(i)
            val viewHolder = itemView?.tag as PlayAdapter.PlayViewHolder
            // 根据点击位置来找到对应位置上的view，以此更新界面
            if (viewHolder.position == position) {
                //更新UI信息
                if (mViewModel.prodList[position].whetherLike == 1) {
                    viewHolder.praiseIconImageView?.setImageResource(R.mipmap.play_praise_yes_icon)
                } else {
                    viewHolder.praiseIconImageView?.setImageResource(R.mipmap.play_praise_no_icon)
                }
                viewHolder.praiseCountTextView?.text = mViewModel.prodList[position].likesNumStr
                viewHolder.commentCountTextView?.text = NumberFormatUtil.formatCount(
                    mViewModel.prodList[position].commentsNum.toString(), false
                )
                // Reset to -1 so the selectedIndex observer ignores the value until another
                // position is posted.
                mViewModel.selectedIndex.value = -1
                break
            }
        }
    }

    /**
     * 播放指定位置的视频
     */
    private fun playVideoAt(index: Int) {
        // Only pages currently attached can be played. If no attached holder matches the index,
        // nothing happens.
        val childCount: Int = recyclerView?.childCount ?: return
        for (i in 0 until childCount) {
            val itemView = recyclerView?.getChildAt(i)
            val viewHolder = itemView?.tag as PlayAdapter.PlayViewHolder
            // 根据位置来找到对应位置上的view
            if (viewHolder.position == index) {
                // 停止播放
                videoView?.release()
                //移除之前的parent
                removeFromParent(videoView)
                //获取当前列表item的数据
                val itemData = mViewModel.prodList[index]
                //获取当前需播放视频的地址
                val proxyUrl = proxyCache?.getProxyUrl(itemData.videoUrl)
                //设置视频地址
                videoView?.setUrl(proxyUrl)
                //设置该controller处于列表播放模式
                tikTokController?.addControlComponent(viewHolder.tikTokView, true)
                //添加videoView到ItemView中
                viewHolder.container?.addView(videoView, 0)
                //开始播放
                videoView?.start()
                MobclickAgent.onEvent(this@PlayActivity, "VideoClick")
                // The new labelId becomes the anchor used by the preload calls and scroll
                // direction.
                mViewModel.labelId = index
                // 接近列表末尾且当前页已满时加载下一页
                if (index >= mViewModel.prodList.size - 2 && mViewModel.prodList.size % mViewModel.pageSize == 0) {
                    mViewModel.loadData(false)
                }
                break
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_play
    }

    override fun createTopBar(): TopBarLayout? = null

    override fun getPageName(): String = ""

    override fun showLoading() {
        super.showLoading()
        // The dialog is created lazily here if initData has not already made it.
        if (loadingDialog == null) loadingDialog = LoadingDialogUtils(this, this)
        loadingDialog?.showDialog()
    }

    override fun showError() {
        super.showError()
        loadingDialog?.dismissLoading()
    }

    override fun showContent() {
        super.showContent()
        loadingDialog?.dismissLoading()
    }


    /**
     * Observers on the view model's LiveData are removed explicitly. The player and proxy cache
     * are released here as well.
     */
    override fun onDestroy() {
        WindowUtils.exitFullScreen(this)
        super.onDestroy()
        videoView?.release()
        proxyCache?.release()
        mViewModel.productLiveData.removeObservers(this)
        mViewModel.selectedIndex.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with resume in onResume, so the current page's video continues after the activity
        // returns.
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun createViewModel(): GoodthingDataViewModel {
        // The view model comes from appViewModelProvider. prodList and labelId are read from it
        // when the pager opens.
        return appViewModelProvider.get(GoodthingDataViewModel::class.java)
    }

    /**
     * 删除原来parent中自带的view
     * */
    private fun removeFromParent(view: View?) {
        // Only a FrameLayout parent is detached. A view under any other parent stays attached.
        if (view == null) {
            return
        }
        val parent = view.parent
        if (parent is FrameLayout) {
            parent.removeView(view)
        }
    }

    override fun initData(bundle: Bundle?) {
        if (loadingDialog == null) loadingDialog = LoadingDialogUtils(this, this)
        //初始化顶部栏返回按钮
        bindRefreshListeners()
        initTopBar()
        // 初始化 ViewPager2 列表
        initViewModel()
        // Opens at labelId without animation. The resulting page selection is posted, so it plays
        // once proxyCache below is set.
        mViewDataBinding.mViewPager2.setCurrentItem(mViewModel.labelId, false)
        proxyCache = ProxyCache.getInstance(this)
        mViewModel.productLiveData.observe(this, object : Observer<List<ProdListBean>> {
            override fun onChanged(t: List<ProdListBean>) {
                // 最终刷新使用，作用：为了不造成重复请求接口刷新，此处只是刷新，不用请求接口
                if (mViewModel.loadingState.value == true) {
                    mViewModel.loadingState.value = false
                    return
                }
                // The old size marks where new rows begin: 20 cached items followed by a result of
                // 30 inserts rows from 20 onward, for 10 rows.
                val index = mViewModel.prodList.size
                //刷新列表
                mViewModel.prodList.clear()
                mViewModel.prodList.addAll(t)
                // Only rows past the old size are announced. Rows already shown are assumed
                // unchanged by the refill.
                adapter?.notifyItemRangeInserted(index, t.size - index)
            }

        })
        mViewModel.selectedIndex.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int) {
                val selectedIndex = mViewModel.selectedIndex.value
                // The -1 that refreshLikeItem writes back is filtered here, as is null.
                if (selectedIndex != null && selectedIndex != -1) {
                    refreshLikeItem(t)
                }
            }
        })
    }
}
