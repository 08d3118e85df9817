/*
 * Carries the base response fields plus one DataBean describing an order in progress: order
 * number, status, remaining seconds, the bike's id, plate and battery, a companyLogoOrder string,
 * a latitude and longitude pair and a mileage figure. Values are stored and returned as given,
 * with no parsing or range checks.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class ProcessingOrderResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        /**
         * A snapshot count in whole seconds; the bean never decrements it, so it goes stale unless
         * a fresh response replaces it.
         */
        private int remainSecond;
        private int bikeId;
        /**
         * An int status with no constants here; reads 0 when never set.
         */
        private int orderStatus;
        private String companyLogoOrder;
        private String plateNo;
        private int batteryLevel;
        /**
         * Primitive doubles default to 0.0, so an unset position reads as 0, 0.
         */
        private double takeUserLatitude;
        private double takeUserLongitude;
        /**
         * Declared int, unlike the double of the same name in BikeDetailsResponse.DataBean, so
         * only whole values fit and converting from that bean truncates.
         */
        private int extensionMileage;

        public String getOrderNo() {
            return orderNo;
        }

        public int getRemainSecond() {
            return remainSecond;
        }

        public int getBikeId() {
            return bikeId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getCompanyLogoOrder() {
            return companyLogoOrder;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public double getTakeUserLatitude() {
            return takeUserLatitude;
        }

        public double getTakeUserLongitude() {
            return takeUserLongitude;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRemainSecond(int remainSecond) {
            this.remainSecond = remainSecond;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setCompanyLogoOrder(String companyLogoOrder) {
            this.companyLogoOrder = companyLogoOrder;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setTakeUserLatitude(double takeUserLatitude) {
            this.takeUserLatitude = takeUserLatitude;
        }

        public void setTakeUserLongitude(double takeUserLongitude) {
            this.takeUserLongitude = takeUserLongitude;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }
    }
}
