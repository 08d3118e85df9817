/*
 * Carries the check made before a withdrawal: BaseResponse plus one DataBean with the balance, the
 * share reward total, the minimum amount, a permission flag, a remark with its colour runs and the
 * last payee details. ColorData is nested in the response itself, not inside DataBean, and pairs a
 * piece of text with a colour string. No method here compares amounts, so the caller reads the
 * values and decides.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class AdoptWithdrawTestResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * canWithdraw 1 allows a withdrawal today; amounts are in yuan; colorChange lists the parts of
     * remarks to colour.
     */
    public static class DataBean {

        /**
         * Stored as a double while minWithdrawalAmount is an int. A comparison such as 12.5
         * against 10 mixes the two types, and Java promotes the int to a double.
         */
        private double amount;
        private double shareRewardTotal;
        private int minWithdrawalAmount;
        private int canWithdraw;
        private String remarks;
        /**
         * Null until set. Each ColorData pairs a value string with a color string, and the list is
         * returned without copying.
         */
        private List<ColorData> colorChange;
        private String lastName;
        private String lastAccount;

        public double getAmount() {
            return amount;
        }

        public double getShareRewardTotal() {
            return shareRewardTotal;
        }

        public int getMinWithdrawalAmount() {
            return minWithdrawalAmount;
        }

        public int getCanWithdraw() {
            return canWithdraw;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ColorData> getColorChange() {
            return colorChange;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLastAccount() {
            return lastAccount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setShareRewardTotal(double shareRewardTotal) {
            this.shareRewardTotal = shareRewardTotal;
        }

        public void setMinWithdrawalAmount(int minWithdrawalAmount) {
            this.minWithdrawalAmount = minWithdrawalAmount;
        }

        public void setCanWithdraw(int canWithdraw) {
            this.canWithdraw = canWithdraw;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setColorChange(List<ColorData> colorChange) {
            this.colorChange = colorChange;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLastAccount(String lastAccount) {
            this.lastAccount = lastAccount;
        }
    }

    /**
     * Holds one run of text and its colour as two strings. Nothing here parses the colour, so its
     * format is whatever the sender puts there.
     */
    public static class ColorData {

        private String value;
        private String color;

        public String getValue() {
            return value;
        }

        public String getColor() {
            return color;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
