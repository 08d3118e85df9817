/*
 * Holds a parsed response whose payload is a list of card records, each a flat set of mutable
 * fields. The outer class wraps one DataBean, DataBean wraps the list, and each UnlimitedCardsBean
 * holds one record. Callers reach a record through getData().getUnlimitedCards(). No member
 * validates, copies or derives anything, so each value is exactly what was last stored through its
 * setter.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class InfiniteCardListResponse extends BaseResponse {

    /**
     * Null until setData is called, so callers must null-check it before descending into the list.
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
         * The getter hands back this same list reference, so a caller's changes show up in the
         * bean. It stays null if never set, which is not the same as an empty list.
         */
        private List<UnlimitedCardsBean> unlimitedCards;

        public List<UnlimitedCardsBean> getUnlimitedCards() {
            return unlimitedCards;
        }

        public void setUnlimitedCards(List<UnlimitedCardsBean> unlimitedCards) {
            this.unlimitedCards = unlimitedCards;
        }

        public static class UnlimitedCardsBean {

            /**
             * endTime and endTimeStr, like startTime and startTimeStr, are separate strings that
             * the code never converts between, so each must be set on its own.
             */
            private String endTime;
            private String endTimeStr;
            /**
             * A primitive double, so an unset amount reads as 0.0 rather than null and cannot be
             * told apart from a real zero.
             */
            private double lastAmount;
            private String startTime;
            private String startTimeStr;
            /**
             * No range is enforced; any int is stored, and an unset status reads as 0.
             */
            private int status;
            private int unlimitedCardId;
            private int userId;

            public String getEndTime() {
                return endTime;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public double getLastAmount() {
                return lastAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public int getStatus() {
                return status;
            }

            public int getUnlimitedCardId() {
                return unlimitedCardId;
            }

            public int getUserId() {
                return userId;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            public void setLastAmount(double lastAmount) {
                this.lastAmount = lastAmount;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnlimitedCardId(int unlimitedCardId) {
                this.unlimitedCardId = unlimitedCardId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
