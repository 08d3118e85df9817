/*
 * Wraps one DataBean with a visibility flag, an orderPage number, and a personal link type and
 * URL, each set and read through plain accessors with no checks.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class PersonVisibleResponse extends BaseResponse {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to false. Because the accessor pair is
         * isPersonalVisiable()/setPersonalVisiable(), bean-style tools see the property as
         * personalVisiable.
         */
        private boolean isPersonalVisiable;
        private int orderPage;
        /**
         * The type and the URL are stored side by side but not validated against each other.
         */
        private int personalHrefType;
        private String personalHrefUrl;

        public int getOrderPage() {
            return orderPage;
        }

        public int getPersonalHrefType() {
            return personalHrefType;
        }

        public String getPersonalHrefUrl() {
            return personalHrefUrl;
        }

        public boolean isPersonalVisiable() {
            return isPersonalVisiable;
        }

        public void setOrderPage(int orderPage) {
            this.orderPage = orderPage;
        }

        public void setPersonalHrefType(int personalHrefType) {
            this.personalHrefType = personalHrefType;
        }

        public void setPersonalHrefUrl(String personalHrefUrl) {
            this.personalHrefUrl = personalHrefUrl;
        }

        public void setPersonalVisiable(boolean personalVisiable) {
            isPersonalVisiable = personalVisiable;
        }
    }
}
