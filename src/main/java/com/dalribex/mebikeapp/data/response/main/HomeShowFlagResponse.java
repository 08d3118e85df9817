/*
 * Holds a list of ShowFlagDataBean items. Each item pairs a name and an image with two link
 * targets: hrefType with hrefUrl, and personalHrefType with personalHrefUrl. Values are stored and
 * returned as given by plain accessors, and this class neither orders the entries nor checks the
 * link types.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class HomeShowFlagResponse extends BaseResponse {


    /**
     * getData returns this list itself, and it is null before setData is called.
     */
    private ArrayList<ShowFlagDataBean> data;

    public ArrayList<ShowFlagDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<ShowFlagDataBean> data) {
        this.data = data;
    }

    public static class ShowFlagDataBean {

        private String businessImage;
        private String businessName;
        private int businessType;
        /**
         * Each int type sits beside its URL field. The pair is kept together here but never
         * cross-checked.
         */
        private int hrefType;
        private String hrefUrl;
        private int id;
        /**
         * This value is not used to sort the list, so entries keep whatever order setData
         * received.
         */
        private int orderPage;
        private int personalHrefType;
        private String personalHrefUrl;
        /**
         * As an int, this can hold at most 2147483647. It is stored and returned without
         * conversion.
         */
        private int unixTime;

        public String getBusinessImage() {
            return businessImage;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getHrefType() {
            return hrefType;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        public int getId() {
            return id;
        }

        public int getOrderPage() {
            return orderPage;
        }

        public int getPersonalHrefType() {
            return personalHrefType;
        }

        public String getPersonalHrefUrl() {
            return personalHrefUrl;
        }

        public int getUnixTime() {
            return unixTime;
        }

        public void setBusinessImage(String businessImage) {
            this.businessImage = businessImage;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setHrefType(int hrefType) {
            this.hrefType = hrefType;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setUnixTime(int unixTime) {
            this.unixTime = unixTime;
        }
    }
}
