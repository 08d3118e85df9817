/*
 * Holds the cash-deposit view: current and subtracted coin balances as doubles, a refund status
 * and withdrawal application id, guarantee title, coin count, amount and description, a list of
 * content strings, and a list of pay options. Nothing computes one value from another: each getter
 * returns exactly what was set, so unset numbers read as 0 and unset strings and lists as null.
 * The PayListBean rows carry a selection flag that starts false. That flag is only changed through
 * setSelect, so a caller can mark which option is chosen.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class CashDepositResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * currentMiCoin and subMiCoin are doubles while guaranteeMiCoin is an int. When compared,
         * Java widens the int, so 5 compared with 5.0 is equal.
         */
        private double currentMiCoin;
        private double subMiCoin;
        private int refundStatus;
        /**
         * A string id. It reads as null when unset, not as an empty string.
         */
        private String withdrawApplicationId;
        private String guaranteeTitle;
        private int guaranteeMiCoin;
        /**
         * An int, so only whole amounts fit. A value such as 9.5 cannot be held here.
         */
        private int guaranteeAmount;
        private String guaranteeDesc;
        /**
         * Text lines in the order set. The list reference is kept and returned as is.
         */
        private List<String> contentList;
        private List<PayListBean> payList;

        public double getCurrentMiCoin() {
            return currentMiCoin;
        }

        public void setCurrentMiCoin(double currentMiCoin) {
            this.currentMiCoin = currentMiCoin;
        }

        public double getSubMiCoin() {
            return subMiCoin;
        }

        public void setSubMiCoin(double subMiCoin) {
            this.subMiCoin = subMiCoin;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getWithdrawApplicationId() {
            return withdrawApplicationId;
        }

        public void setWithdrawApplicationId(String withdrawApplicationId) {
            this.withdrawApplicationId = withdrawApplicationId;
        }

        public String getGuaranteeTitle() {
            return guaranteeTitle;
        }

        public void setGuaranteeTitle(String guaranteeTitle) {
            this.guaranteeTitle = guaranteeTitle;
        }

        public int getGuaranteeMiCoin() {
            return guaranteeMiCoin;
        }

        public void setGuaranteeMiCoin(int guaranteeMiCoin) {
            this.guaranteeMiCoin = guaranteeMiCoin;
        }

        public int getGuaranteeAmount() {
            return guaranteeAmount;
        }

        public void setGuaranteeAmount(int guaranteeAmount) {
            this.guaranteeAmount = guaranteeAmount;
        }

        public String getGuaranteeDesc() {
            return guaranteeDesc;
        }

        public void setGuaranteeDesc(String guaranteeDesc) {
            this.guaranteeDesc = guaranteeDesc;
        }

        public List<String> getContentList() {
            return contentList;
        }

        public void setContentList(List<String> contentList) {
            this.contentList = contentList;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        /**
         * One pay option with title, description, status, list type and a selection flag.
         */
        public static class PayListBean {
            private String desc;
            private int status;
            private String title;
            /**
             * An int type code. The code here does not limit it to any set of values.
             */
            private int listType;
            /**
             * The explicit false is the same as Java's default for a boolean field. Every new
             * instance therefore starts unselected.
             */
            private boolean isSelect=false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getListType() {
                return listType;
            }

            public void setListType(int listType) {
                this.listType = listType;
            }
        }
    }
}
