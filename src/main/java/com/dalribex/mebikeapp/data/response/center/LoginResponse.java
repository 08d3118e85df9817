/*
 * Holds the login result: a DataBean with the phone, two tokens, user id and type values, deposit
 * and recharge settings, a verification status and an end time string. All values are stored as
 * given with no validation. Most statuses are plain ints, so a field missing from the source reads
 * 0, the same as an explicit 0. Getters and setters are interleaved, but each one only reads or
 * writes its own field, so the order of calls does not matter.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class LoginResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String phone;
        /**
         * token and tokenH5 are independent strings; setting one leaves the other unchanged.
         */
        private String token;
        private String tokenH5;

        /**
         * companyLogo, depositTitle and depositUrl are strings passed through unchanged, and each
         * is null until set.
         */
        private String companyLogo;
        /**
         * rechargeDepositAmount is a double, so decimal amounts are held in binary floating point
         * and may not be exact; for example, 0.1 is stored as the nearest double.
         */
        private double rechargeDepositAmount;
        private int userId;
        private int appType;
        /**
         * needRealName, isOpenDeposit, advanceAmountStatus, depositStatus, currentUserType,
         * veriftyStatus and rechargeStatus are ints whose meanings are not defined in this class.
         * Each reads 0 until set.
         */
        private int needRealName;
        private int isOpenDeposit;
        private int advanceAmountStatus;
        private String depositTitle;
        private String depositUrl;
        private int depositStatus;
        private int currentUserType;
        /**
         * The field, getter and setter all use the spelling veriftyStatus, so the bean property is
         * veriftyStatus.
         */
        private int veriftyStatus;
        private int rechargeStatus;
        /**
         * dcEndTime is kept as text, so any date comparison needs it parsed first.
         */
        private String dcEndTime;

        public String getTokenH5() {
            return tokenH5;
        }

        public void setTokenH5(String tokenH5) {
            this.tokenH5 = tokenH5;
        }

        public int getVeriftyStatus() {
            return veriftyStatus;
        }

        public void setVeriftyStatus(int veriftyStatus) {
            this.veriftyStatus = veriftyStatus;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public double getRechargeDepositAmount() {
            return rechargeDepositAmount;
        }

        public void setRechargeDepositAmount(double rechargeDepositAmount) {
            this.rechargeDepositAmount = rechargeDepositAmount;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public int getCurrentUserType() {
            return currentUserType;
        }

        public void setCurrentUserType(int currentUserType) {
            this.currentUserType = currentUserType;
        }

        public int getIsOpenDeposit() {
            return isOpenDeposit;
        }

        public void setIsOpenDeposit(int isOpenDeposit) {
            this.isOpenDeposit = isOpenDeposit;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getDcEndTime() {
            return dcEndTime;
        }

        public void setDcEndTime(String dcEndTime) {
            this.dcEndTime = dcEndTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public int getNeedRealName() {
            return needRealName;
        }

        public void setNeedRealName(int needRealName) {
            this.needRealName = needRealName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getAdvanceAmountStatus() {
            return advanceAmountStatus;
        }

        public void setAdvanceAmountStatus(int advanceAmountStatus) {
            this.advanceAmountStatus = advanceAmountStatus;
        }
    }
}
