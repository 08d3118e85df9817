/*
 * Update-check response whose data holds one release record: download URL, version text, title and
 * notes, status and force flags, and a validity window. Each field has a plain getter and setter.
 */
package com.dalribex.mebikeapp.data.response;

/**
 * 检测更新
 */

public class AppUpdateResponse extends BaseResponse {

    /**
     * Null until setData is called, so a chained call such as getData().getVersion() needs a null
     * check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing AppUpdateResponse.
     */
    public static class DataBean {
        private int platformType;
        private String downloadUrl;
        /**
         * The version is text; nothing here parses it, so any comparison with the installed
         * version is up to the caller.
         */
        private String version;
        private int versionStatus;
        private String versionInfo;
        private String versionTitle;
        /**
         * A plain int like versionStatus and proType; this class gives none of their values a
         * meaning.
         */
        private int forceType;
        private int id;
        private int proType;
        /**
         * Start and end are raw strings and are never parsed here.
         */
        private String versionStartTime;
        private String versionEndTime;
        /**
         * Stored as given, with no unit attached in this class.
         */
        private int spaceTime;

        public int getPlatformType() {
            return platformType;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionStatus() {
            return versionStatus;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public String getVersionTitle() {
            return versionTitle;
        }

        public int getForceType() {
            return forceType;
        }

        public int getId() {
            return id;
        }

        public int getProType() {
            return proType;
        }

        public String getVersionStartTime() {
            return versionStartTime;
        }

        public String getVersionEndTime() {
            return versionEndTime;
        }

        public int getSpaceTime() {
            return spaceTime;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionStatus(int versionStatus) {
            this.versionStatus = versionStatus;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public void setVersionTitle(String versionTitle) {
            this.versionTitle = versionTitle;
        }

        public void setForceType(int forceType) {
            this.forceType = forceType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProType(int proType) {
            this.proType = proType;
        }

        public void setVersionStartTime(String versionStartTime) {
            this.versionStartTime = versionStartTime;
        }

        public void setVersionEndTime(String versionEndTime) {
            this.versionEndTime = versionEndTime;
        }

        public void setSpaceTime(int spaceTime) {
            this.spaceTime = spaceTime;
        }
    }
}
