/*
 * Holds a list of order summaries. Each summary has an amount and a creation time as text, an
 * order number, its packages as one string, an int payment status and a list of bike image
 * strings. An int error field sits beside the list, and all methods are plain accessors.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class SelectCouponListResponse extends BaseResponse {

    private int error;
    /**
     * Declared as ArrayList, so setData accepts only an ArrayList. It stays null until set.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {

        /**
         * The amount exists only as text in this type, with no numeric field, so any total over
         * several entries requires parsing amountStr.
         */
        private String amountStr;
        private String createTime;
        private String orderNo;
        /**
         * packages is a single String here, unlike the List of PackagesBean that
         * BuyBikeConfigResponse uses for a field of the same name.
         */
        private String packages;
        private int payStatus;
        /**
         * An ArrayList of plain strings that may be null or empty; getBikeImgs returns it without
         * copying.
         */
        private ArrayList<String> bikeImgs;

        public String getAmountStr() {
            return amountStr;
        }

        public ArrayList<String> getBikeImgs() {
            return bikeImgs;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPackages() {
            return packages;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setBikeImgs(ArrayList<String> bikeImgs) {
            this.bikeImgs = bikeImgs;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
