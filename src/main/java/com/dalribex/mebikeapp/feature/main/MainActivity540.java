/*
 * Wires the home map screen. onCreateContent binds the map view and widgets, builds
 * MainMapPresenter with its callbacks, subscribes to the point-mode bus events, creates
 * HomePresenter and then issues the first presenter calls. The presenter field is filled only
 * through attachView or setPresenter, which HomePresenter's construction must trigger, because the
 * calls after it use the field at once. Map taps, bus events, notifier updates and the card's
 * AppointmentCallback methods all end in calls on presenter or mapPresenter. selectedBikeId is the
 * one value they share. The six area notifiers are observed only between onResume and onPause.
 */
package com.dalribex.mebikeapp.feature.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.area.cache.BikeStatusNotifier;
import com.dalribex.mebikeapp.area.loader.AreaChangeObservable;
import com.dalribex.mebikeapp.area.notify.AdAreaNotifier;
import com.dalribex.mebikeapp.area.notify.SearchAreaObservable;
import com.dalribex.mebikeapp.area.observer.AreaNotifier;
import com.dalribex.mebikeapp.area.observer.OperateAreaNotifier;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.data.response.MarkerBean;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentCallback;
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentContext;
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentViewController;
import com.dalribex.mebikeapp.feature.main.appointment.AreaPageData;
import com.dalribex.mebikeapp.feature.main.appointment.ReturnPointView;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.map.MarkerClickListener;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.velnono.base.bus.livedata.LiveDataBus;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Home screen of the shared bikes: the map with the bikes and areas around its centre, the bike
 * card to reserve a bike, the home entries and notices, and scan to ride. HomePresenter does the
 * requests, MainMapPresenter draws on the map.
 * <p>
 * Extras: pushType 1 opens the cards, pushType 3 the ride of bikeId.
 */
public class MainActivity540 extends BaseActivity implements MainPageView, Observer, AppointmentCallback {

    private MainView presenter;
    private GDMapView mapView;
    private MainMapPresenter mapPresenter;
    private AppointmentViewController appointmentController;
    private ReturnPointView returnPointView;

    private ViewGroup bottomButtonLayout;
    private View scanLayout;
    private View userCenterRedPoint;
    private View eventsRedPoint;
    private View signInButton;
    private View cardShopEntryButton;
    private View adoptEntryButton;
    private ImageView activityEntryImageView;
    private ImageView inviteImageView;
    private ImageView bannerImageView;
    private TextView noticeTextView;
    private TextView parkingModeButton;
    private View mapLoadingView;
    private View noBikeTipTextView;

