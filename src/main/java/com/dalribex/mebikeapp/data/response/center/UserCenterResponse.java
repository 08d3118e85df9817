/*
 * Holds the profile and menu data for a user centre screen. The outer class extends BaseResponse
 * and wraps one DataBean through getData and setData. DataBean carries many int status flags, text
 * and URL Strings, one boolean, and two lists: ServiceBean entries and AdvertisementData notices.
 * Each getter returns exactly what its setter stored. Flags and their text forms are independent
 * fields, so nothing keeps a status int and its label in step.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class UserCenterResponse extends BaseResponse {

    /**
     * Null until setData runs, so code that reads profile fields must check getData first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Ints left unset read as 0 and Strings as null. Callers cannot tell a real 0 status from a
     * missing one using this object alone.
     */
    public static class DataBean {

        private int userId;
        /**
         * familyFlag, rechargeStatus, blackStatus, lockStatus and needRealName are ints, not
         * booleans. Any test such as equals 1 or non-zero is decided by the caller, not here.
         */
        private int familyFlag;
        private int rechargeStatus;
        private int blackStatus;
        /**
         * Set independently of blackStatus, so changing blackStatus to 1 leaves this text at
         * whatever it held before.
         */
        private String blackStatusStr;
        private int lockStatus;
        private String mobile;
        private int needRealName;
        /**
         * Named like a boolean but declared int, so its getter is getIsOpenDeposit rather than
         * isOpenDeposit and returns the raw number.
         */
        private int isOpenDeposit;
        private int depositStatus;
        private String nickName;
        private int joinOpenFlag;
        private String joinTitle;
        private String joinUrl;
        private String familyCardUrl;
        /**
         * veriftyButtonText, veriftyStatus and veriftyStatusText keep this spelling in every
         * accessor. Renaming a field without renaming its accessors leaves the two out of step.
         */
        private String veriftyButtonText;
        private int veriftyStatus;
        private String veriftyStatusText;
        private String depositTitle;
        private String depositUrl;
        /**
         * isCompanyNew and companyNewFlag are two separate ints with no code linking them. Setting
         * one leaves the other unchanged.
         */
        private int isCompanyNew;
        private String companyNewUrl;
        /**
         * A plain int score paired with a URL String. Neither is checked for range or format.
         */
        private int userCreditScore;
        private String userCreditScoreUrl;
        /**
         * The only boolean here, so its getter follows the isX form, isGuaranteeDisplay, and it
         * starts false.
         */
        private boolean guaranteeDisplay;
        private int deviceType;
        /**
         * Both lists keep the reference passed to their setters and return it unchanged. Edits
         * made through getService or getNotices therefore change this object's data, and a null
         * list stays null.
         */
        private List<ServiceBean> service;
        private List<AdvertisementData> notices;
        /**
         * The explicit 0 equals Java's default for int, so a new DataBean reads 0 until
         * setCompanyNewFlag runs.
         */
        private int companyNewFlag = 0;

        public List<AdvertisementData> getNotices() {
            return notices;
        }

        public void setNotices(List<AdvertisementData> notices) {
            this.notices = notices;
        }

        public int getUserId() {
            return userId;
        }

        public int getFamilyFlag() {
            return familyFlag;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public int getBlackStatus() {
            return blackStatus;
        }

        public String getBlackStatusStr() {
            return blackStatusStr;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNeedRealName() {
            return needRealName;
        }

        public int getIsOpenDeposit() {
            return isOpenDeposit;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public int getJoinOpenFlag() {
            return joinOpenFlag;
        }

        public String getJoinTitle() {
            return joinTitle;
        }

        public String getJoinUrl() {
            return joinUrl;
        }

        public String getFamilyCardUrl() {
            return familyCardUrl;
        }

        public String getVeriftyButtonText() {
            return veriftyButtonText;
        }

        public int getVeriftyStatus() {
            return veriftyStatus;
        }

        public String getVeriftyStatusText() {
            return veriftyStatusText;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public String getDepositUrl() {
            return depositUrl;
        }

        public int getIsCompanyNew() {
            return isCompanyNew;
        }

        public String getCompanyNewUrl() {
            return companyNewUrl;
        }

        public int getUserCreditScore() {
            return userCreditScore;
        }

        public String getUserCreditScoreUrl() {
            return userCreditScoreUrl;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getCompanyNewFlag() {
            return companyNewFlag;
        }

        public boolean isGuaranteeDisplay() {
            return guaranteeDisplay;
        }

        public void setCompanyNewFlag(int companyNewFlag) {
            this.companyNewFlag = companyNewFlag;
        }

        public void setGuaranteeDisplay(boolean guaranteeDisplay) {
            this.guaranteeDisplay = guaranteeDisplay;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setFamilyFlag(int familyFlag) {
            this.familyFlag = familyFlag;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public void setBlackStatus(int blackStatus) {
            this.blackStatus = blackStatus;
        }

        public void setBlackStatusStr(String blackStatusStr) {
            this.blackStatusStr = blackStatusStr;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNeedRealName(int needRealName) {
            this.needRealName = needRealName;
        }

        public void setIsOpenDeposit(int isOpenDeposit) {
            this.isOpenDeposit = isOpenDeposit;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setJoinOpenFlag(int joinOpenFlag) {
            this.joinOpenFlag = joinOpenFlag;
        }

        public void setJoinTitle(String joinTitle) {
            this.joinTitle = joinTitle;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public void setFamilyCardUrl(String familyCardUrl) {
            this.familyCardUrl = familyCardUrl;
        }

        public void setVeriftyButtonText(String veriftyButtonText) {
            this.veriftyButtonText = veriftyButtonText;
        }

        public void setVeriftyStatus(int veriftyStatus) {
            this.veriftyStatus = veriftyStatus;
        }

        public void setVeriftyStatusText(String veriftyStatusText) {
            this.veriftyStatusText = veriftyStatusText;
        }

        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public void setIsCompanyNew(int isCompanyNew) {
            this.isCompanyNew = isCompanyNew;
        }

        public void setCompanyNewUrl(String companyNewUrl) {
            this.companyNewUrl = companyNewUrl;
        }

        public void setUserCreditScore(int userCreditScore) {
            this.userCreditScore = userCreditScore;
        }

        public void setUserCreditScoreUrl(String userCreditScoreUrl) {
            this.userCreditScoreUrl = userCreditScoreUrl;
        }

        public void setService(List<ServiceBean> service) {
            this.service = service;
        }

        /**
         * One entry of the service list. Every field is independent, with ints defaulting to 0 and
         * Strings to null.
         */
        public static class ServiceBean {

            private String labelText;
            private String url;
            private String itemIcon;
            /**
             * piece, labelType and tag are ints whose values are not interpreted here. Any switch
             * over them lives in the calling code.
             */
            private int piece;
            private int labelType;
            private int tag;
            private String title;

            /**
             * personalHrefUrl and personalHrefType are set separately. Nothing requires the URL to
             * be present when the type is non-zero.
             */
            private String personalHrefUrl;
            private int personalHrefType;
            private String personalAgencyUrl;
            private int titleFlag;
            /**
             * shareFlag and shareContent are independent, so shareContent may be null even when
             * shareFlag is non-zero.
             */
            private int shareFlag;
            private String shareContent;
            /**
             * Read through getH5Title and written through setH5Title, keeping the capital H after
             * get and set.
             */
            private String h5Title;

            /**
             * The accessors for itemIcon come first, but member order has no effect. Each accessor
             * touches only its own field.
             */
            public String getItemIcon() {
                return itemIcon;
            }

            public void setItemIcon(String itemIcon) {
                this.itemIcon = itemIcon;
            }

            public String getLabelText() {
                return labelText;
            }

            public String getUrl() {
                return url;
            }

            public int getPiece() {
                return piece;
            }

            public int getLabelType() {
                return labelType;
            }

            public int getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }

            public int getPersonalHrefType() {
                return personalHrefType;
            }

            public int getTitleFlag() {
                return titleFlag;
            }

            public int getShareFlag() {
                return shareFlag;
            }

            public String getPersonalHrefUrl() {
                return personalHrefUrl;
            }

            public String getPersonalAgencyUrl() {
                return personalAgencyUrl;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getH5Title() {
                return h5Title;
            }

            public void setH5Title(String h5Title) {
                this.h5Title = h5Title;
            }

            public void setPersonalAgencyUrl(String personalAgencyUrl) {
                this.personalAgencyUrl = personalAgencyUrl;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public void setPersonalHrefType(int personalHrefType) {
                this.personalHrefType = personalHrefType;
            }

            public void setTitleFlag(int titleFlag) {
                this.titleFlag = titleFlag;
            }

            public void setPersonalHrefUrl(String personalHrefUrl) {
                this.personalHrefUrl = personalHrefUrl;
            }

            public void setShareFlag(int shareFlag) {
                this.shareFlag = shareFlag;
            }

            public void setLabelText(String labelText) {
                this.labelText = labelText;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setPiece(int piece) {
                this.piece = piece;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }


    }
}
