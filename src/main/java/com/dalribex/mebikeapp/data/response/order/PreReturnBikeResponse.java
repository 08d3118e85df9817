/*
 * Holds the pre-return reply: an image and link, whether a dispatch fee applies with its titles,
 * amount and button text, the amounts before and after discounts, and a fee breakdown. The
 * breakdown is a FeeDetailsMap of three FeeEntity lists, each entry a colored left/right text row
 * with an icon type. The outer reply and all nested beans implement Serializable, and every value
 * moves through plain accessors with no checks.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PreReturnBikeResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData runs or the reply is parsed, so check it before reading any fee data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String imageUrl;//图标的url
        private String herUrl;//具体显示的内容 Url
        private int herfType;//	内容是否需要外连接 0：不需要外部连接，1：需要外部连接
        /**
         * Nothing here ties the dispatch fields to isDispatch, so they keep whatever the reply
         * sent even when the flag is 0.
         */
        private int isDispatch;//	是否有调度费 0：无调度费，1：有
        private String dispatchTitle;//	调度费Title
        private String dispatchTitleBig;//	调度费TitleBold
        /**
         * Whole cents in an int, while the amounts below are doubles: a value of 350 reads as 3.50
         * only after dividing by 100. Convert it to the same unit before comparing it with those
         * amounts.
         */
        private int dispatchAmount;//	调度费用(单位分)
        private String dispatchButton;//	调度费Button
        private double beforeDiscountAmount;//	优惠前金额
        private double allDiscountAmount;//	优惠后金额
        private FeeDetailsMap feeDetailMap;//	费用组成类别：默认三组：1、（骑行费（1在，0不在）骑行时间，里程）2、费用（不能为空有调度费）3、优惠（可为空）

        /**
         * Has no comment or unit, is separate from both discount figures, and nothing here keeps
         * it in step with them.
         */
        private double amount;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDispatchButton() {
            return dispatchButton;
        }

        public void setDispatchButton(String dispatchButton) {
            this.dispatchButton = dispatchButton;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public int getIsDispatch() {
            return isDispatch;
        }

        public void setIsDispatch(int isDispatch) {
            this.isDispatch = isDispatch;
        }

        public String getDispatchTitle() {
            return dispatchTitle;
        }

        public void setDispatchTitle(String dispatchTitle) {
            this.dispatchTitle = dispatchTitle;
        }

        public String getDispatchTitleBig() {
            return dispatchTitleBig;
        }

        public void setDispatchTitleBig(String dispatchTitleBig) {
            this.dispatchTitleBig = dispatchTitleBig;
        }

        public int getDispatchAmount() {
            return dispatchAmount;
        }

        public void setDispatchAmount(int dispatchAmount) {
            this.dispatchAmount = dispatchAmount;
        }

        public double getBeforeDiscountAmount() {
            return beforeDiscountAmount;
        }

        public void setBeforeDiscountAmount(double beforeDiscountAmount) {
            this.beforeDiscountAmount = beforeDiscountAmount;
        }

        public double getAllDiscountAmount() {
            return allDiscountAmount;
        }

        public void setAllDiscountAmount(double allDiscountAmount) {
            this.allDiscountAmount = allDiscountAmount;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public FeeDetailsMap getFeeDetailMap() {
            return feeDetailMap;
        }

        public void setFeeDetailMap(FeeDetailsMap feeDetailMap) {
            this.feeDetailMap = feeDetailMap;
        }


        /**
         * Groups rows into the three lists first, second and third. Any list may be null or empty
         * if the reply omits that group, and nothing here fills it in.
         */
        public static class FeeDetailsMap implements Serializable {
            private List<FeeEntity> first;
            private List<FeeEntity> second;
            private List<FeeEntity> third;

            public List<FeeEntity> getFirst() {
                return first;
            }

            public void setFirst(List<FeeEntity> first) {
                this.first = first;
            }

            public List<FeeEntity> getSecond() {
                return second;
            }

            public void setSecond(List<FeeEntity> second) {
                this.second = second;
            }

            public List<FeeEntity> getThird() {
                return third;
            }

            public void setThird(List<FeeEntity> third) {
                this.third = third;
            }
        }

        /**
         * Same text and color shape as the ListBean rows of the payment-details reply, plus type
         * for the icon. color holds a name string rather than a color code.
         */
        public static class FeeEntity implements Serializable {
            private String color;//	颜色 graycolor 灰色 blackcolor 黑色 redcolor 红色
            private String left;//	显示文案（左）
            private String right;//	显示文案（右）
            /**
             * Stored as a plain int, so a code outside the three listed is kept as it is, with no
             * check.
             */
            private int type;//	共用状态资源（0：灰色点，1：红色叹号，2：绿勾）

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
