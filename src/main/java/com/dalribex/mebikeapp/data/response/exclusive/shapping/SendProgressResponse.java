/*
 * Describes the progress of a delivery order. DataBean carries a cancel flag and an ordered list
 * of ProcessesBean steps, and each step has a lit state and up to four text lines. A reader goes
 * through getData(), then getProcesses(), then the getters of each step, and every level is null
 * if its setter was never called. The getters hand back the stored list itself, so a change made
 * through getProcesses() is seen by every later reader.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class SendProgressResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * cancelOrderFlag 1 lets the user cancel the order.
     */
    public static class DataBean {

        /**
         * An unset flag reads 0, not 1, and a missing flag can't be told apart from an explicit 0.
         */
        private int cancelOrderFlag;
        /**
         * Typed as ArrayList rather than List, so callers can index and modify it directly. It is
         * null when never set, so check it before iterating.
         */
        private ArrayList<ProcessesBean> processes;

        public int getCancelOrderFlag() {
            return cancelOrderFlag;
        }

        public ArrayList<ProcessesBean> getProcesses() {
            return processes;
        }

        public void setCancelOrderFlag(int cancelOrderFlag) {
            this.cancelOrderFlag = cancelOrderFlag;
        }

        public void setProcesses(ArrayList<ProcessesBean> processes) {
            this.processes = processes;
        }

        /**
         * One step of the delivery: isLightup 1 once reached; key1 to key4 are its text lines.
         */
        public static class ProcessesBean {

            /**
             * An unset step reads 0 rather than 1; the four key strings are null when absent and
             * may be absent on their own.
             */
            private int isLightup;
            private String key1;
            private String key2;
            private String key3;
            private String key4;

            public int getIsLightup() {
                return isLightup;
            }

            public String getKey1() {
                return key1;
            }

            public String getKey2() {
                return key2;
            }

            public String getKey3() {
                return key3;
            }

            public String getKey4() {
                return key4;
            }

            public void setIsLightup(int isLightup) {
                this.isLightup = isLightup;
            }

            public void setKey1(String key1) {
                this.key1 = key1;
            }

            public void setKey2(String key2) {
                this.key2 = key2;
            }

            public void setKey3(String key3) {
                this.key3 = key3;
            }

            public void setKey4(String key4) {
                this.key4 = key4;
            }
        }
    }
}
