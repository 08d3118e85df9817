/*
 * Shows a list of AdvertisementData entries with pull-to-refresh and paged load-more, plus a
 * banner of native express ads. Pulls call EventsListPresenter.loadNotices, which is built with
 * this fragment as its view. The EventsListView methods here fill the shared advertisements list,
 * turn load-more on or off, and show the empty or no-network layouts. The ad banner is requested
 * once in initData. onADLoaded builds the ad views into adContainer and keeps them in adViews,
 * with a flag at the same index in adVisibility; they live until the next load or onDestroy
 * destroys them.
 */
package com.dalribex.mebikeapp.feature.events;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velnono.base.util.DensityUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心
 */
public class EventsFragment extends BaseLazyLoadFragment implements EventsListView, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, NativeExpressAD.NativeExpressADListener {

    private EventsListPresenter presenter;
    private SmartRefreshLayout refreshLayout;  //下拉控件
    private RecyclerView recyclerView;
    private LinearLayout noNetLayout;  //无网络
    private LinearLayout errorLayout;  //后台报错
    private ConstraintLayout noDataLayout;  //无数据
    private TextView noDataTextView;
    private ImageView noDataImageView;
    private Toolbar toolbar;
    private ImageView backButton;//返回
    private LinearLayout adContainer;//广告栏
    private AdvertisementAdapter adapter;


    private List<AdvertisementData> advertisements = new ArrayList<>();


