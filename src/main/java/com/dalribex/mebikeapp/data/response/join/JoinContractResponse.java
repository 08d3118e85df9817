/*
 * Carries a list of order entries. Each entry has an auth status, order text fields, a user id and
 * its own list of ContractInfosBean items, which describe contracts by name, three URL strings, a
 * status and a type. The nesting runs response, then DataBean list, then contract list. Every
 * level only stores and returns what it is given.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class JoinContractResponse extends BaseResponse {

    /**
     * Null until set. An empty list and a null list are different states, and the getter reports
     * either one as it is.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int authStatus;
        private String orderInfo;
        private String orderNo;
        private String orderTime;
        private int userId;
        /**
         * Each DataBean holds its own contract list reference. Setting one bean's list does not
         * touch another's, unless the same ArrayList object is passed to both.
         */
        private ArrayList<ContractInfosBean> contractInfos;

        public int getAuthStatus() {
            return authStatus;
        }

        public ArrayList<ContractInfosBean> getContractInfos() {
            return contractInfos;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setContractInfos(ArrayList<ContractInfosBean> contractInfos) {
            this.contractInfos = contractInfos;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public static class ContractInfosBean {
            private String contractName;
            /**
             * The three URL fields are plain strings with no format check, so any value, null
             * included, is stored and returned unchanged.
             */
            private String downUrl;
            private String signUrl;
            /**
             * status and type are raw ints that read 0 when never set. This class attaches no
             * meaning or range to them.
             */
            private int status;
            private int type;
            private String url;

            public String getContractName() {
                return contractName;
            }

            public String getDownUrl() {
                return downUrl;
            }

            public String getSignUrl() {
                return signUrl;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setDownUrl(String downUrl) {
                this.downUrl = downUrl;
            }

            public void setSignUrl(String signUrl) {
                this.signUrl = signUrl;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
