/*
 * Wraps a single int orderPage inside DataBean, reached through getData(). The outer data
 * reference starts null and the inner field starts at 0.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class BuyOrderProgressResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * orderPage 0 sends the user home, any other value to the ride screen of the order.
     */
    public static class DataBean {

        /**
         * An omitted orderPage reads as 0, so a missing value and an explicit 0 take the same
         * branch.
         */
        private int orderPage;

        public int getOrderPage() {
            return orderPage;
        }

        public void setOrderPage(int orderPage) {
            this.orderPage = orderPage;
        }
    }
}
