/*
 * Holds a parsed signal status response: one DataBean with an online marker, a key number and a
 * refresh interval. It also holds the satellite count and the signal strength, each in a numeric
 * and a text form. The numeric and text forms are independent fields, and no member converts one
 * to the other, so they can disagree if set separately.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class BikeSignalResponse extends BaseResponse{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String rather than a boolean, so callers must compare its text; it is null when never
         * set.
         */
        private String isOnline;
        private String keyNo;
        /**
         * An int whose unit is not fixed by this code; it defaults to 0 when absent.
         */
        private int refreshTime;
        /**
         * satelliteCount and satelliteCountStr, like signalIntensity and signalIntensityStr, are
         * stored separately and never kept in step.
         */
        private int satelliteCount;
        private String satelliteCountStr;
        private int signalIntensity;
        private String signalIntensityStr;

        public String getIsOnline() {
            return isOnline;
        }

        public String getKeyNo() {
            return keyNo;
        }

        public int getRefreshTime() {
            return refreshTime;
        }

        public int getSatelliteCount() {
            return satelliteCount;
        }

        public String getSatelliteCountStr() {
            return satelliteCountStr;
        }

        public int getSignalIntensity() {
            return signalIntensity;
        }

        public String getSignalIntensityStr() {
            return signalIntensityStr;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public void setKeyNo(String keyNo) {
            this.keyNo = keyNo;
        }

        public void setRefreshTime(int refreshTime) {
            this.refreshTime = refreshTime;
        }

        public void setSatelliteCount(int satelliteCount) {
            this.satelliteCount = satelliteCount;
        }

        public void setSatelliteCountStr(String satelliteCountStr) {
            this.satelliteCountStr = satelliteCountStr;
        }

        public void setSignalIntensity(int signalIntensity) {
            this.signalIntensity = signalIntensity;
        }

        public void setSignalIntensityStr(String signalIntensityStr) {
            this.signalIntensityStr = signalIntensityStr;
        }
    }
}
