/*
 * Holds a parsed response for one bike, plus an error code: battery level, bike id, extension
 * mileage, two image URLs and a plate number. Each field is set and read as is, with no checks, so
 * an int left unset reads 0 and a string reads null.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class ConfirmTakeBikeResponse extends BaseResponse {

    private DataBean data;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {

        /**
         * No bounds are applied; any int is stored, including negatives or values past any
         * expected maximum.
         */
        private int batteryLevel;
        private int bikeId;
        private int extensionMileage;
        /**
         * imgUrl and prodImgUrl are separate strings; neither falls back to the other when null.
         */
        private String imgUrl;
        private String plateNo;
        private String prodImgUrl;

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public int getBikeId() {
            return bikeId;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getProdImgUrl() {
            return prodImgUrl;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setProdImgUrl(String prodImgUrl) {
            this.prodImgUrl = prodImgUrl;
        }
    }
}
