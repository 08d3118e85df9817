/*
 * Carries the id of a withdrawal application as BaseResponse plus one DataBean string. It has the
 * same shape as the adoption withdrawal reply, but the field is named withdrawApplicationId. The
 * getter returns null until the value is set.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class WithdrawDepositResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String withdrawApplicationId;

        public String getWithdrawApplicationId() {
            return withdrawApplicationId;
        }

        public void setWithdrawApplicationId(String withdrawApplicationId) {
            this.withdrawApplicationId = withdrawApplicationId;
        }
    }
}
