/*
 * Holds the refund method as a bare int in data, reading 0 when never set; nothing here names the
 * numbers, so their meaning is decided where the value is read.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.dalribex.mebikeapp.data.response.BaseResponse;

/**
 * data is the way the deposit is refunded, as the server numbers it.
 */
public class ReturnCashMethodResponse extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
