/*
 * Holds a DataBean with three strings, h5_url, h5_tile and app_tile. Each is stored and returned
 * unchanged and is null until set.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class LoginInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The underscored field names carry into the accessors, so the bean properties are named
         * exactly h5_url, h5_tile and app_tile.
         */
        private String h5_url;
        private String h5_tile;
        private String app_tile;

        public String getApp_tile() {
            return app_tile;
        }

        public String getH5_tile() {
            return h5_tile;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setApp_tile(String app_tile) {
            this.app_tile = app_tile;
        }

        public void setH5_tile(String h5_tile) {
            this.h5_tile = h5_tile;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
