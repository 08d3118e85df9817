/*
 * Holds a list of DataBean entries, each with a description, an int id and a boolean selection
 * flag, all reached through plain accessors.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class ReportIllegalListResponse extends BaseResponse {


    /**
     * The list is returned by reference and stays null until setData runs.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String illegalDesc;
        private int illegalId;
        /**
         * Starts false on every new entry and changes only through setSelect. The pair
         * isSelect()/setSelect() makes it the bean property select.
         */
        private boolean isSelect;

        public String getIllegalDesc() {
            return illegalDesc;
        }

        public int getIllegalId() {
            return illegalId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIllegalDesc(String illegalDesc) {
            this.illegalDesc = illegalDesc;
        }

        public void setIllegalId(int illegalId) {
            this.illegalId = illegalId;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
