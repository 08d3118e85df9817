/*
 * Shows the user center: name, verification badge, credit score, a notice carousel, two service
 * grids and a banner ad. Pull-to-refresh and onResume call presenter.fetchUserCenter;
 * showUserCenter takes the returned DataBean, stores the titles, URLs and flags later read by the
 * click handlers, writes global AppState values, and splits services into a top row and a main
 * grid that share their lists with the adapters. The intentType argument, default 1, selects
 * auto-refresh behaviour and back-icon visibility. initData finds every view through the host
 * activity and must run before any refresh, click or data callback; the banner lives from initData
 * until onDestroyView.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse.DataBean;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse.DataBean.ServiceBean;
import com.dalribex.mebikeapp.dialog.ServiceDialog;
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct;
import com.dalribex.mebikeapp.feature.infinitecard.buycard.BuyInfiniteCardActivity;
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.AdvertisementPagerAdapter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.recyclerview.MyGridLayoutManager;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.widget.CarouselViewPager;
import com.velnono.common.router.ComponentRouter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserCenterFragment extends BaseLazyLoadFragment implements UserCenterView, OnRefreshListener,
        View.OnClickListener, UnifiedBannerADListener {
    private static final String TAG = UserCenterFragment.class.getSimpleName();
    private UserCenterPresenter presenter;
    private ImageView backIcon;
    private ImageView topBgImage;
    private TextView nameText;
    private ImageView nextImage;
    private ImageView certificateImage;
    private ImageView companyPayImage;
    private CarouselViewPager noticeCarousel;
    private UserCenterServiceAdapter serviceAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView serviceRecyclerView;
    private TextView creditPointsText;
    private ImageView creditPointsBackground;
    private RecyclerView topItemRecyclerView;
    private UserCenterTopAdapter topItemAdapter;

    private String depositTitle;
    private String depositUrl;
    private String joinTitle;
    private String joinUrl;
    /**
     * Read by service tag 8: 0 opens joinUrl as a web page, 1 opens JoinIncomeActivity, other
     * values do nothing.
     */
    private int joinOpenFlag = 0;
    /**
     * Read by service tag 11: only 0 opens the add-relative screen, so this initial -1 leads to
     * the relative list.
     */
    private int familyFlag = -1;
    private UserCenterResponse.DataBean userInfo;
    private String creditScoreUrl = "";
    /**
     * Replaced in initData by the "intentType" argument when arguments exist; 1 means auto-refresh
     * and a configurable back icon.
     */
    private int intentType = 1;

    /**
     * The same list instance is handed to serviceAdapter, so showUserCenter refills it in place
     * and then notifies; the 9 is only an initial capacity.
     */
    private List<ServiceBean> serviceList = new ArrayList<>(9);
    /**
     * Shared by reference with topItemAdapter in the same way as serviceList.
     */
    private List<ServiceBean> topServiceList = new ArrayList<>(1);

    ViewGroup bannerContainer;
    UnifiedBannerView bannerView;

    public static boolean isActiveFlag;

    // Removes the current banner ad from its container and destroys it
    private void dispatchLoadToChildren() {
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
    }

    // Replaces the banner ad with a new one and adds it to the container
    private UnifiedBannerView dispatchVisibleToChildren() {
        // Clearing the old banner first keeps the container to a single ad view.
        dispatchLoadToChildren();
        bannerView = new UnifiedBannerView(getActivity(), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this);
        // Sets the ad view's automatic refresh interval to 60.
        bannerView.setRefresh(60);
        bannerContainer.addView(bannerView, isParentHidden());
        return bannerView;
    }

    // Banner layout: full screen width, height at a 6.4:1 ratio
    private FrameLayout.LayoutParams isParentHidden() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int windowWidth = point.x;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(windowWidth, Math.round(windowWidth / 6.4F));
        return params;
    }

    // Sets up the pull-to-refresh layout
    private void isParentUserVisible() {
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        if (intentType == 1) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Tags above 100 open a web view from the bean's own title, URL and share flag, with titleFlag
     * 1 becoming true; tag 101, for example, never reaches the switch. Tags 1 to 15 each map to a
     * screen or action below, and any other tag is ignored.
     */
    private void handleServiceClick(ServiceBean serviceBean) {
        if (serviceBean.getTag() > 100) {
            ActivityNavigator.openCommonWebView(getActivity(), serviceBean.getH5Title(), serviceBean
                    .getUrl(), serviceBean.getShareFlag(), "", serviceBean.getTitleFlag() == 1, false);
            return;
        }
        switch (serviceBean.getTag()) {
            case 1:
                Intent intent1 = new Intent(getActivity(), BuyInfiniteCardActivity.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent2);
                break;
            case 3:
                ActivityNavigator.openPaymentDefault(getActivity());
                break;
            case 4:
                ActivityNavigator.openStroke(getActivity());
                break;
            case 5:
                ActivityNavigator.openCommonWebView(getActivity(), "", serviceBean
                        .getUrl(), 0, "", false, false);
                break;
            // Tags 6 and 14 both use the deposit title and URL stored by the last showUserCenter
            // call; before that call they are still null.
            case 6: // 押金详情
                ActivityNavigator.openWebPage(getActivity(), depositTitle, depositUrl);
                break;
            case 7:
                ActivityNavigator.openMoreService(getActivity());
                break;
            case 8:
                if (joinOpenFlag == 0) {
                    ActivityNavigator.openWebPage(getActivity(), joinTitle, joinUrl);
                } else if (joinOpenFlag == 1) {
                    JoinIncomeActivity.start(getActivity());
                }
                break;
            case 9:
                // Type 2 opens the native exclusive screen and type 1 a web page; any other type
                // does nothing.
                if (serviceBean.getPersonalHrefType() == 2) {
                    AboutExclusiveAct.Companion.start(getActivity(), 2);
                } else if (serviceBean.getPersonalHrefType() == 1) { //跳网页
                    ActivityNavigator.openWebPage(getActivity(), serviceBean.getTitle(), serviceBean.getPersonalHrefUrl());
                }
                break;
            case 10:
                ActivityNavigator.openWebPage(getActivity(), getString(R.string.card_business_title), UrlConfig.INSTANCE.getCarShopUrl());
                break;
            case 11: // 亲情账号
                if (familyFlag == 0) { //添加
                    AddRelativeAccountActivity.Companion.start(getActivity());
                } else { // 查看
                    RelativeListActivity.Companion.start(getActivity());
                }
                break;
            case 12:
                ActivityNavigator.openWebPage(getActivity(), serviceBean.getTitle(), serviceBean.getPersonalAgencyUrl());
                break;
            case 13:
                ServiceDialog.Companion.show(getChildFragmentManager());
                break;
            case 14:
                ActivityNavigator.openWebPage(getActivity(), depositTitle, depositUrl);
                break;
            case 15:
                // No route parameters are passed; the map is null.
                Map<String, String> map = null;
                ComponentRouter.INSTANCE.navigateWithoutContext("GoodthingComponent", "MainActivity", map);
                // The analytics event is recorded after the router call.
                MobclickAgent.onEvent(getContext(), "UsercenterShopingClick");
                break;
            default:
                break;
        }
    }

    /**
     * The carousel is looked up here as well, so showNotices and onDestroyView depend on this
     * having run.
     */
    private void initServiceGrid() {
        noticeCarousel = (CarouselViewPager) getActivity().findViewById(R.id.activityUserCenterViewPager);

        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);
        serviceRecyclerView.setLayoutManager(layout);

        serviceAdapter = new UserCenterServiceAdapter(getActivity(), serviceList, R.layout.item_usercenter);
        serviceRecyclerView.setAdapter(serviceAdapter);
        // The position indexes serviceList at tap time, so a tap always reflects the most recent
        // refill.
        serviceAdapter.setItemClickListener((view, position) -> handleServiceClick(serviceList.get(position)));
    }

    private void initTopItems() {
        topItemRecyclerView = (RecyclerView) getActivity().findViewById(R.id.topItemRecyclerView);

        // Four columns with scrolling turned off, so the top row takes its full height inside the
        // page.
        MyGridLayoutManager layout = new MyGridLayoutManager(getContext());
        layout.setSpanCount(4);
        layout.setScrollEnabled(false);
        topItemRecyclerView.setLayoutManager(layout);

        topItemAdapter = new UserCenterTopAdapter(getContext(), topServiceList);
        topItemRecyclerView.setAdapter(topItemAdapter);
        topItemAdapter.setItemClickListener((itemView, positionInList) -> handleServiceClick(topServiceList.get
                (positionInList)));
    }

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercenter_585;
    }

    /**
     * Order matters: intentType is read first because isParentUserVisible and the back-icon branch
     * depend on it, and the presenter, adapters and views are all set up before an automatic
     * refresh can call back into showUserCenter or hideLoading.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            intentType = getArguments().getInt("intentType", 1);
        }
        presenter = new UserCenterPresenterImpl(getActivity(), this);
        backIcon = (ImageView) getActivity().findViewById(R.id.backUserCenterIv);
        topBgImage = (ImageView) getActivity().findViewById(R.id.topBgUserCenterIv);
        nameText = (TextView) getActivity().findViewById(R.id.nameUserCenterTv);
        nextImage = (ImageView) getActivity().findViewById(R.id.nextUserCenterIv);
        certificateImage = (ImageView) getActivity().findViewById(R.id.certificateUserCenterIv);
        companyPayImage = (ImageView) getActivity().findViewById(R.id.companyPayUserCenterIv);
        serviceRecyclerView = (RecyclerView) getActivity().findViewById(R.id.userCenterRecyclerView);
        initTopItems();
        initServiceGrid();
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.userCenterRefreshLayout);
        isParentUserVisible();

        // The back icon is 44dp tall, pinned to the parent's top-left and pushed down by the
        // status bar height, with 10dp of horizontal padding.
        ConstraintLayout.LayoutParams backParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                .WRAP_CONTENT, DensityUtils.dp2px(getContext(), 44.0F));
        backParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        backParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        backParams.topMargin = StatusBarUtils.getStatusBarHeight(getContext());
        backIcon.setLayoutParams(backParams);
        backIcon.setPadding(DensityUtils.dp2px(getContext(), 10.0F), 0, DensityUtils.dp2px(getContext(), 10.0F), 0);

        // Only with intentType 1 may a resource flag hide the icon, as INVISIBLE so it keeps its
        // space; any other entry always shows it.
        if (intentType == 1) {
            if (ResourceUtils.shouldHideBackButton()) {
                backIcon.setVisibility(View.INVISIBLE);
            } else {
                backIcon.setVisibility(View.VISIBLE);
            }
        } else {
            backIcon.setVisibility(View.VISIBLE);
        }

        creditPointsText = (TextView) getActivity().findViewById(R.id.creditPointsTextView);
        creditPointsBackground = (ImageView) getActivity().findViewById(R.id.creditPointsBackground);

        // These five views get throttled clicks with interval 1; onViewClick handles them by id.
        setThrottledClickListener(topBgImage, 1);
        setThrottledClickListener(backIcon, 1);
        setThrottledClickListener(nextImage, 1);
        setThrottledClickListener(creditPointsBackground, 1);
        setThrottledClickListener(certificateImage, 1);

        if (ResourceUtils.shouldHideCertificate()) {
            certificateImage.setVisibility(View.GONE);
        }

        bannerContainer = getActivity().findViewById(R.id.bannerContainer);
        // The new banner starts loading as soon as the views are ready.
        dispatchVisibleToChildren().loadAD();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onHide() {
        super.onHide();
        // Closes any refresh header still showing when the fragment is hidden.
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        presenter.fetchUserCenter();
    }

    @Override
    public int getEntryType() {
        return intentType;
    }

    /**
     * An empty list returns without touching visibility; showUserCenter hides the carousel itself
     * when there are no notices.
     */
    public void showNotices(final List<AdvertisementData> advertisements) {
        if (advertisements.size() <= 0) {
            return;
        }

        noticeCarousel.setVisibility(View.VISIBLE);
        AdvertisementPagerAdapter adapter = new AdvertisementPagerAdapter(advertisements, getActivity());
        noticeCarousel.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdvertisementPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (advertisements.size() == 0) {
                    return;
                }

                // The carousel can report positions past the list end, so the index wraps: with 3
                // ads, position 7 becomes 1.
                int index = position % advertisements.size();
                if (advertisements == null) {
                    return;
                }

                if (advertisements.size() - 1 < index) {
                    return;
                }

                // Entries without a link are not clickable.
                if (TextUtils.isEmpty(advertisements.get(index).getHrefUrl())) {
                    return;
                }
                ActivityNavigator.openAdvertisement(getActivity(), advertisements.get(index));
            }
        });
    }

    @Override
    public void hideLoading() {
        // Stops the refresh animation that autoRefresh or a pull started.
        refreshLayout.finishRefresh();
    }

    /**
     * The back icon closes the host activity. The credit area opens creditScoreUrl, which is ""
     * until data arrives. The arrow and the certificate both open company settings, and they do
     * nothing until showUserCenter has stored userInfo.
     */
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backUserCenterIv:
                getActivity().finish();
                break;
            case R.id.creditPointsBackground:
                ActivityNavigator.openCommonWebView(getActivity(), "", creditScoreUrl, 0, "", false, false);
                break;
            case R.id.nextUserCenterIv:
            case R.id.certificateUserCenterIv:
                if (userInfo == null) {
                    return;
                }
                ActivityNavigator.openCompanySetting(getActivity(), userInfo.getCompanyNewFlag(),
                        userInfo.getCompanyNewUrl(), userInfo.getVeriftyStatus(), userInfo.getVeriftyButtonText());
                break;
        }
    }

    @Override
    public void showUserCenter(DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        // These global AppState values are overwritten on every refresh; pendingCount takes the
        // needRealName value.
        AppState.mobile = dataBean.getMobile();
        AppState.pendingCount = dataBean.getNeedRealName();
        AppState.verifyStatus = dataBean.getVeriftyStatus();
        int verifyStatus = dataBean.getVeriftyStatus();

        depositTitle = dataBean.getDepositTitle();
        depositUrl = dataBean.getDepositUrl();
        joinTitle = dataBean.getJoinTitle();
        joinUrl = dataBean.getJoinUrl();
        joinOpenFlag = dataBean.getJoinOpenFlag();
        familyFlag = dataBean.getFamilyFlag();
        userInfo = dataBean;
        creditScoreUrl = dataBean.getUserCreditScoreUrl();
        // Concatenating with "" passes a String, so the CharSequence overload of setText is used.
        creditPointsText.setText(dataBean.getUserCreditScore() + "");

        // Status 1, 4 or 5 shows the uncertified image, 2 the face-check image and 3 the certified
        // one; any other value leaves the previous background in place.
        if (dataBean.getVeriftyStatus() == 1 || dataBean
                .getVeriftyStatus() == 4 || dataBean.getVeriftyStatus() ==
                5) {
            certificateImage.setBackgroundResource(R.mipmap.pic_uncertificate);
        } else if (dataBean.getVeriftyStatus() == 2) {
            certificateImage.setBackgroundResource(R.mipmap.pic_uncertificate_face);
        } else if (dataBean.getVeriftyStatus() == 3) {
            certificateImage.setBackgroundResource(R.mipmap.pic_certificate_ok);
        }

        // This only makes the image visible; no branch here hides it again.
        if (userInfo.getCompanyNewFlag() == 1) {
            companyPayImage.setVisibility(View.VISIBLE);
        }
        String nameString = dataBean.getNickName();
        nameText.setText(nameString);
        if (!CollectionUtils.isEmpty(dataBean.getNotices())) {
            showNotices(dataBean.getNotices());
        } else {
            noticeCarousel.setVisibility(View.GONE);
        }


        // Both lists are cleared first, so each refresh replaces the grids rather than appending.
        // Example: pieces 1, 0 and 2 put the first service in the top row and the other two in the
        // main grid; a null or empty service list leaves both grids empty.
        List<ServiceBean> services = dataBean.getService();
        topServiceList.clear();
        serviceList.clear();

        if (!CollectionUtils.isEmpty(services)) {
            for (ServiceBean service : services) {
                if (service.getPiece() == 1) {
                    topServiceList.add(service);
                } else {
                    serviceList.add(service);
                }
            }
        }

        serviceAdapter.notifyDataSetChanged();
        topItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void attachView(UserCenterPresenter presenter) {
        // Registers the presenter for lifecycle callbacks.
        setLifecycleListener(presenter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onADClicked() {
        // Logs the click URL from the ad's extra data when it has any.
        Log.i(TAG, "onADClicked : " + (bannerView.getExt() != null ? bannerView.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        Log.i(TAG, "onADReceive");
    }

    @Override
    public void onNoAD(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.noticeCarousel != null) {
            this.noticeCarousel.releaseHandler();
        }

        dispatchLoadToChildren();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (intentType == 1) {
            if (!isHiddenNow()) {
                refreshLayout.autoRefresh();
            }
        } else {
            presenter.fetchUserCenter();
        }
    }
}
