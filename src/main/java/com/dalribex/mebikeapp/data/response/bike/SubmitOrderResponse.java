/*
 * Carries the result of submitting an order: BaseResponse's fields plus one DataBean with the bike
 * id, battery level, plate number, order number, order status and a remaining-seconds counter.
 * Neither class declares a serialVersionUID, so the runtime derives one from the class shape, and
 * adding or removing a field changes it.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;

/**
 * The outer response is Serializable, and so is the nested DataBean below.
 */
public class SubmitOrderResponse extends BaseResponse implements Serializable{

    /**
     * data is written together with the outer object, so DataBean has to stay Serializable for
     * serialization to succeed; a null data is written as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int batteryLevel;
        private int bikeId;
        private String companyLogoOrder;
        private int extensionMileage;
        private String orderNo;
        private int orderStatus;
        private String plateNo;
        /**
         * remainSecond stays 0 when never set, so a zero does not prove the value was supplied.
         */
        private int remainSecond;

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public int getBikeId() {
            return bikeId;
        }

        public String getCompanyLogoOrder() {
            return companyLogoOrder;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public int getRemainSecond() {
            return remainSecond;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setCompanyLogoOrder(String companyLogoOrder) {
            this.companyLogoOrder = companyLogoOrder;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setRemainSecond(int remainSecond) {
            this.remainSecond = remainSecond;
        }
    }
}
