/*
 * Carries the trouble types as BaseResponse plus a list of DataBean entries of three strings each.
 * There is no logic here, so the caller reads getData() and walks the entries itself.
 */
package com.dalribex.mebikeapp.data.response;

import java.util.List;

public class TroubleTypeResponse extends BaseResponse {

    /**
     * Null until setData runs. The getter returns this same list object, not a copy, so changes
     * made through it show in the response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A trouble type of the ride's fault report: operate and code are sent with the report, desc
     * is shown.
     */
    public static class DataBean {

        private String operate;
        private String code;
        private String desc;

        public String getOperate() {
            return operate;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
