/*
 * Lists fault types as DataBean entries, each with an operate string, a desc, a picture string and
 * a selection flag. getData() returns the stored ArrayList itself, so calling setSelect() on an
 * entry changes that same object for everyone holding the list.
 */
package com.dalribex.mebikeapp.data.response.repair.mainrepair;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class TroubleTypeMoreResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * A fault type with its picture; operate is sent for each selected type, isSelect is kept on
     * the screen only.
     */
    public static class DataBean {

        private String operate;
        private String desc;
        private String picture;
        /**
         * Starts false on every new entry, so nothing is selected until setSelect(true) runs. The
         * getter is named isSelect(), not getIsSelect().
         */
        private boolean isSelect;

        public String getOperate() {
            return operate;
        }

        public String getDesc() {
            return desc;
        }

        public String getPicture() {
            return picture;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
