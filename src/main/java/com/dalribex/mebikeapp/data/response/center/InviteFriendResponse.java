/*
 * Collects what an invite screen needs in one object: a name, a text with a separate number
 * string, an amount, the details of a share and a rules page address. Every field is a String,
 * including textNum and amount, so any number formatting comes already in the text and nothing
 * here parses it. All fields stay null until set.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class InviteFriendResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String text;
        /**
         * A string rather than a number, so it may carry units or be empty; parse it before doing
         * any arithmetic.
         */
        private String textNum;
        /**
         * Also a string, so it can be shown as is but not added or compared numerically without
         * parsing.
         */
        private String amount;
        /**
         * shareUrl, shareTitle and shareDesc describe one shared link but are set separately, so
         * each needs its own null check.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareDesc;
        /**
         * Separate from shareUrl: this is the rules page, not the link that is shared.
         */
        private String ruleUrl;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public String getTextNum() {
            return textNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextNum(String textNum) {
            this.textNum = textNum;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }
    }
}
