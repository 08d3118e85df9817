/*
 * Response whose data holds a list of battery change records, each made of two display strings:
 * the change text and its time.
 */
package com.dalribex.mebikeapp.data.response;

import java.util.ArrayList;

/**
 * @功能描述:换电列表
 */

public class ChangBatteryListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. getChangeVo returns this same list, not a copy, so a caller who edits it
         * changes the stored data.
         */
        private ArrayList<ChangeVoBean> changeVo;

        public ArrayList<ChangeVoBean> getChangeVo() {
            return changeVo;

        }

        public void setChangeVo(ArrayList<ChangeVoBean> changeVo) {
            this.changeVo = changeVo;
        }

        public static class ChangeVoBean {
            private String changeStr;
            private String timeStr;

            public String getChangeStr() {
                return changeStr;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setChangeStr(String changeStr) {
                this.changeStr = changeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }
        }
    }
}
