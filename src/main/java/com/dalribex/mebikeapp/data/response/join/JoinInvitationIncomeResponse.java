/*
 * Holds a list of reward entries, each made of three strings for the amount, the description text
 * and the time. No parsing or ordering is done here.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class JoinInvitationIncomeResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The reward amount is kept as a String, so any numeric use needs parsing by the caller.
         * Sorting these strings compares them as text, so "9" sorts after "10".
         */
        private String rewardAmount;
        private String rewardInfo;
        private String rewardTime;

        public String getRewardAmount() {
            return rewardAmount;
        }

        public String getRewardInfo() {
            return rewardInfo;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRewardInfo(String rewardInfo) {
            this.rewardInfo = rewardInfo;
        }

        public void setRewardTime(String rewardTime) {
            this.rewardTime = rewardTime;
        }
    }
}
