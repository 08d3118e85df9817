/*
 * Holds a response whose payload is one DataBean of four strings, appId, businessType, extInfo and
 * query, each returned unchanged by its getter. Nothing here builds, checks or encodes them; a
 * reader gets null for any value never set, and getData returns null until setData runs.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class GetWechatPayServiceParams extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All four fields are passed through as opaque strings.
         */
        private String appId;
        private String businessType;
        private String extInfo;
        private String query;

        public String getAppId() {
            return appId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public String getQuery() {
            return query;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }

        public void setQuery(String query) {
            this.query = query;
        }
    }
}
