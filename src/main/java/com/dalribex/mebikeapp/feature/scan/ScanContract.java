package com.dalribex.mebikeapp.feature.scan;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * What the scan screen asks of its presenter once a code is read or typed.
 */
public interface ScanContract extends Lifecycle2 {

    boolean hasFlash();

    void toggleFlash();

    /**
     * Looks the code up and decides how the bike is used: confirm page, dialogs or scan again.
     */
    void requestBikeDetails();

    /**
     * Swaps the bike of an exclusive order for the scanned one.
     */
    void changeBike(String plateNo, String orderNo);

    /**
     * Confirms the pickup of an exclusive order with the scanned bike.
     */
    void queryBuyOrderProgress(String orderNo, String plateNo);

    /**
     * Starts a ride on the bike the view holds.
     */
    void submitOrder();

    /**
     * Loads the notice shown on the scan screen.
     */
    void requestNotice();

    /**
     * Checks the scanned bike against an exclusive order before its pickup is confirmed.
     */
    void confirmTakeBike(String orderNo, String bikeNo, int bikeType);
}
