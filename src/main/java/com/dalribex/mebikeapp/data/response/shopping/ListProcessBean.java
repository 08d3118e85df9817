/*
 * Carries the step list of an order. ProcessData gives a title, a takeType, a takeaddr and a list
 * of DataBean steps, and each step is a remarks string with its creation time string. The outer
 * data and the inner data are fields at two different levels, so the steps are reached through
 * getData().getData(), with a null check at each level.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class ListProcessBean extends BaseResponse {

    private ProcessData data;

    public ProcessData getData() {
        return data;
    }

    public void setData(ProcessData data) {
        this.data = data;
    }

    /**
     * The steps of a mall order; takeType 2 means the buyer finds an exclusive bike nearby,
     * otherwise takeaddr is where it is handed over.
     */
    public static class ProcessData {

        private String title;
        /**
         * An unset takeType reads 0, so it takes the non-2 path, where takeaddr is used.
         */
        private int takeType;
        private String takeaddr;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public int getTakeType() {
            return takeType;
        }

        public String getTakeaddr() {
            return takeaddr;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTakeType(int takeType) {
            this.takeType = takeType;
        }

        public void setTakeaddr(String takeaddr) {
            this.takeaddr = takeaddr;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String orderRemarks;
            /**
             * A string, so ordering steps by time would need parsing; the list keeps the order it
             * was set with.
             */
            private String createTime;

            public String getOrderRemarks() {
                return orderRemarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setOrderRemarks(String orderRemarks) {
                this.orderRemarks = orderRemarks;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