    /**
     * The bike the card shows: the tapped one, or the reserved one.
     */
    private int selectedBikeId;
    /**
     * Holds the last list passed to showNotices; a banner tap opens its first entry.
     */
    private List<NoticeResponse.DataBean.NoticeVosBean> banners;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_540;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mainMapView);
        // Receives the same Bundle that onSaveInstanceState writes the map state into.
        mapView.onCreate(savedInstanceState);

        bottomButtonLayout = findViewById(R.id.bottomButtonLayout);
        scanLayout = findViewById(R.id.scanLayout);
        userCenterRedPoint = findViewById(R.id.userCenterRedPoint);
        eventsRedPoint = findViewById(R.id.eventsRedPoint);
        signInButton = findViewById(R.id.signInButton);
        cardShopEntryButton = findViewById(R.id.cardShopEntryButton);
        adoptEntryButton = findViewById(R.id.adoptEntryButton);
        activityEntryImageView = findViewById(R.id.activityEntryImageView);
        inviteImageView = findViewById(R.id.inviteImageView);
        bannerImageView = findViewById(R.id.bannerImageView);
        noticeTextView = findViewById(R.id.mainNoticeTextView);
        parkingModeButton = findViewById(R.id.parkingModeButton);
        mapLoadingView = findViewById(R.id.mapLoadingView);
        noBikeTipTextView = findViewById(R.id.noBikeTipTextView);

        setClickThrottle(findViewById(R.id.userCenterButton), 1);
        setClickThrottle(findViewById(R.id.eventsButton), 1);
        setClickThrottle(findViewById(R.id.menuButton), 1);
        setClickThrottle(findViewById(R.id.scanButton), 1);
        setClickThrottle(findViewById(R.id.cardShopButton), 1);
        setClickThrottle(findViewById(R.id.locateButton), 1);
        setClickThrottle(parkingModeButton, 1);
        setClickThrottle(signInButton, 1);
        setClickThrottle(cardShopEntryButton, 1);
        setClickThrottle(adoptEntryButton, 1);
        setClickThrottle(inviteImageView, 1);
        setClickThrottle(bannerImageView, 1);

        // Passing this lets the card report back through the AppointmentCallback methods at the
        // end of the class.
        appointmentController = new AppointmentViewController(findViewById(R.id.mainAppointmentPanel),
                new AppointmentContext(this, this));
        returnPointView = new ReturnPointView(this, findViewById(R.id.returnPointLayout));

        // mapPresenter must exist before observePointMode, whose observers call it.
        initMap();
        observePointMode();

        // Constructed only for its side effect: the presenter field must be set by the time this
        // returns.
        new HomePresenter(this, this);
        // From here on, the map view's resume, pause and destroy follow this screen's lifecycle,
        // and the location marker is redrawn on each resume.
        new AreaImp(mapView, this, true);

        presenter.onRefreshMap();
        presenter.startLocating();
        presenter.showBanner();
        presenter.showParkingArea();
        presenter.setAdVisible(true);
        loadAreas();

        // Runs last, so a push target opens over a home screen that has already started loading.
        openPushTarget();
    }

    private void initMap() {
        mapPresenter = new MainMapPresenter(mapView, this);
        mapPresenter.setSearchCallback(new MainMapPresenter.SearchCallback() {
            @Override
            public void onSearchBike(@NonNull LatLng center, boolean forceRefresh) {
                presenter.moveCamera(center);
                // Nothing happens for a non-forced search or while BikeState reports riding.
                // Otherwise the mode decides: with marker mode off the scan button is hidden, in
                // bike mode the timer stops, and in any other marker mode releaseResources runs.
                if (!forceRefresh || BikeState.isRiding()) {
                    return;
                }
                if (!mapPresenter.getMarkerMode()) {
                    presenter.hideScanButton();
                } else if (com.dalribex.mebikeapp.util.ResourceUtils.isBikeMode()) {
                    presenter.stopTimer();
                } else {
                    presenter.releaseResources();
                }
            }

            @Override
            public void onSearchReturnArea(@NonNull LatLng center, boolean forceRefresh) {
                // Only a forced search stores the new centre and asks for a location.
                if (!forceRefresh) {
                    return;
                }
                presenter.setCenterLatLng(center);
                presenter.requestLocation();
            }
        });
        mapPresenter.setOnMarkerClickListener(new MarkerClickListener() {
            @Override
            public void onMarkerClick(Marker marker) {
                // A null marker, or one whose object is not a MarkerBean, is ignored.
                if (marker == null || !(marker.getObject() instanceof MarkerBean)) {
                    return;
                }
                MarkerBean bean = (MarkerBean) marker.getObject();
                // Stored before the icon refresh and the route search, so anything reading
                // selectedBikeId from here on sees the tapped bike.
                selectedBikeId = bean.getBikeId();
                mapPresenter.refreshSelectedMarkerIcon();
                LatLng myLatLng = AppState.locationConfig != null ? AppState.locationConfig.getLatLng() : null;
                // Without a known location no route is searched, but the markers are still cleared
                // below.
                if (myLatLng != null) {
                    mapPresenter.searchRouteToMarker(new LatLonPoint(myLatLng.latitude, myLatLng.longitude), marker);
                }
                presenter.clearMarkers();
            }
        });
        mapPresenter.setOnMapCancelListener(marker -> {
            // A tap on the empty map lets the selected bike go, unless it is reserved.
            if (!BikeState.isRiding()) {
                appointmentController.slideOut();
            }
        });
        mapPresenter.setLocationListener(this::onFirstLocation);
    }

    /**
     * The first fix centres the map; the bikes and return areas around it are searched then.
     */
    private void onFirstLocation(LocationConfig location) {
        // A fix without coordinates is dropped, and the camera stays where it is.
        if (location == null || location.getLatLng() == null) {
            return;
        }
        presenter.moveCamera(location.getLatLng());
        // While riding only the camera moves; releaseResources is skipped.
        if (!BikeState.isRiding()) {
            presenter.releaseResources();
        }
    }

    /**
     * In parking-point mode the map shows the parking points around its centre instead of the
     * bikes; the points and the card of a tapped one come through the bus.
     */
    private void observePointMode() {
        LiveDataBus.get().with("addPointMarker").observe(this, value -> {
            // Points are drawn only while marker mode is off, that is in point mode. The list's
            // elements are cast unchecked to MarkerBean.
            if (!mapPresenter.getMarkerMode() && value instanceof List) {
                mapPresenter.removeAreaPolylines((List<MarkerBean>) value);
            }
        });
        LiveDataBus.get().with("clearPointMarker").observe(this, value -> mapPresenter.clearMarkers());
        LiveDataBus.get().with("clearSelectPointMarker").observe(this, value -> mapPresenter.cancelRoute());
        LiveDataBus.get().with("showPage").observe(this, value -> {
            // Any other payload is ignored, and the return point view is left untouched.
            if (value instanceof AreaPageData) {
                AreaPageData page = (AreaPageData) value;
                returnPointView.setPointInfo(page.getTitle(), page.getDistance());
                returnPointView.show();
            }
        });
        LiveDataBus.get().with("dismissPage").observe(this, value -> returnPointView.hide());
    }

    private void setPointMode(boolean pointMode) {
        // Marker mode is the inverse of point mode: pointMode true turns marker mode off.
        mapPresenter.setMarkerMode(!pointMode);
        parkingModeButton.setSelected(pointMode);
        // The markers, route and return point card of the old mode go first, so nothing from that
        // mode stays on the map.
        mapPresenter.clearMarkers();
        mapPresenter.cancelRoute();
        returnPointView.hide();
        // While riding, the bike card stays, as it does for the empty-map tap above.
        if (!BikeState.isRiding()) {
            appointmentController.slideOut();
        }
        // Entering point mode hides the scan button; leaving it runs releaseResources.
        if (pointMode) {
            presenter.hideScanButton();
        } else {
            presenter.releaseResources();
        }
    }

    /**
     * Asks the area loaders for the city's areas; what they load later comes back through the
     * notifiers.
     */
    private void loadAreas() {
        // These are the same four calls the matching notifiers cause in update. They run here once
        // at start-up, and again when setBottomVisible gets isReleaseResources.
        presenter.showErrorCode(-1);
        presenter.showOrderStatus(-1);
        presenter.setStatus(-1);
        presenter.refresh();
    }

    private void openPushTarget() {
        // A missing extra gives 0 and nothing opens. Only types 1 and 3 act, and type 3 without
        // bikeId passes 0.
        int pushType = getIntent().getIntExtra("pushType", 0);
        if (pushType == 1) {
            ActivityNavigator.openMyCards(this, 0);
        } else if (pushType == 3) {
            ActivityNavigator.openUseBike(this, getIntent().getIntExtra("bikeId", 0), "");
        }
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        if (id == R.id.userCenterButton) {
            presenter.showLocationError();
        } else if (id == R.id.eventsButton) {
            presenter.showMapLoading();
        } else if (id == R.id.menuButton) {
            presenter.showPageIndicator();
        } else if (id == R.id.scanButton) {
            // A logged-out user gets the login screen instead of the scanner.
            if (!com.dalribex.mebikeapp.util.ResourceUtils.isLoggedIn()) {
                ActivityNavigator.openLoginNew(this);
                return;
            }
            ActivityNavigator.openScan(this, 1);
        } else if (id == R.id.cardShopButton) {
            presenter.openCardShop();
        } else if (id == R.id.locateButton) {
            mapPresenter.moveToMyLocation();
        } else if (id == R.id.parkingModeButton) {
            // Passing the current marker mode toggles it: in marker mode (true) this calls
            // setPointMode(true), which turns marker mode off.
            setPointMode(mapPresenter.getMarkerMode());
        } else if (id == R.id.signInButton) {
            presenter.reloadData();
        } else if (id == R.id.cardShopEntryButton) {
            presenter.loadNotices();
        } else if (id == R.id.adoptEntryButton) {
            presenter.hideBanner();
        } else if (id == R.id.inviteImageView) {
            presenter.refreshBikes();
        } else if (id == R.id.bannerImageView) {
            // With no notices stored yet, or an empty list, the tap does nothing.
            if (!CollectionUtils.isEmpty(banners)) {
                ActivityNavigator.openNoticeAd(this, banners.get(0));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapPresenter.resume();
        // Observers are added here and removed in onPause, so update runs only while the screen is
        // resumed. java.util.Observable skips an observer it already holds.
        BikeStatusNotifier.getInstance().addObserver(this);
        OperateAreaNotifier.getInstance().addObserver(this);
        AreaChangeObservable.getInstance().addObserver(this);
        SearchAreaObservable.getInstance().addObserver(this);
        AreaNotifier.getInstance().addObserver(this);
        AdAreaNotifier.getInstance().addObserver(this);
        presenter.stopLocating();
        presenter.checkPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapPresenter.pause();
        presenter.onPause();
        // Each removal matches an add in onResume; a missing pair would leave this activity
        // registered with a singleton.
        BikeStatusNotifier.getInstance().deleteObserver(this);
        OperateAreaNotifier.getInstance().deleteObserver(this);
        AreaChangeObservable.getInstance().deleteObserver(this);
        SearchAreaObservable.getInstance().deleteObserver(this);
        AreaNotifier.getInstance().deleteObserver(this);
        AdAreaNotifier.getInstance().deleteObserver(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        appointmentController.cancelCountDown();
        // The map view itself is destroyed by AreaImp on ON_DESTROY, not here.
        mapPresenter.destroy2();
        super.onDestroy();
    }

    /**
     * The area notifiers announce newly loaded areas; they are drawn for the whole city.
     */
    @Override
    public void update(Observable observable, Object data) {
        // -1 asks for the areas of every operation area.
        if (observable == BikeStatusNotifier.getInstance()) {
            // Matching is by instance against each singleton, and data is never read. These are
            // the calls loadAreas makes, plus showProgress and dismissDialog; an unknown
            // observable does nothing.
            presenter.showErrorCode(-1);
        } else if (observable == OperateAreaNotifier.getInstance()) {
            presenter.showProgress(-1);
        } else if (observable == AreaChangeObservable.getInstance()) {
            presenter.setStatus(-1);
        } else if (observable == SearchAreaObservable.getInstance()) {
            presenter.showOrderStatus(-1);
        } else if (observable == AreaNotifier.getInstance()) {
            presenter.refresh();
        } else if (observable == AdAreaNotifier.getInstance()) {
            presenter.dismissDialog();
        }
    }

    // ---- MainPageView ----

    @Override
    public void setPresenter(@NonNull MainView presenter) {
        this.presenter = presenter;
        // bindPresenter runs on every call. attachView delegates here, so both entry points do the
        // same.
        bindPresenter(presenter);
    }

    @Override
    public void attachView(MainView presenter) {
        setPresenter(presenter);
    }

    @Override
    public int getBannerCount() {
        // Returns the selected bike id, which is 0 until a bike is tapped, shown or acted on.
        return selectedBikeId;
    }

    @Override
    public int getCurrentPage() {
        // Returns the camera zoom truncated toward zero, e.g. 16.7 gives 16.
        return (int) mapView.getMap().getCameraPosition().zoom;
    }

    @Override
    public void setCurrentPage(int bikeId) {
        selectedBikeId = bikeId;
    }

    @Override
    public ViewGroup getBottomLayout() {
        return bottomButtonLayout;
    }

    @NonNull
    @Override
    public FragmentManager getSupportFragmentManager2() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean isMapReady() {
        // False until the view is bound, and while it has no map.
        return mapView != null && mapView.getMap() != null;
    }

    @Override
    public void showNoBikeTip() {
        noBikeTipTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoBikeTip() {
        // Also hides the loading view that refreshBottomView shows, so one call clears both.
        mapLoadingView.setVisibility(View.GONE);
        noBikeTipTextView.setVisibility(View.GONE);
    }

    @Override
    public void refreshBottomView() {
        mapLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        mapView.setScrollGesturesEnabled(enabled);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // Only false acts, resetting the card and clearing the fences as onCountDownFinish does;
        // true changes nothing.
        if (!visible) {
            appointmentController.reset();
            mapPresenter.clearFences();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // This setter and the next four each toggle one view between VISIBLE and GONE and touch no
        // other state.
        eventsRedPoint.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        userCenterRedPoint.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLocateEnabled(boolean enabled) {
        signInButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        cardShopEntryButton.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        adoptEntryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean show, String imageUrl) {
        activityEntryImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The image is loaded only when shown; hiding keeps whatever was loaded before.
        if (show) {
            ImageLoader.loadImage(activityEntryImageView, imageUrl);
        }
    }

    @Override
    public void showToast(String imageUrl) {
        inviteImageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(inviteImageView, imageUrl);
    }

    /**
     * The bottom bar shows once the city of the location is known; when it became known just now
     * the bikes around are searched.
     */
    @Override
    public void setBottomVisible(boolean visible, boolean isReleaseResources) {
        scanLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // With isReleaseResources the areas are reloaded, and releaseResources runs unless riding.
        if (isReleaseResources) {
            loadAreas();
            if (!BikeState.isRiding()) {
                presenter.releaseResources();
            }
        }
    }

    @Override
    public void showSearchResults(List<SearchReturnAreaListResponse> areas) {
        mapPresenter.showSearchAreas(areas);
    }

    @Override
    public void showMarkers(@NonNull List<MarkerBean> markers) {
        // This is the same call the addPointMarker bus event makes, but without the point-mode
        // check.
        mapPresenter.removeAreaPolylines(markers);
    }

    @Override
    public void hideBottomSheet() {
        returnPointView.hide();
    }

    /**
     * A reserved bike gets the reservation card and stays marked on the map; any other bike gets
     * the card to reserve it.
     */
    @Override
    public void showBikeDetails(@NonNull BikeDetailsResponse.DataBean data, double latitude, double longitude,
                                boolean isRiding) {
        // Stored first, so getBannerCount reports this bike from now on.
        selectedBikeId = data.getBikeId();
        if (isRiding) {
            appointmentController.showSucceed(data);
            // centerLocation needs at least two entries, read as longitude at index 0 and latitude
            // at index 1. For example, [120.1, 30.2] puts the marker at latitude 30.2, longitude
            // 120.1.
            if (!CollectionUtils.isEmpty(data.getCenterLocation()) && data.getCenterLocation().size() > 1) {
                MarkerBean bean = new MarkerBean();
                bean.setLatitude(data.getCenterLocation().get(1));
                bean.setLongitude(data.getCenterLocation().get(0));
                bean.setBikeId(data.getBikeId());
                bean.setPlateNo(data.getPlateNo());
                bean.setOperationId(data.getOperateAreaId());
                mapPresenter.showTempMarker(bean);
            }
        } else {
            appointmentController.showAppointment(data);
        }
        // Slides in whichever card was filled, in both branches.
        appointmentController.slideIn();
    }

    @Override
    public void showAdvertList(@NonNull List<NoticeResponse.DataBean.NoticeVosBean> notices) {
        // An empty list leaves the notice line as it was.
        if (CollectionUtils.isEmpty(notices)) {
            return;
        }
        NoticeResponse.DataBean.NoticeVosBean notice = notices.get(0);
        // The title is shown when present, the content otherwise.
        noticeTextView.setText(TextUtils.isEmpty(notice.getNoticeTitle()) ? notice.getNoticeContent() : notice.getNoticeTitle());
        noticeTextView.setVisibility(View.VISIBLE);
        // Each call replaces the handler, which opens the notice captured here.
        noticeTextView.setOnClickListener(v -> ActivityNavigator.openNoticeAd(this, notice));
    }

    @Override
    public void showNotices(@NonNull List<NoticeResponse.DataBean.NoticeVosBean> notices) {
        // Stored before the empty check, so an empty list also makes later banner taps do nothing.
        banners = notices;
        if (CollectionUtils.isEmpty(notices)) {
            bannerImageView.setVisibility(View.GONE);
            return;
        }
        bannerImageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(bannerImageView, notices.get(0).getImgUrl());
    }

    // ---- areas (BaseMvpView) ----

    @Override
    public void showAllAreas(List<AreaResponse.DataBean.AreaVosBean> areas) {
        // Draws polygons and then polylines for the same list, both with type -1, where
        // showAreasByType passes its own type.
        mapPresenter.drawOperatePolygons(areas, -1);
        mapPresenter.drawOperatePolylines(areas, -1);
    }

    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> areas) {
        mapPresenter.drawForbiddenAreas(areas);
    }

    @Override
    public void showOperationAreaList(List<OperationAreaResponse.DataBean.AreaVosBean> areas) {
        mapPresenter.showOperationAreas(areas);
    }

    @Override
    public void showAreas(List<AreaResponse.DataBean.AreaVosBean> areas, int type) {
        mapPresenter.drawAreaPolygons(areas, type);
        mapPresenter.drawAreaPolylines(areas, type);
    }

    @Override
    public void showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> areas, int type) {
        mapPresenter.showOperationAreas(areas);
    }

    @Override
    public void showAreasByType(List<AreaResponse.DataBean.AreaVosBean> areas, int type) {
        mapPresenter.drawOperatePolygons(areas, type);
        mapPresenter.drawOperatePolylines(areas, type);
    }

    // ---- the bike card ----

    /**
     * Reserving or cancelling from the card. A cancel the user asked for also asks for the reason.
     */
    @Override
    public void onAppointmentAction(boolean isAppointment, int bikeId, boolean needShowTips) {
        // Stored for both reserve and cancel, before branching.
        selectedBikeId = bikeId;
        // A reservation only calls loadBikes. The rest is for a cancel, where needShowTips adds
        // setMapClickable(true) after hiding my location.
        if (isAppointment) {
            presenter.loadBikes();
            return;
        }
        presenter.setMyLocationVisible(false);
        if (needShowTips) {
            presenter.setMapClickable(true);
        }
    }

    @Override
    public void onFindBike(int bikeId) {
        selectedBikeId = bikeId;
        presenter.showScanButton();
    }

    @Override
    public void onTimeLeft(String message) {
        // The message is inserted into main_appointment_time_left before the toast.
        ToastUtils.showLibToast(this, getString(R.string.main_appointment_time_left, message));
    }

    @Override
    public void onCountDownFinish() {
        // Does the same as setBannerVisible(false): resets the card, then clears the fences.
        appointmentController.reset();
        mapPresenter.clearFences();
    }
}
