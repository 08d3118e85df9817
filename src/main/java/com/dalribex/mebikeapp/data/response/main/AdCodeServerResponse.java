/*
 * Carries one AdCodeData object through a getter and setter on the outer response. The inner
 * object holds four values that are set and read through plain accessors, with no checks or
 * conversion.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class AdCodeServerResponse extends BaseResponse {

    private AdCodeData data;

    public AdCodeData getData() {
        return data;
    }

    public void setData(AdCodeData data) {
        this.data = data;
    }

    /**
     * This class is declared without static, so every AdCodeData is tied to an enclosing
     * AdCodeServerResponse and can only be created from one, for example outer.new AdCodeData().
     */
    public class AdCodeData {

        private String adCode;
        private String cityCode;
        /**
         * This is a primitive double, so it reads 0.0 until set and is never null.
         */
        private double depositAmount;
        private String operateCityName;

        public String getAdCode() {
            return adCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public double getDepositAmount() {
            return depositAmount;
        }

        public String getOperateCityName() {
            return operateCityName;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setOperateCityName(String operateCityName) {
            this.operateCityName = operateCityName;
        }
    }
}
