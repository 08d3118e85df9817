/*
 * Holds the list of fault types to pick from, each a numeric code paired with its text; the list
 * is null until set.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class SearchFaultResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A fault type: code is sent with the report, desc is shown.
     */
    public static class DataBean {

        /**
         * Defaults to 0 if never set, so check that a real code arrived before sending a report.
         */
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
