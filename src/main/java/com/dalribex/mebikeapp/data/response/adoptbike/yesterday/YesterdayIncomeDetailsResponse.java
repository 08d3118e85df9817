/*
 * Carries the yesterday-income figures as BaseResponse plus one DataBean of thirteen values. These
 * are a balance, yesterday and running totals for own income and share income in both plain and Mi
 * form, an invite count, the dialog selector and two share extras. Each yesterday value sits
 * beside its running total, for example yesterdayTotalAmount next to totalAmount, and nothing here
 * derives one from the other. Every getter returns the stored number, or 0 when unset.
 */
package com.dalribex.mebikeapp.data.response.adoptbike.yesterday;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class YesterdayIncomeDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Amounts in yuan, or in coins for the Mi* fields; profitShowType picks the dialog shown (1, 2
     * or 3).
     */
    public static class DataBean {

        /**
         * Not paired with a yesterday or running-total partner, unlike the eight fields after it.
         */
        private double amount;
        /**
         * Kept apart from totalAmount, and the class never checks that the yesterday value is no
         * larger than the total.
         */
        private double yesterdayTotalAmount;
        private double totalAmount;
        private double yesterdayShareTotalAmount;
        private double shareTotalAmount;
        /**
         * The four Mi fields repeat, in the same order, the yesterday and total split of the four
         * plain fields above them.
         */
        private double yesterdayMiTotalAmount;
        private double miTotalAmount;
        private double yesterdayMiShareTotalAmount;
        private double miShareTotalAmount;
        /**
         * A double here, though it counts people, while the earnings statistics response holds the
         * same name as a string. Convert one of them before comparing the two.
         */
        private double inviteCount;
        /**
         * Defaults to 0 when unset, which falls outside 1 to 3, so a switch over it needs a
         * default branch.
         */
        private int profitShowType;
        /**
         * These two share figures are separate fields, and this class adds neither of them into
         * shareTotalAmount.
         */
        private double shareReward;
        private double shareIncomeBonus;

        public double getAmount() {
            return amount;
        }

        public double getYesterdayTotalAmount() {
            return yesterdayTotalAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getYesterdayShareTotalAmount() {
            return yesterdayShareTotalAmount;
        }

        public double getShareTotalAmount() {
            return shareTotalAmount;
        }

        public double getYesterdayMiTotalAmount() {
            return yesterdayMiTotalAmount;
        }

        public double getMiTotalAmount() {
            return miTotalAmount;
        }

        public double getYesterdayMiShareTotalAmount() {
            return yesterdayMiShareTotalAmount;
        }

        public double getMiShareTotalAmount() {
            return miShareTotalAmount;
        }

        public double getInviteCount() {
            return inviteCount;
        }

        public int getProfitShowType() {
            return profitShowType;
        }

        public double getShareReward() {
            return shareReward;
        }

        public double getShareIncomeBonus() {
            return shareIncomeBonus;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setYesterdayTotalAmount(double yesterdayTotalAmount) {
            this.yesterdayTotalAmount = yesterdayTotalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setYesterdayShareTotalAmount(double yesterdayShareTotalAmount) {
            this.yesterdayShareTotalAmount = yesterdayShareTotalAmount;
        }

        public void setShareTotalAmount(double shareTotalAmount) {
            this.shareTotalAmount = shareTotalAmount;
        }

        public void setYesterdayMiTotalAmount(double yesterdayMiTotalAmount) {
            this.yesterdayMiTotalAmount = yesterdayMiTotalAmount;
        }

        public void setMiTotalAmount(double miTotalAmount) {
            this.miTotalAmount = miTotalAmount;
        }

        public void setYesterdayMiShareTotalAmount(double yesterdayMiShareTotalAmount) {
            this.yesterdayMiShareTotalAmount = yesterdayMiShareTotalAmount;
        }

        public void setMiShareTotalAmount(double miShareTotalAmount) {
            this.miShareTotalAmount = miShareTotalAmount;
        }

        public void setInviteCount(double inviteCount) {
            this.inviteCount = inviteCount;
        }

        public void setProfitShowType(int profitShowType) {
            this.profitShowType = profitShowType;
        }

        public void setShareReward(double shareReward) {
            this.shareReward = shareReward;
        }

        public void setShareIncomeBonus(double shareIncomeBonus) {
            this.shareIncomeBonus = shareIncomeBonus;
        }
    }
}
