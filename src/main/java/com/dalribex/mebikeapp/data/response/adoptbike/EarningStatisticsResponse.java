/*
 * Carries the earnings summary: BaseResponse plus one DataBean of cash and Mi totals, share
 * totals, an invite count, a profit-add string and a list of per-day profit entries. Every total
 * comes as a plain field and a Mi field, and each day entry repeats that split for own profit and
 * share profit. Nothing is summed or derived here, and every getter returns the stored value.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class EarningStatisticsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays 0.0 if never set, so a zero total cannot be told apart from a missing one.
         */
        private double totalAmount;
        private double shareTotalAmount;
        /**
         * Together with miShareTotalAmount, the Mi counterparts of the two fields above. They are
         * separate values that nothing here derives from the plain ones.
         */
        private double miTotalAmount;
        private double miShareTotalAmount;
        private double shareRewardTotal;
        /**
         * A string, unlike the numeric totals, so counting or comparing it needs parsing first.
         * The yesterday details response carries a field of the same name as a double.
         */
        private String inviteCount;
        /**
         * Kept as a string, so no arithmetic is done on it here.
         */
        private String profitAdd;
        /**
         * Null until set. The getter returns the list itself, with one element per day in the
         * order received.
         */
        private List<UserDayProfitEntitiesBean> userDayProfitEntities;

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getShareTotalAmount() {
            return shareTotalAmount;
        }

        public double getMiTotalAmount() {
            return miTotalAmount;
        }

        public double getMiShareTotalAmount() {
            return miShareTotalAmount;
        }

        public double getShareRewardTotal() {
            return shareRewardTotal;
        }

        public String getInviteCount() {
            return inviteCount;
        }

        public String getProfitAdd() {
            return profitAdd;
        }

        public List<UserDayProfitEntitiesBean> getUserDayProfitEntities() {
            return userDayProfitEntities;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setShareTotalAmount(double shareTotalAmount) {
            this.shareTotalAmount = shareTotalAmount;
        }

        public void setMiTotalAmount(double miTotalAmount) {
            this.miTotalAmount = miTotalAmount;
        }

        public void setMiShareTotalAmount(double miShareTotalAmount) {
            this.miShareTotalAmount = miShareTotalAmount;
        }

        public void setShareRewardTotal(double shareRewardTotal) {
            this.shareRewardTotal = shareRewardTotal;
        }

        public void setInviteCount(String inviteCount) {
            this.inviteCount = inviteCount;
        }

        public void setProfitAdd(String profitAdd) {
            this.profitAdd = profitAdd;
        }

        public void setUserDayProfitEntities(List<UserDayProfitEntitiesBean> userDayProfitEntities) {
            this.userDayProfitEntities = userDayProfitEntities;
        }

        public static class UserDayProfitEntitiesBean {

            /**
             * A ready-made date string. Ordering entries by it compares text, not dates, because
             * nothing here parses it.
             */
            private String profitTimeStr;
            private double profitAmount;
            private double shareProfitAmount;
            /**
             * The Mi values are doubles like the cash ones, so a fractional value such as 0.5 is
             * kept without rounding.
             */
            private double profitMiCoin;
            private double shareProfitMiCoin;

            public String getProfitTimeStr() {
                return profitTimeStr;
            }

            public double getProfitAmount() {
                return profitAmount;
            }

            public double getShareProfitAmount() {
                return shareProfitAmount;
            }

            public double getProfitMiCoin() {
                return profitMiCoin;
            }

            public double getShareProfitMiCoin() {
                return shareProfitMiCoin;
            }

            public void setProfitTimeStr(String profitTimeStr) {
                this.profitTimeStr = profitTimeStr;
            }

            public void setProfitAmount(double profitAmount) {
                this.profitAmount = profitAmount;
            }

            public void setShareProfitAmount(double shareProfitAmount) {
                this.shareProfitAmount = shareProfitAmount;
            }

            public void setProfitMiCoin(double profitMiCoin) {
                this.profitMiCoin = profitMiCoin;
            }

            public void setShareProfitMiCoin(double shareProfitMiCoin) {
                this.shareProfitMiCoin = shareProfitMiCoin;
            }
        }
    }
}
