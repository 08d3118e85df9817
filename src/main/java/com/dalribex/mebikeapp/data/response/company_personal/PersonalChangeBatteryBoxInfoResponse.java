/*
 * Holds a parsed response describing one battery box: a numeric box type, a Bluetooth MAC string,
 * an IMEI string and a lock description. Values are stored as given, with no format checks on the
 * MAC or IMEI text.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class PersonalChangeBatteryBoxInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Any int is accepted, and 0 is also the unset default, so an absent type cannot be told
         * apart from type 0.
         */
        private int boxType;
        private String btMac;
        private String imei;
        private String lockDesc;

        public int getBoxType() {
            return boxType;
        }

        public String getBtMac() {
            return btMac;
        }

        public String getImei() {
            return imei;
        }

        public String getLockDesc() {
            return lockDesc;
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

        public void setLockDesc(String lockDesc) {
            this.lockDesc = lockDesc;
        }
    }
}
