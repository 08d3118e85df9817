/*
 * Wraps one DataBean of descriptive strings and int codes through a getter and setter. DataBean
 * stores each value as given, so the version text and the start and end times stay raw strings,
 * with no parsing or comparison here. Unlike several sibling responses, neither class implements
 * Serializable or Parcelable.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class CheckVersionResponse extends BaseResponse {

    /**
     * getData returns null until setData has run.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String downloadUrl;
        /**
         * The int codes in this bean read 0 if never set, so an unset value looks the same as a
         * stored 0.
         */
        private int forceType;
        private int id;
        private int platformType;
        private int proType;
        /**
         * This is stored as a bare int, and this class attaches no unit to it.
         */
        private int spaceTime;
        /**
         * Nothing in this class compares versions, so any ordering has to be done by the caller on
         * this string.
         */
        private String version;
        private String versionEndTime;
        private String versionInfo;
        /**
         * Both time bounds are plain strings, so their format is whatever the setter received.
         */
        private String versionStartTime;
        private int versionStatus;
        private String versionTitle;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getForceType() {
            return forceType;
        }

        public int getId() {
            return id;
        }

        public int getPlatformType() {
            return platformType;
        }

        public int getProType() {
            return proType;
        }

        public int getSpaceTime() {
            return spaceTime;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionEndTime() {
            return versionEndTime;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public String getVersionStartTime() {
            return versionStartTime;
        }

        public int getVersionStatus() {
            return versionStatus;
        }

        public String getVersionTitle() {
            return versionTitle;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setForceType(int forceType) {
            this.forceType = forceType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setProType(int proType) {
            this.proType = proType;
        }

        public void setSpaceTime(int spaceTime) {
            this.spaceTime = spaceTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionEndTime(String versionEndTime) {
            this.versionEndTime = versionEndTime;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public void setVersionStartTime(String versionStartTime) {
            this.versionStartTime = versionStartTime;
        }

        public void setVersionStatus(int versionStatus) {
            this.versionStatus = versionStatus;
        }

        public void setVersionTitle(String versionTitle) {
            this.versionTitle = versionTitle;
        }
    }
}
