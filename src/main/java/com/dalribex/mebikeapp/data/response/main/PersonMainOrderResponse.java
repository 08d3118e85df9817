/*
 * Wraps one DataBean of order values: three int counters, an int id and type, and three strings.
 * Values are stored and returned unchanged by plain accessors, with no range checks. For instance,
 * batteryLevel accepts any int, negatives included.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class PersonMainOrderResponse extends BaseResponse {


    /**
     * getData returns null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int fields default to 0 when never set, so a 0 here cannot be told apart from an
         * unset value.
         */
        private int batteryLevel;
        private int bikeId;
        private int extensionMileage;
        private int goodsType;
        /**
         * Identifiers are kept as strings, so leading zeros or letters are preserved as given.
         */
        private String orderNo;
        private String plateNo;
        private int remaidDay;
        private String returnMsg;

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public int getBikeId() {
            return bikeId;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public int getRemaidDay() {
            return remaidDay;
        }

        public String getReturnMsg() {
            return returnMsg;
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

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setRemaidDay(int remaidDay) {
            this.remaidDay = remaidDay;
        }

        public void setReturnMsg(String returnMsg) {
            this.returnMsg = returnMsg;
        }
    }
}
