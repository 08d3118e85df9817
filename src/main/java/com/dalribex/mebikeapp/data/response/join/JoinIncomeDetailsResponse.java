/*
 * Holds one summary object, DataBean. It mixes numeric doubles with pre-formatted text fields,
 * invite figures, join text and link, and a list of CarNumBean entries that pair a message with a
 * count and an order status. Several values appear twice, as a double and as a ...Str string, and
 * the class keeps no link between the two: setting amount does not update amountStr, and setting
 * amountStr does not update amount. No method computes anything, and getters return stored values.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class JoinIncomeDetailsResponse extends BaseResponse {

    /**
     * Stays null until setData runs, so getData() can return null.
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
         * The explicit 0.0 equals Java's default for a double field, so an unset amount and a zero
         * amount look the same to callers.
         */
        private double amount = 0.0;
        /**
         * Independent of amount. For example, after setAmount(12.5) alone, getAmountStr still
         * returns null.
         */
        private String amountStr;
        private String contractInfo;
        private double conversionCoin;
        private String conversionCoinStr;
        /**
         * conversionRatio and conversionRatioStr are stored separately. Nothing here checks that
         * the ratio falls in any range or that the text matches the number.
         */
        private double conversionRatio;
        private String conversionRatioStr;
        private String drawAmountStr;
        private String inviteUserInfo;
        /**
         * inviteUserNum is an int that reads 0 when unset, and nothing ties it to the length of
         * any list in this bean.
         */
        private int inviteUserNum;
        private String joinTitle;
        private String joinUrl;
        private double rewardAmount;
        /**
         * totalAmount is set on its own and is not computed from amount and rewardAmount. With
         * amount 10.0 and rewardAmount 2.0, totalAmount stays whatever setTotalAmount last stored,
         * or 0.0.
         */
        private double totalAmount;
        private String yesterdayProfitStr;
        /**
         * Concrete ArrayList type, so setCarNum accepts only an ArrayList. The getter returns the
         * stored reference, which is null when unset.
         */
        private ArrayList<CarNumBean> carNum;

        public double getAmount() {
            return amount;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public ArrayList<CarNumBean> getCarNum() {
            return carNum;
        }

        public String getContractInfo() {
            return contractInfo;
        }

        public double getConversionCoin() {
            return conversionCoin;
        }

        public String getConversionCoinStr() {
            return conversionCoinStr;
        }

        public double getConversionRatio() {
            return conversionRatio;
        }

        public String getConversionRatioStr() {
            return conversionRatioStr;
        }

        public String getDrawAmountStr() {
            return drawAmountStr;
        }

        public String getInviteUserInfo() {
            return inviteUserInfo;
        }

        public int getInviteUserNum() {
            return inviteUserNum;
        }

        public String getJoinTitle() {
            return joinTitle;
        }

        public String getJoinUrl() {
            return joinUrl;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getYesterdayProfitStr() {
            return yesterdayProfitStr;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setCarNum(ArrayList<CarNumBean> carNum) {
            this.carNum = carNum;
        }

        public void setContractInfo(String contractInfo) {
            this.contractInfo = contractInfo;
        }

        public void setConversionCoin(double conversionCoin) {
            this.conversionCoin = conversionCoin;
        }

        public void setConversionCoinStr(String conversionCoinStr) {
            this.conversionCoinStr = conversionCoinStr;
        }

        public void setConversionRatio(double conversionRatio) {
            this.conversionRatio = conversionRatio;
        }

        public void setConversionRatioStr(String conversionRatioStr) {
            this.conversionRatioStr = conversionRatioStr;
        }

        public void setDrawAmountStr(String drawAmountStr) {
            this.drawAmountStr = drawAmountStr;
        }

        public void setInviteUserInfo(String inviteUserInfo) {
            this.inviteUserInfo = inviteUserInfo;
        }

        public void setInviteUserNum(int inviteUserNum) {
            this.inviteUserNum = inviteUserNum;
        }

        public void setJoinTitle(String joinTitle) {
            this.joinTitle = joinTitle;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setYesterdayProfitStr(String yesterdayProfitStr) {
            this.yesterdayProfitStr = yesterdayProfitStr;
        }

        public static class CarNumBean {
            private String message;
            private int num;
            /**
             * num and orderStatus read 0 when unset, so an entry with count 0 cannot be told apart
             * from one whose count was never filled.
             */
            private int orderStatus;

            public String getMessage() {
                return message;
            }

            public int getNum() {
                return num;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
