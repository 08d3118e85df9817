/*
 * Shows a map of riding and return areas around a target point, and lets the user go back, open
 * park search, see a help dialog, or scan or unlock. initData finds the views and creates the
 * presenter, which registers itself back through setPresenter. It then reads the target from the
 * arguments or BikeState, builds the map controller and asks for regions and areas. The presenter
 * reads cityId, targetLat, targetLng and bizType through the view getters, so those fields must be
 * filled before any load. Results come back through show* callbacks that pass lists to the map
 * controller, and both a large user pan and a search result move the target and reload.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.area.cache.BikeStatusNotifier;
import com.dalribex.mebikeapp.area.loader.AreaChangeObservable;
import com.dalribex.mebikeapp.area.observer.OperateAreaNotifier;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the presenter's view, as the listener the map controller calls when its center has
 * moved far enough, and as an Observer that acts on which notifier singleton fired.
 */
public class RidingAreaFragment extends BaseFragment implements RidingAreaView, RidingAreaMapController.LocationChangeListener, Observer, RidingAreaMapController.ReturnAreaListener {
    private ImageView centerImageView, backButton, questionButton;
    private ImageView backgroundImage;
    private TextView contentText;
    private TextView scanIntroText;
    private ImageView scanIcon;
    private TextView searchTitleText;
    private LinearLayout scanButton;
    private LinearLayout dotLayout;
    private TextView bottomCardText;
    private RidingAreaPresenter presenter;
    private LocationConfig centerLocation;
    private double initLat;
    private double initLng;
    /**
     * targetLat and targetLng are the point every load queries; they change when the user pans far
     * enough or when a search result returns.
     */
    private double targetLat;
    private double targetLng;
    private int cityId;
    private int bizType;
    /**
     * Read from the fragment arguments, with -1 when absent; the value 3 takes the target from the
     * arguments and turns the scan button into unlocking.
     */
    private int intentType;
    private GDMapView mapView;
    private RidingAreaMapController mapController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_area;
    }

    /**
     * getArguments() must be non-null, since args is used without a check. The start point, cityId
     * and bizType come straight from the named BikeState fields. The target is the argument
     * latitude and longitude (default 0) only when intentType is 3, and otherwise the start point.
     */
    private void lazyLoadIfReady() {
        Bundle args = getArguments();
        intentType = args.getInt("intentType", -1);
        initLat = BikeState.rideDistance;
        initLng = BikeState.rideCost;
        cityId = BikeState.orderStatus;
        bizType = BikeState.batteryLevel;
        int bindCode = BikeState.status;
        if (intentType == 3) {
            targetLat = args.getDouble("latitude", 0);
            targetLng = args.getDouble("longitude", 0);
        } else {
            targetLat = initLat;
            targetLng = initLng;
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        centerImageView = findView(R.id.centerImageView);
        backButton = findView(R.id.backButton);
        questionButton = findView(R.id.questionIv);
        scanButton = findView(R.id.scanButton);
        scanIcon = findView(R.id.scanIconImageView);
        scanIntroText = findView(R.id.scanIntroduceTextView);
        searchTitleText = findView(R.id.searchTitleTv);
        contentText = findView(R.id.contentTextView);
        backgroundImage = findView(R.id.backgroundImageView);
        dotLayout = findView(R.id.dotLayout);
        bottomCardText = findView(R.id.bottomCardTextTv);
        setThrottledClickListener(backButton, 1);
        setThrottledClickListener(questionButton, 1);
        setThrottledClickListener(scanButton, 1);
        setThrottledClickListener(searchTitleText, 1);

        // The presenter's constructor calls setPresenter on this fragment, which also registers it
        // for lifecycle callbacks; the assignment stores the same object.
        presenter = new RidingAreaPresenterImpl(getActivity(), this);
        showBottomCardText();
        // Must run before initMap and the loads below, because both read intentType, cityId and
        // the target coordinates it fills.
        lazyLoadIfReady();
        if (intentType == 3) {
            scanIntroText.setText("开锁启动");
            scanIcon.setVisibility(View.GONE);
        }
        initMap(savedInstanceState);
        // loadRegions goes first because only it shows the loading indicator that both requests
        // later hide.
        presenter.loadRegions();
        presenter.loadAreas();
        setThrottledClickListener(scanButton, 1);
        // The help dialog opens every time the screen is created, not only when the question
        // button is tapped.
        showQuestionDialog();
    }

    private void showBottomCardText() {
        SpannableString spanString = new SpannableString(getResources().getString(R.string.area_bottom_card_text));
        // The spans assume the string resource has at least 18 characters, or setSpan throws. End
        // indices are exclusive, so characters 15 to 17 get the focus color and characters 2 to 5
        // are bold.
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.focus_text_color)), 15, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomCardText.setText(spanString);
    }

    private void showQuestionDialog() {
        RidingAreaDialogNew dialogFragment = new RidingAreaDialogNew();
        dialogFragment.show(getChildFragmentManager(), "dialognew");
    }

    private void initMap(Bundle bundle) {
        mapView = findView(R.id.mapView);
        mapView.onCreate(bundle);
        mapController = new RidingAreaMapController(mapView, getChildFragmentManager(), cityId);
        mapController.setLocationChangeListener(this);
        mapController.setReturnAreaListener(this);
        // Moving to the target also sets the controller's reference center, from which later pans
        // are measured.
        mapController.moveToLocation(targetLat, targetLng);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.backButton:
                getActivity().finish();
                break;
            case R.id.searchTitleTv:
                ActivityNavigator.openSearchParks(getActivity());
                break;
            case R.id.questionIv:
                showQuestionDialog();
                break;
            case R.id.scanButton:
                // Scanning needs a logged-in user and then a passing location check; each failing
                // step breaks out without scanning.
                if (!ResourceUtils.isLoggedIn()) {
                    ActivityNavigator.openLoginNew(getActivity());
                    break;
                }
                // Casts the host activity, so this fragment must sit in a RidingAreaActivity or
                // the tap throws ClassCastException.
                if (!((RidingAreaActivity) getActivity()).checkLocationAvailable()) {
                    break;
                }
                if (intentType == 3) {
                    presenter.requestUnlockBike();

                } else {
                    ActivityNavigator.openScan(getActivity(), 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearchReturnAreas(final List<SearchReturnAreaListResponse> regionList) {

    }

    @Override
    public void showAllAreas(final List<AreaResponse.DataBean.AreaVosBean> areaList) {

    }

    @Override
    public void showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> areaList,int areaHandleType) {

    }



    @Override
    public void showReturnAreas(final List<SearchReturnAreaListResponse> regionList) {
        mapController.showSearchAreas(regionList);
    }

    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> areaList) {
        mapController.drawForbiddenAreas(areaList);
    }

    @Override
    public void showOperationAreaList(List<OperationAreaResponse.DataBean.AreaVosBean> areaList) {

    }

    @Override
    public void showAreasByType(final List<AreaResponse.DataBean.AreaVosBean> areaList,int areaHandleType) {
        // Visibility is updated for the current camera position before the polylines are drawn for
        // the same handle type.
        mapController.updateOperateVisibility(mapView.getMap().getCameraPosition(),areaHandleType);
        mapController.drawOperatePolylines(areaList,areaHandleType);
    }


    @Override
    public void showAreas(final List<AreaResponse.DataBean.AreaVosBean> areaList,int areaHandleType) {
        mapController.updateAreaVisibility(mapView.getMap().getCameraPosition(),areaHandleType);
        mapController.drawAreaPolylines(areaList,areaHandleType);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Matches by identity against each notifier singleton; any other Observable falls through
        // every branch and is ignored.
        if (o == BikeStatusNotifier.getInstance()) {
            presenter.showErrorCode(cityId);
        } else if (o == OperateAreaNotifier.getInstance()) {
            // nothing to do
        } else if (o == AreaChangeObservable.getInstance()) {
            presenter.setStatus(cityId);
        }
    }

    @Override
    public int getAreaType() {
        return 0;
    }

    @Override
    public int getCityId() {
        return cityId;
    }

    @Override
    public double getTargetLat() {
        return targetLat;
    }

    @Override
    public double getTargetLng() {
        return targetLng;
    }

    @Override
    public int getBizType() {
        return bizType;
    }

    @Override
    public void setPresenter(RidingAreaPresenter presenter) {
        // Called from the presenter's constructor; besides storing it, this registers the
        // presenter for the fragment's lifecycle callbacks.
        this.presenter = presenter;
        setLifecycleListener(presenter);
    }

    @Override
    public void onCenterChanged(LatLng latLng, boolean fromUser) {
        // Only user-driven moves reload. The new target is read from the map view's center config
        // rather than from the latLng argument, and then both loads run again for it.
        if (fromUser) {
            centerLocation = mapView.getCenterLocationConfig();
            targetLng = centerLocation.getLatLng().longitude;
            targetLat = centerLocation.getLatLng().latitude;
            presenter.loadRegions();
            presenter.loadAreas();
        }
    }

    @Override
    public void setRequestDistance(int distmeter) {
        mapController.setRequestDistance(distmeter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 100 && data != null) {
                    double lat = data.getDoubleExtra("latitude", 0);
                    double lng = data.getDoubleExtra("longitude", 0);
                    // Both extras default to 0, so a missing coordinate, or one that is exactly 0,
                    // counts as no result and nothing changes.
                    if (lat == 0 || lng == 0) {
                        return;
                    }

                    mapController.clearAllAreas();
                    targetLng = lng;
                    targetLat = lat;
                    // Requests stay off while the camera animates, so onMapStable does not start
                    // its own reload. Both animation callbacks turn them back on, whether the
                    // animation finishes or is cancelled.
                    mapController.setRequestEnabled(false);
                    mapView.getMap().animateCamera(CameraUpdateFactory.changeLatLng(new
                                    LatLng(targetLat, targetLng)), 100,
                            new AMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    mapController.setRequestEnabled(true);
                                }

                                @Override
                                public void onCancel() {
                                    mapController.setRequestEnabled(true);
                                }
                            });
                    // Loads run at once for the new target instead of waiting for the map to
                    // settle.
                    presenter.loadRegions();
                    presenter.loadAreas();
                }
            } catch (Exception e) {
                // Any exception while handling the result is printed and swallowed, which leaves
                // the screen as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is built in initData, so it can still be null if these lifecycle calls
        // come first.
        if (mapController != null) {
            mapController.destroy2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapController != null) {
            mapController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapController != null) {
            mapController.resume();
        }
    }

}
