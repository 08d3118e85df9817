/*
 * Holds the rows of an about page, each with an icon, a label key, a value and two string flags
 * that decide how the value is handled.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class AboutUsResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row: alert "1" asks before acting on value, url "1" means value is a web address.
     */
    public static class DataBean {

        private String icon;
        private String key;
        /**
         * Holds either plain text or a web address, depending on the url flag, so read it only
         * after checking that flag.
         */
        private String value;
        /**
         * Both flags are strings rather than booleans, so a comparison with "1" treats null the
         * same as any other text.
         */
        private String alert;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getAlert() {
            return alert;
        }

        public String getUrl() {
            return url;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
