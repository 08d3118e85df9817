/*
 * Carries the reply to a battery change submission as one nested DataBean holding a long id.
 * getData() returns null until setData() runs, so callers check it before reading the id.
 */
package com.dalribex.mebikeapp.data.response.exclusive;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class SubmitChangeBatteryResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The battery change order just made; its progress opens by this id.
     */
    public static class DataBean {

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