    /**
     * Type 1 shows this fragment's own toolbar. Type 2, set by EventsActivity, hides it because
     * the host supplies one.
     */
    private int intentType = 1;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_center;
    }

    @Override
    protected void initData() {
        // Without arguments the fragment keeps type 1.
        if (getArguments() != null) {
            intentType = getArguments().getInt("intentType", 1);

        }
        StatusBarUtils.setStatusBarDarkMode(getActivity(), true);
        presenter = new EventsListPresenter(getActivity(), this);

        // These views are found on the activity, not the fragment's view, so their ids must be
        // unique in the activity's whole layout.
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.event_refresh_layout);
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.event_recycler_view);

        noNetLayout = (LinearLayout) getActivity().findViewById(R.id.llNonet);
        errorLayout = (LinearLayout) getActivity().findViewById(R.id.llError);
        noDataLayout = (ConstraintLayout) getActivity().findViewById(R.id.llNodata);
        noDataTextView = (TextView) getActivity().findViewById(R.id.noDataTextView);
        noDataImageView = (ImageView) getActivity().findViewById(R.id.noDataImageView);
        toolbar = (Toolbar) getActivity().findViewById(R.id.eventsToolBar);

        backButton = (ImageView) getActivity().findViewById(R.id.eventBackButton);
        if (intentType == 2) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            // The back button may be hidden even when the toolbar shows. The toolbar is padded
            // down by the status bar height.
            if (ResourceUtils.shouldHideBackButton()) {
                backButton.setVisibility(View.GONE);
            }
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }


        Button errorFresh = (Button) getActivity().findViewById(R.id.btPageErrorRefresh);
        Button noNetFresh = (Button) getActivity().findViewById(R.id.btTrayAgain);
        noDataImageView.setBackgroundResource(R.drawable.pic_nodata_route);
        noDataTextView.setText("暂无活动信息");

        MaterialHeader header = new MaterialHeader(getContext());
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // The list stays in place while the refresh header slides down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new AdvertisementAdapter(getContext(), advertisements, R.layout.item_event_center);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        // These three views have their ids handled in onViewClick below.
        setThrottledClickListener(errorFresh, 1);
        setThrottledClickListener(noNetFresh, 1);
        setThrottledClickListener(backButton, 1);
        // Stays off until showNotices receives a full page.
        refreshLayout.setEnableLoadMore(false);
        // Starts a refresh straight away, which calls onRefresh() and loads the first page.
        refreshLayout.autoRefresh();


        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A logged-out user is sent to login, and the entry is not opened.
                if (!ResourceUtils.isLoggedIn()) {
                    ActivityNavigator.openLoginNew(getContext());
                    return;
                }
                AdvertisementData data = advertisements.get(position);
                ActivityNavigator.openAdvertisement(getActivity(), data);
            }
        });

        // Starts the ad request once the list is set up.
        isParentHidden();
    }


    @Override
    public void onShow() {
        super.onShow();
        StatusBarUtils.setStatusBarDarkMode(getActivity(), true);
    }

    /**
     * Left empty because loading starts from autoRefresh in initData.
     */
    @Override
    protected void loadData() {

    }


    @Override
    public void hideLoading() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh and any load-more still running.
        refreshLayout.finishRefresh();
        // Passing false ends any running load-more as failed.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore(true);
    }


    @Override
    public void showEmpty() {
        // The empty layout shows only when no rows are on screen, so rows already listed stay
        // visible after an empty page.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoadFailed() {
        // Likewise, the no-network layout only takes the place of an empty list.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);

    }

    @Override
    public void attachView(EventsPresenter state) {

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btPageErrorRefresh:
            case R.id.btTrayAgain:
                refreshLayout.autoRefresh();
                break;
            case R.id.eventBackButton:
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull asks the presenter with true. onLoadMore asks with false for the next page.
        presenter.loadNotices(true);
    }

    @Override
    public void showLoadMoreError(String response) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(response)) {
            ToastUtils.showLibToast(getContext(), response);
        }
    }


    /**
     * 活动公告列表列表
     */
    @Override
    public void showNotices(List<AdvertisementData> fineList, boolean loadMore) {
        // A true flag replaces the list, and false appends the page to the rows already held.
        if (loadMore) {
            advertisements.clear();
        }
        // Twenty rows count as a full page. With 20 or more, load-more stays on for the next page;
        // with 13 it goes off, and that page is treated as the last. A null list throws here.
        if (fineList.size() >= 20) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        advertisements.addAll(fineList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNotices(false);
    }

    @Override
    public void showRefreshError(String response) {
        // Ends both refresh and load-more, then shows the server message if one came back.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(response)) {
            ToastUtils.showLibToast(getContext(), response);
        }
    }


    private static final String TAG = "EventsFragment";


    private TTNativeExpressAd ttAd;// 穿山甲广告



    private NativeExpressAD gdtAd;// 广点通广告

    /**
     * adVisibility.get(i) is the flag for adViews.get(i). Both lists are created in the first
     * onADLoaded and emptied together.
     */
    private List<NativeExpressADView> adViews;
    private List<Boolean> adVisibility;
    /**
     * Used only when the matching match flag below is false.
     */
    private int adWidth;// 广告宽度，单位dp
    private int adHeight;// 广告高度，单位dp
    private boolean matchWidth = true;// 广告宽度，是否填满父视图或屏幕宽度
    private boolean matchHeight = true;// 广告高度，是否填满父视图或屏幕高度

    /**
     * Builds the native express ad with the size from dispatchVisibleToChildren and this fragment
     * as listener. It sets muted video options and a video length range of 5 to 30 seconds, then
     * requests three ads. Results come to onADLoaded or onNoAD.
     */
    private void isParentHidden() {

        context = getContext();

        adContainer = (LinearLayout) getActivity().findViewById(R.id.eventBannerContainer);
        gdtAd = new NativeExpressAD(getContext(), dispatchVisibleToChildren(),
                "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this);
        gdtAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        //视频最短、最长时长，单位：秒
        gdtAd.setMinVideoDuration(5);
        gdtAd.setMaxVideoDuration(30);
        gdtAd.setVideoPlayPolicy(1);
        gdtAd.loadAD(3);
    }

    private ADSize dispatchVisibleToChildren() {
        // With both match flags true, this gives full width by automatic height; otherwise the dp
        // fields are used.
        int w = matchWidth ? ADSize.FULL_WIDTH : adWidth;
        int h = matchHeight ? ADSize.AUTO_HEIGHT : adHeight;
        return new ADSize(w, h);
    }

    /**
     * Destroys every held ad view and clears both lists, so they keep the same length. Before the
     * first load it does nothing.
     */
    private void dispatchLoadToChildren() {
        if (adViews != null) {
            for (int i = 0; i < adViews.size(); i++) {
                NativeExpressADView nativeExpressADView = adViews.get(i);
                nativeExpressADView.destroy();
            }
            adViews.clear();
            if (adVisibility != null) {
                adVisibility.clear();
            }
        }
    }

    private Context context;
    /**
     * Set only on video ads in onADLoaded, after adViews and adVisibility exist, so onVideoCached
     * can index them. Apart from logging, only onVideoCached does any work.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: "
                    + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: "
                    + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: "
                    + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: "
                    + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoCached");
            // Each view flagged visible replaces the whole container's contents and is rendered,
            // so when several are flagged the last one stays.
            for (int i = 0; i < adViews.size(); i++) {
                boolean visibility = adVisibility.get(i);
                NativeExpressADView adView = adViews.get(i);
                if (visibility && adView != null) {
                    if (adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                    adContainer.addView(adView);
                    adView.render();
                }
            }
        }
    };

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        Log.i(TAG, "onADLoaded: " + ads.size());
        // Any exception while building the banner is dropped, and the ads added so far stay in
        // place.
        try {
            // The first load creates the lists. A later load destroys the previous views before
            // the new ones are kept.
            if (adViews == null) {
                adViews = new ArrayList<>();
                adVisibility = new ArrayList<>();
            } else {
                dispatchLoadToChildren();
            }
            // A container hidden by onADClosed is shown again, and its old children are removed.
            if (adContainer.getVisibility() != View.VISIBLE)
                adContainer.setVisibility(View.VISIBLE);
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            for (int i = 0; i < ads.size(); i++) {
                // A false flag is added for each ad, so adVisibility keeps the same index as
                // adViews.
                adVisibility.add(false);
                NativeExpressADView nativeExpressADView = ads.get(i);
                // Ads of pattern type 2 get the media listener, so their video events are
                // reported.
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(mediaListener);
                    if (adVisibility.get(i)) {// 视频广告，可见，预加载获取视频素材文件
                        nativeExpressADView.preloadVideo();
                    }
                } else {
                    adVisibility.set(i, false);
                }
                // Each ad with a false flag is added and rendered, then followed by a spacer 1px
                // wide and 12dp tall. Three ads leave six children in the container.
                if (!adVisibility.get(i)) {
                    adContainer.addView(nativeExpressADView);
                    nativeExpressADView.render();
                    // 分割线
                    View divider = new View(getActivity());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1,
                            DensityUtil.dp2px(getContext(), 12.0F));
                    divider.setLayoutParams(layoutParams);
                    adContainer.addView(divider);
                }
                adViews.add(nativeExpressADView);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(
                TAG,
                String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // Reads the click URL from the view's ext map for the log.
        Log.i(TAG, "onADClicked" + (String) nativeExpressADView.ext.get("clickUrl"));
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClosed");
        // Removes every ad and spacer, not just the closed one, and hides the container until the
        // next load.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the held ad views after the base teardown.
        if (ttAd != null) {
            ttAd.destroy();
        }
        dispatchLoadToChildren();
    }

    /**
     * Formats state, duration and position for the logs. A null player gives null, which the log
     * shows as the word null.
     */
    private String describeVideoPlayer(AdData.VideoPlayer player) {
        if (player != null) {
            return "{state:" + player.getVideoState()
                    + ",duration:" + player.getDuration()
                    + ",position:" + player.getCurrentPosition() + "}";
        }
        return null;
    }
}
