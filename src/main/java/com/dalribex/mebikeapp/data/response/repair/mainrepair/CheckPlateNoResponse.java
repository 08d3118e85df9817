/*
 * Answers a plate number lookup with one DataBean holding an int bikeId and the plateNo string.
 * getData() is null until setData() runs, and an unset bikeId reads 0.
 */
package com.dalribex.mebikeapp.data.response.repair.mainrepair;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class CheckPlateNoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The bike a scanned or typed plate number belongs to.
     */
    public static class DataBean {

        /**
         * An int, so ids above 2147483647 can't be held here.
         */
        private int bikeId;
        private String plateNo;

        public int getBikeId() {
            return bikeId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }
    }
}
