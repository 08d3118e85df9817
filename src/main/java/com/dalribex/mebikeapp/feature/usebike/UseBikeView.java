package com.dalribex.mebikeapp.feature.usebike;

import com.dalribex.mebikeapp.base.bike.BaseMvpView;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;

import java.util.List;

/**
 * View side of the ride screen. Getters such as getBikeId and getOrderNo give the presenter the
 * current order.
 */
public interface UseBikeView extends BaseMvpView<UseBikePresenter> {

    void showBluetoothHint();

    void showServiceDialog();

    void dismissUnlockDialog();

    void showRefreshButton();

    void showRefreshAnimation();

    void dismissWarningDialog();

    void showLockRemindDialog();

    void showUnlockDialog();

    void onMapCameraChanged(double latitude, double longitude, boolean clearMarkers);

    void updateRideCost(int time, double cost);

    void showPrepareReturnDialog(PreReturnBikeResponse.DataBean dataBean, int settlementMinutes);

    void showNeedDispatchDialog(PreReturnBikeResponse.DataBean dataBean);

    void updateRidePanel(String type, int minPrice, int currentPrice);

    void onStateChanged(boolean isLock, int errorCode, String errorMessage);

    void showAreaState(int status, String desc);

    void zoomToForbiddenAreaById(int areaId);

    void drawFenceShapes(List<SearchReturnAreaListResponse> regions);

    void showCannotReturnDialog();

    void showSearchReturnAreas(List<SearchReturnAreaListResponse> searchReturnAreaList);

    void showRegionLocations(List<OrderDetailsResponse.DataBean.RegionLocation> regionLocations);

    boolean isMapReady();

    boolean isMapCentered();

    boolean isMapLocked();

    boolean isMapTilted();

    int getBikeId();

    String getOrderNo();

    /**
     * Creates the Bluetooth controller from the presenter's MAC and box type, so it is called once
     * those are known.
     */
    void initLocationHelper();

    void onMapMoveDone(boolean isMoveToCycling);

    /**
     * Must return a log even before the Bluetooth controller exists.
     */
    BluetoothLogNewResponse buildBluetoothLog();

    void resetMapAfterReturn();

    int getMapZoom();

    /**
     * type 1, 2 or 3 selects the follow-up action when the dialog is closed.
     */
    void showCannotReturnBikeDialog(int type);
}
