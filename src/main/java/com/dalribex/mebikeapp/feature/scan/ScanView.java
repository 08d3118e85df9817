package com.dalribex.mebikeapp.feature.scan;

import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;

/**
 * The scan screen as its presenter sees it: what was scanned and for what, and how each answer is
 * shown. The getters are read in the order of the bike-detail request (personal car flag, order,
 * code, code type, reserve type).
 */
public interface ScanView {

    void setPresenter(ScanContract presenter);

    /**
     * What the scan is for (1 ride, 2 return the code, 3 and 6 exclusive bikes, 4 pickup of an
     * exclusive order, 5 change the bike of one).
     */
    int getIntentType();

    /**
     * 2 for the scans of exclusive (personal) bikes, else 0.
     */
    int getScanMode();

    /**
     * Order the scanned bike belongs to, if any.
     */
    String getScanCode();

    /**
     * The code read or typed.
     */
    String getOrderNo();

    /**
     * What the code is: 2 a typed plate number, 3 a scanned QR code.
     */
    int getPlateNo();

    /**
     * Reservation type sent with the lookup; 0 for none.
     */
    int getAreaCode();

    /**
     * Bike the ride is started on.
     */
    int getBikeId();

    void restartScan();

    void updateFlashState(boolean flashOn);

    void showErrorMessage(String message);

    void showBikeInfo(int bikeId, int mileage, int battery, String plateNo, String imageUrl);

    void showDirectUnlockInfo(int bikeId, int mileage, int battery, String plateNo, String imageUrl);

    /**
     * The bike is free to ride but cannot be reserved.
     */
    void handleNoZeroOrder(BikeDetailsResponse.DataBean data);

    void showZeroPriceBike(BikeDetailsResponse.DataBean data);

    void showNotice(NoticeResponse.DataBean.NoticeVosBean notice);

    void onNoticeFailed();
}
