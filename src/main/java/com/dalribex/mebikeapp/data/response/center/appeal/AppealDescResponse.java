/*
 * Holds the history of an appeal as an ArrayList of steps, each with a title, a time, a reason, a
 * result colour, a remark and a list of photo addresses. Both the steps and the photos use
 * ArrayList rather than List, so the setters accept only that concrete type. Every field is null
 * until set.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class AppealDescResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One step of an appeal; color is the result text's colour string, urls the photos sent.
     */
    public static class DataBean {

        private String title;
        /**
         * A ready-made string, not a timestamp, so sorting or reformatting by date needs parsing
         * first.
         */
        private String time;
        private String reason;
        private String color;
        private String remark;
        /**
         * Null until set and possibly empty for a step without photos; check both before showing
         * images.
         */
        private ArrayList<String> urls;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getReason() {
            return reason;
        }

        public String getColor() {
            return color;
        }

        public String getRemark() {
            return remark;
        }

        public ArrayList<String> getUrls() {
            return urls;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
        }
    }
}
