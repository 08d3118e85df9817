/*
 * Carries the id of a new adoption withdrawal application as BaseResponse plus one DataBean
 * string. Read it with getData().getAdoptWithdrawApplicationId(), which returns null until the
 * value is set.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class JoinWithdrawDepositResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String adoptWithdrawApplicationId;

        public String getAdoptWithdrawApplicationId() {
            return adoptWithdrawApplicationId;
        }

        public void setAdoptWithdrawApplicationId(String adoptWithdrawApplicationId) {
            this.adoptWithdrawApplicationId = adoptWithdrawApplicationId;
        }
    }
}
