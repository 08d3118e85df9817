/*
 * Holds what the app shows when buying an unlimited card: a title, VIP type and card state codes
 * with their description strings, a deposit status, a share reward, a list of notice strings and a
 * list of purchasable products. Unlike the shopping responses, this class declares no error field
 * of its own. All members only store and return values, so any selection or price logic lives with
 * the callers. Lists are kept by reference, so edits through a getter change this object.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class BuyInfiniteCardInfoResponse extends BaseResponse{

    /**
     * The only payload. It is null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String vipTypeDesc;
        private String unlimitedCardStateDesr;
        /**
         * unlimitedCardState and unlimitedCardStateDesr are separate fields. The description is
         * not derived from the code here.
         */
        private int unlimitedCardState;
        private int vipType;
        /**
         * An int status code. An unset value reads as 0, the same as a real 0.
         */
        private int cashDepositStatus;
        /**
         * An int reward amount, so it holds whole numbers only.
         */
        private int shareReward;
        /**
         * Notice lines in the order given. The list is null if never set.
         */
        private List<String> notices;
        private List<UnlimitedCardProductsBean> unlimitedCardProducts;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVipTypeDesc() {
            return vipTypeDesc;
        }

        public void setVipTypeDesc(String vipTypeDesc) {
            this.vipTypeDesc = vipTypeDesc;
        }

        public String getUnlimitedCardStateDesr() {
            return unlimitedCardStateDesr;
        }

        public void setUnlimitedCardStateDesr(String unlimitedCardStateDesr) {
            this.unlimitedCardStateDesr = unlimitedCardStateDesr;
        }

        public int getUnlimitedCardState() {
            return unlimitedCardState;
        }

        public void setUnlimitedCardState(int unlimitedCardState) {
            this.unlimitedCardState = unlimitedCardState;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getCashDepositStatus() {
            return cashDepositStatus;
        }

        public void setCashDepositStatus(int cashDepositStatus) {
            this.cashDepositStatus = cashDepositStatus;
        }

        public int getShareReward() {
            return shareReward;
        }

        public void setShareReward(int shareReward) {
            this.shareReward = shareReward;
        }

        public List<String> getNotices() {
            return notices;
        }

        public void setNotices(List<String> notices) {
            this.notices = notices;
        }

        public List<UnlimitedCardProductsBean> getUnlimitedCardProducts() {
            return unlimitedCardProducts;
        }

        public void setUnlimitedCardProducts(List<UnlimitedCardProductsBean> unlimitedCardProducts) {
            this.unlimitedCardProducts = unlimitedCardProducts;
        }

        /**
         * One card product: an id, a period, a description, two amounts kept as strings, and a
         * selection flag.
         */
        public static class UnlimitedCardProductsBean {
            /**
             * Both amount and cardAmount are strings, so no arithmetic happens here. A caller must
             * parse them first, and parsing can throw on text that is not a number.
             */
            private String amount;
            private int id;
            /**
             * The flag starts as false. Because the accessors are isSelect() and setSelect(), the
             * bean property name is "select", not "isSelect".
             */
            private boolean isSelect;
            private String desr;
            private int period;
            private String cardAmount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Assigns without a this prefix, since the parameter name select differs from the
             * field name isSelect.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getDesr() {
                return desr;
            }

            public void setDesr(String desr) {
                this.desr = desr;
            }

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public String getCardAmount() {
                return cardAmount;
            }

            public void setCardAmount(String cardAmount) {
                this.cardAmount = cardAmount;
            }
        }
    }
}
