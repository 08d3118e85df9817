/*
 * Carries the base response fields plus one DataBean with a box type code, a btMac string and an
 * IMEI string, all stored and returned without parsing or checks.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class BoxInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int with no constants defined here; reads 0 when never set.
         */
        private int boxType;
        private String btMac;
        private String imei;

        public int getBoxType() {
            return boxType;
        }

        public String getBtMac() {
            return btMac;
        }

        public String getImei() {
            return imei;
        }

        public void setBoxType(int boxType) {
            this.boxType = boxType;
        }

        public void setBtMac(String btMac) {
            this.btMac = btMac;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
}
