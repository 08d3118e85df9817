/*
 * Carries one refunded adoption order as BaseResponse plus a DataBean of the order amount, its
 * begin and end times, the product id and two profit figures. Every value except product_id is a
 * string, so any arithmetic on the amounts needs parsing first. The class itself has no logic.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class RefundOrderDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * product_id 1 earns cash (profitAmount), any other product earns coins (profitMiCoin).
     */
    public static class DataBean {

        private String orderAmount;
        /**
         * Both times are kept as received, and nothing here checks that beginTime comes before
         * endTime.
         */
        private String beginTime;
        private String endTime;
        /**
         * Named with an underscore, unlike the other fields, so its accessors are getProduct_id
         * and setProduct_id. Renaming the field changes those method names.
         */
        private int product_id;
        private String profitAmount;
        private String profitMiCoin;

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProfitAmount() {
            return profitAmount;
        }

        public String getProfitMiCoin() {
            return profitMiCoin;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProfitAmount(String profitAmount) {
            this.profitAmount = profitAmount;
        }

        public void setProfitMiCoin(String profitMiCoin) {
            this.profitMiCoin = profitMiCoin;
        }
    }
}
