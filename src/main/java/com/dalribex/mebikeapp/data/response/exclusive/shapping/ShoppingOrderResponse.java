/*
 * Carries a list of shopping order summaries: an int error code and an ArrayList of DataBean rows.
 * Each row holds display strings, an int payStatus and a list of image strings. Getters return the
 * stored references unchanged and setters keep what they receive. An unset list reads as null,
 * while a set but empty list stays empty, so callers must handle both cases.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class ShoppingOrderResponse extends BaseResponse {
    private int error;
    /**
     * The summary rows in the order they were given to setData. Nothing here sorts or removes
     * duplicates.
     */
    private ArrayList<DataBean> data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * packages is a single String here. The detail response uses a list of rows for this, so
         * the two are not interchangeable.
         */
        private String packages;
        /**
         * bikeImage (one string) and bikeImgs (a list) are set independently. Neither fills or
         * checks the other.
         */
        private String bikeImage;
        private String prodName;
        private String amountStr;
        private String packageMessage;
        private int payStatus;
        private String orderSource;
        /**
         * The creation time is kept as text. No parsing or time zone handling happens here, so
         * comparing times needs parsing first.
         */
        private String createTime;
        private ArrayList<String> bikeImgs;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPackages() {
            return packages;
        }

        public String getBikeImage() {
            return bikeImage;
        }

        public String getProdName() {
            return prodName;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getPackageMessage() {
            return packageMessage;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * The list reference itself is returned. Changes made through it alter this row.
         */
        public ArrayList<String> getBikeImgs() {
            return bikeImgs;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public void setBikeImage(String bikeImage) {
            this.bikeImage = bikeImage;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setPackageMessage(String packageMessage) {
            this.packageMessage = packageMessage;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setBikeImgs(ArrayList<String> bikeImgs) {
            this.bikeImgs = bikeImgs;
        }
    }
}
