/*
 * Returns the bike id and the order number after a bike exchange, nested in data.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class PersonalChangeBikeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The bike taken in exchange and its new order.
     */
    public static class DataBean {

        /**
         * bikeId is an int that reads 0 when never set, while orderNo is a string that reads null.
         */
        private int bikeId;
        private String orderNo;

        public int getBikeId() {
            return bikeId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
