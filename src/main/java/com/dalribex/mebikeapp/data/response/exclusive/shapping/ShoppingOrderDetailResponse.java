/*
 * Holds the detail of one shopping order as a tree of plain holders. The outer object carries an
 * int error code and one DataBean. DataBean carries order-level amount, number, status and text,
 * three lists of OrdersBean title/description rows, and one BikesBean. BikesBean adds fulfilment
 * details and a list of ProMsgsBean product lines. No method computes or checks anything: each
 * getter returns the stored value or reference as is, so unset objects and lists read as null and
 * unset numbers as 0. A caller going down the tree, such as getData().getBikes().getProMsgs(),
 * must null-check each level.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class ShoppingOrderDetailResponse extends BaseResponse {
    /**
     * The single order payload. It stays null until setData is called, so getData() can return
     * null.
     */
    private DataBean data;
    /**
     * The result code is declared here, next to whatever BaseResponse holds. An unset value reads
     * as 0.
     */
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Order-level fields, plus the nested row, bike and product holders that only this class uses.
     */
    public static class DataBean {
        /**
         * The numeric amount and the amountStr text are stored separately. No code here derives
         * one from the other or keeps them matching.
         */
        private double amount;
        private String orderNo;
        /**
         * This packageType is independent of BikesBean.packageType. Setting one leaves the other
         * unchanged.
         */
        private int packageType;
        private BikesBean bikes;
        private int payStatus;
        private String earlyReturnStatusText;
        private String amountStr;
        /**
         * sales, orders and packages all use the same OrdersBean row type. Only the list they sit
         * in tells them apart.
         */
        private ArrayList<OrdersBean> sales;
        private ArrayList<OrdersBean> orders;
        private ArrayList<OrdersBean> packages;

        public String getEarlyReturnStatusText() {
            return earlyReturnStatusText;
        }

        public void setEarlyReturnStatusText(String earlyReturnStatusText) {
            this.earlyReturnStatusText = earlyReturnStatusText;
        }

        public double getAmount() {
            return amount;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPackageType() {
            return packageType;
        }

        public BikesBean getBikes() {
            return bikes;
        }

        public int getPayStatus() {
            return payStatus;
        }

        /**
         * The stored list itself is returned, not a copy. Adding or removing items through it
         * changes this DataBean.
         */
        public ArrayList<OrdersBean> getSales() {
            return sales;
        }

        public ArrayList<OrdersBean> getOrders() {
            return orders;
        }

        public ArrayList<OrdersBean> getPackages() {
            return packages;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public void setBikes(BikesBean bikes) {
            this.bikes = bikes;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        /**
         * The caller's list reference is kept directly. Later changes to that list show up through
         * getSales().
         */
        public void setSales(ArrayList<OrdersBean> sales) {
            this.sales = sales;
        }

        public void setOrders(ArrayList<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setPackages(ArrayList<OrdersBean> packages) {
            this.packages = packages;
        }

        /**
         * One display row of title, description and description colour, all kept as raw strings.
         */
        public static class OrdersBean {
            private String desc;
            /**
             * The colour is kept as whatever text was set. Nothing here parses or checks it, so
             * converting it to a colour value is the caller's job and may fail on unexpected text.
             */
            private String descColor;
            private String title;

            public String getDesc() {
                return desc;
            }

            public String getDescColor() {
                return descColor;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDescColor(String descColor) {
                this.descColor = descColor;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Fulfilment details for the order: status code and text, pickup name, phone and address,
         * and the list of product lines.
         */
        public static class BikesBean {
            private int bikeOrBettery;
            /**
             * A second order number, separate from DataBean.orderNo. Nothing makes the two equal.
             */
            private String orderNo;
            /**
             * orderStatus and orderStatusStr are set independently, so a code and its text can
             * disagree if only one is updated.
             */
            private int orderStatus;
            private String orderStatusStr;
            private int packageType;
            /**
             * Kept as a raw int. Nothing in this class counts it down or compares it to a clock.
             */
            private int remainingPayTime;
            private int scanOr;
            private int takeType;
            private String takeUserName;
            private String takeUserPhone;
            private String takeaddr;
            private String title;
            /**
             * Product lines for this order. The list is null until set, and its order is whatever
             * the setter received.
             */
            private ArrayList<ProMsgsBean> proMsgs;

            public int getBikeOrBettery() {
                return bikeOrBettery;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public int getPackageType() {
                return packageType;
            }

            public int getRemainingPayTime() {
                return remainingPayTime;
            }

            public int getScanOr() {
                return scanOr;
            }

            public int getTakeType() {
                return takeType;
            }

            public String getTakeUserName() {
                return takeUserName;
            }

            public String getTakeUserPhone() {
                return takeUserPhone;
            }

            public String getTakeaddr() {
                return takeaddr;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns the live list reference. Edits by the caller change this BikesBean.
             */
            public ArrayList<ProMsgsBean> getProMsgs() {
                return proMsgs;
            }

            public void setBikeOrBettery(int bikeOrBettery) {
                this.bikeOrBettery = bikeOrBettery;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public void setRemainingPayTime(int remainingPayTime) {
                this.remainingPayTime = remainingPayTime;
            }

            public void setScanOr(int scanOr) {
                this.scanOr = scanOr;
            }

            public void setTakeType(int takeType) {
                this.takeType = takeType;
            }

            public void setTakeUserName(String takeUserName) {
                this.takeUserName = takeUserName;
            }

            public void setTakeUserPhone(String takeUserPhone) {
                this.takeUserPhone = takeUserPhone;
            }

            public void setTakeaddr(String takeaddr) {
                this.takeaddr = takeaddr;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setProMsgs(ArrayList<ProMsgsBean> proMsgs) {
                this.proMsgs = proMsgs;
            }

            /**
             * One product line: image strings, names, description, colour id and name, price and
             * product id.
             */
            public static class ProMsgsBean {
                private String bikeImage;
                private String packageMessage;
                /**
                 * The price is a double, separate from any amountStr text on the parent. Nothing
                 * here rounds or formats it.
                 */
                private double prodAmount;
                private int prodColorId;
                private String prodColorName;
                private String prodDesc;
                /**
                 * The product id is a long, unlike the int ids elsewhere in this tree, so it can
                 * hold values above 2,147,483,647.
                 */
                private long prodId;
                private String prodImgUrl;
                private String prodName;

                public String getBikeImage() {
                    return bikeImage;
                }

                public String getPackageMessage() {
                    return packageMessage;
                }

                public double getProdAmount() {
                    return prodAmount;
                }

                public int getProdColorId() {
                    return prodColorId;
                }

                public String getProdColorName() {
                    return prodColorName;
                }

                public String getProdDesc() {
                    return prodDesc;
                }

                public long getProdId() {
                    return prodId;
                }

                public String getProdImgUrl() {
                    return prodImgUrl;
                }

                public String getProdName() {
                    return prodName;
                }

                public void setBikeImage(String bikeImage) {
                    this.bikeImage = bikeImage;
                }

                public void setPackageMessage(String packageMessage) {
                    this.packageMessage = packageMessage;
                }

                public void setProdAmount(double prodAmount) {
                    this.prodAmount = prodAmount;
                }

                public void setProdColorId(int prodColorId) {
                    this.prodColorId = prodColorId;
                }

                public void setProdColorName(String prodColorName) {
                    this.prodColorName = prodColorName;
                }

                public void setProdDesc(String prodDesc) {
                    this.prodDesc = prodDesc;
                }

                public void setProdId(long prodId) {
                    this.prodId = prodId;
                }

                public void setProdImgUrl(String prodImgUrl) {
                    this.prodImgUrl = prodImgUrl;
                }

                public void setProdName(String prodName) {
                    this.prodName = prodName;
                }
            }
        }
    }
}
