/*
 * Holds a response whose payload is one DataBean of display values and a status: downText, upText
 * and toast are strings, while toastFlag and userServiceStatus are ints. Every member is a plain
 * getter or setter, so interpreting the int codes is left to callers.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class CheckUserPayScoreStateResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String downText;
        private String toast;
        /**
         * toastFlag and userServiceStatus read as 0 when never set, which cannot be told apart
         * from an explicit 0.
         */
        private int toastFlag;
        private String upText;
        private int userServiceStatus;

        public String getDownText() {
            return downText;
        }

        public String getToast() {
            return toast;
        }

        public int getToastFlag() {
            return toastFlag;
        }

        public String getUpText() {
            return upText;
        }

        public int getUserServiceStatus() {
            return userServiceStatus;
        }

        public void setDownText(String downText) {
            this.downText = downText;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }

        public void setToastFlag(int toastFlag) {
            this.toastFlag = toastFlag;
        }

        public void setUpText(String upText) {
            this.upText = upText;
        }

        public void setUserServiceStatus(int userServiceStatus) {
            this.userServiceStatus = userServiceStatus;
        }
    }
}
