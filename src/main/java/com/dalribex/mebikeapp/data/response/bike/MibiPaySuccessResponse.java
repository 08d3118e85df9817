/*
 * Wraps the reply to a payment in one nested object; data is null until set.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class MibiPaySuccessResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * herfType 2 opens the web page herUrl instead of the payment finish page.
     */
    public static class DataBean {

        /**
         * An int, so if it is never set it reads 0, which is not the value 2.
         */
        private int herfType;
        /**
         * Null until set; it only matters together with herfType.
         */
        private String herUrl;

        public int getHerfType() {
            return herfType;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }
    }
}
