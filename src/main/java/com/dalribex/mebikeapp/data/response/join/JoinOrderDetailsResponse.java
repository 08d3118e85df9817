/*
 * Holds one order's detail view. DataBean carries status ints and flags, display texts, contact
 * and contract holder strings, a pop-up title and content, left and right process texts and dates,
 * and describeList, a list of rows made of DescribeListBean cells. A DescribeListBean holds a
 * name/value pair plus colour, line and pop-up settings. Every class only stores and returns
 * values, and no method reads one field to derive another.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class JoinOrderDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * cancelRenewable, renewable and showAlipayBtn are int flags that read 0 when never set.
         * Nothing here limits them to 0 or 1.
         */
        private int cancelRenewable;
        /**
         * colorValue is kept as a raw string with no format check. DescribeListBean has its own
         * colorValue field, and setting one never changes the other.
         */
        private String colorValue;
        private String contactMobile;
        private String contractIdCard;
        private String contractRealName;
        private int orderStatus;
        /**
         * This pair exists at both levels. DataBean.popTitle/popContent and
         * DescribeListBean.popTitle/popContent are separate fields on separate objects.
         */
        private String popContent;
        private String popTitle;
        private String processLeftDate;
        /**
         * processLeftStr/Date and processRightStr/Date are four independent strings. No date is
         * parsed or compared here.
         */
        private String processLeftStr;
        private String processRightDate;
        private String processRightStr;
        private int renewable;
        private int showAlipayBtn;
        private String statusText;
        private String titleText;

        /**
         * A list of lists: the outer ArrayList groups inner ArrayLists of DescribeListBean, so
         * describeList.get(1).get(0) is the first cell of the second group. Either level may be
         * null or empty if the setter was given such values. getDescribeList returns the same
         * outer reference, so changes made through it reach this bean.
         */
        private ArrayList<ArrayList<DescribeListBean>> describeList;
        /**
         * processFlag is an ordinary int that reads 0 when unset. It has its own getter and
         * setter, like the fields above.
         */
        private int processFlag;

        public int getCancelRenewable() {
            return cancelRenewable;
        }

        public String getColorValue() {
            return colorValue;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContractIdCard() {
            return contractIdCard;
        }

        public String getContractRealName() {
            return contractRealName;
        }

        public ArrayList<ArrayList<DescribeListBean>> getDescribeList() {
            return describeList;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPopContent() {
            return popContent;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public int getProcessFlag() {
            return processFlag;
        }

        public String getProcessLeftDate() {
            return processLeftDate;
        }

        public String getProcessLeftStr() {
            return processLeftStr;
        }

        public String getProcessRightDate() {
            return processRightDate;
        }

        public String getProcessRightStr() {
            return processRightStr;
        }

        public int getRenewable() {
            return renewable;
        }

        public int getShowAlipayBtn() {
            return showAlipayBtn;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setCancelRenewable(int cancelRenewable) {
            this.cancelRenewable = cancelRenewable;
        }

        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setContractIdCard(String contractIdCard) {
            this.contractIdCard = contractIdCard;
        }

        public void setContractRealName(String contractRealName) {
            this.contractRealName = contractRealName;
        }

        public void setDescribeList(ArrayList<ArrayList<DescribeListBean>> describeList) {
            this.describeList = describeList;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPopContent(String popContent) {
            this.popContent = popContent;
        }

        public void setPopTitle(String popTitle) {
            this.popTitle = popTitle;
        }

        public void setProcessFlag(int processFlag) {
            this.processFlag = processFlag;
        }

        public void setProcessLeftDate(String processLeftDate) {
            this.processLeftDate = processLeftDate;
        }

        public void setProcessLeftStr(String processLeftStr) {
            this.processLeftStr = processLeftStr;
        }

        public void setProcessRightDate(String processRightDate) {
            this.processRightDate = processRightDate;
        }

        public void setProcessRightStr(String processRightStr) {
            this.processRightStr = processRightStr;
        }

        public void setRenewable(int renewable) {
            this.renewable = renewable;
        }

        public void setShowAlipayBtn(int showAlipayBtn) {
            this.showAlipayBtn = showAlipayBtn;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public static class DescribeListBean {
            private int colorFlag;
            private String colorValue;
            /**
             * lineFlag and popContentAlign are set to 0 explicitly, the same value Java gives an
             * int field by default, so these initialisers change nothing. An unset bean reads 0
             * for both.
             */
            private int lineFlag = 0;
            private String name;
            private String popContent;
            private int popContentAlign = 0;
            /**
             * popFlag and colorFlag have no initialiser and also read 0 when unset.
             */
            private int popFlag;
            private String popTitle;
            /**
             * name and value are the cell's text pair and are stored as given. Null is allowed and
             * is returned unchanged.
             */
            private String value;

            public int getColorFlag() {
                return colorFlag;
            }

            public String getColorValue() {
                return colorValue;
            }

            public int getLineFlag() {
                return lineFlag;
            }

            public String getName() {
                return name;
            }

            public String getPopContent() {
                return popContent;
            }

            public int getPopContentAlign() {
                return popContentAlign;
            }

            public int getPopFlag() {
                return popFlag;
            }

            public String getPopTitle() {
                return popTitle;
            }

            public String getValue() {
                return value;
            }

            public void setColorFlag(int colorFlag) {
                this.colorFlag = colorFlag;
            }

            public void setColorValue(String colorValue) {
                this.colorValue = colorValue;
            }

            public void setLineFlag(int lineFlag) {
                this.lineFlag = lineFlag;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPopContent(String popContent) {
                this.popContent = popContent;
            }

            public void setPopContentAlign(int popContentAlign) {
                this.popContentAlign = popContentAlign;
            }

            public void setPopFlag(int popFlag) {
                this.popFlag = popFlag;
            }

            public void setPopTitle(String popTitle) {
                this.popTitle = popTitle;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
