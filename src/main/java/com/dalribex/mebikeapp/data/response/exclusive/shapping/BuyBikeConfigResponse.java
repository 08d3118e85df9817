/*
 * Holds the purchase configuration for one bike as a tree of plain holder classes. The outer
 * response wraps one DataBean, which carries scalar order and price fields and lists of accessory
 * groups, price rows, colors, take types and packages; each list element is a nested static class.
 * Every method only reads or assigns one field, so no call order is required, and any field stays
 * null, zero or false until something sets it. Several nested types also declare public mutable
 * fields, such as isClick or a position starting at -1, next to the data fields.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single DataBean to what BaseResponse provides; getData returns whatever setData last
 * stored, or null if it was never called.
 */
public class BuyBikeConfigResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries one bike's purchase options. The list getters return the stored list itself, not a
     * copy, so a change made through a returned list or its elements (for example, flipping an
     * item's isClick) is seen by every later caller of the same getter.
     */
    public static class DataBean {

        private int bikeId;
        private CouponsBean coupons;
        /**
         * cashAmount is a double kept apart from cashAmountText and cashAmountRemark, and nothing
         * in this class keeps the number and the two strings consistent.
         */
        private double cashAmount;
        private int cashFlag;
        private int goodsId;
        private String imgUrl;
        private int pmallOrderId;
        private String protocolUrl;
        private String sellDesc;
        private String url;
        private String urlTitle;
        private String userAuthenticationTips;
        /**
         * Text shown for the cash amount is stored as given and is not formatted from cashAmount
         * here, so the two can differ if only one is set.
         */
        private String cashAmountText;
        private String cashAmountRemark;
        /**
         * Declared as ArrayList rather than List, unlike the other list fields, so
         * setAccessoryList accepts only an ArrayList or a subclass of it.
         */
        private ArrayList<AccessoryListBean> accessoryList;
        private List<BikePricesBean> bikePrices;
        private List<ColorsBean> colors;
        /**
         * packageInfo reuses BikePricesBean, so each entry has the same placeholder, price,
         * priceText, text, title and imgUrl shape as the entries of bikePrices, even though it is
         * a separate list.
         */
        private List<BikePricesBean> packageInfo;
        private List<TakeTypeBean> takeType;
        private List<PackagesBean> packages;

        /**
         * Starts at -1, which is never a valid list index, so code that uses it to index packages
         * must test for -1 first. Because it is public, it can be changed both directly and
         * through setPackagePosition.
         */
        public int packagePosition = -1;

        public ArrayList<AccessoryListBean> getAccessoryList() {
            return accessoryList;
        }

        public int getBikeId() {
            return bikeId;
        }

        public List<BikePricesBean> getBikePrices() {
            return bikePrices;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public String getCashAmountRemark() {
            return cashAmountRemark;
        }

        public String getCashAmountText() {
            return cashAmountText;
        }

        public int getCashFlag() {
            return cashFlag;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public CouponsBean getCoupons() {
            return coupons;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<BikePricesBean> getPackageInfo() {
            return packageInfo;
        }

        /**
         * Returns the same public field that callers can also write directly, so direct writes and
         * setPackagePosition are both visible here.
         */
        public int getPackagePosition() {
            return packagePosition;
        }

        public List<PackagesBean> getPackages() {
            return packages;
        }

        public int getPmallOrderId() {
            return pmallOrderId;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public String getSellDesc() {
            return sellDesc;
        }

        public List<TakeTypeBean> getTakeType() {
            return takeType;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public String getUserAuthenticationTips() {
            return userAuthenticationTips;
        }

        /**
         * Stores the caller's list reference without copying it, so later additions or removals
         * the caller makes to that list show up through getAccessoryList.
         */
        public void setAccessoryList(ArrayList<AccessoryListBean> accessoryList) {
            this.accessoryList = accessoryList;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setBikePrices(List<BikePricesBean> bikePrices) {
            this.bikePrices = bikePrices;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setCashAmountRemark(String cashAmountRemark) {
            this.cashAmountRemark = cashAmountRemark;
        }

        public void setCashAmountText(String cashAmountText) {
            this.cashAmountText = cashAmountText;
        }

        public void setCashFlag(int cashFlag) {
            this.cashFlag = cashFlag;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public void setCoupons(CouponsBean coupons) {
            this.coupons = coupons;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPackageInfo(List<BikePricesBean> packageInfo) {
            this.packageInfo = packageInfo;
        }

        public void setPackagePosition(int packagePosition) {
            this.packagePosition = packagePosition;
        }

        public void setPackages(List<PackagesBean> packages) {
            this.packages = packages;
        }

        public void setPmallOrderId(int pmallOrderId) {
            this.pmallOrderId = pmallOrderId;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }

        public void setSellDesc(String sellDesc) {
            this.sellDesc = sellDesc;
        }

        public void setTakeType(List<TakeTypeBean> takeType) {
            this.takeType = takeType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlTitle(String urlTitle) {
            this.urlTitle = urlTitle;
        }

        public void setUserAuthenticationTips(String userAuthenticationTips) {
            this.userAuthenticationTips = userAuthenticationTips;
        }

        /**
         * Holds only a color string and a title string. CouponNumPersonalResponse.DataBean has the
         * same two fields, but the two are separate types and neither can be assigned to the
         * other.
         */
        public static class CouponsBean {

            private String color;
            private String title;

            public String getColor() {
                return color;
            }

            public String getTitle() {
                return title;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Describes one package and the items that can be chosen inside it. required is an int
         * rather than a boolean, so what each value means is decided by the code that reads it.
         */
        public static class PackagesBean {

            private String packageDescription;
            /**
             * packageId is also stored on every PackageItemsBean inside packageItems, and nothing
             * here checks that the copies match this value.
             */
            private int packageId;
            private String packageName;
            private int packageType;
            private String packageUrl;
            private int required;
            /**
             * Declared as ArrayList, so setPackageItems takes only an ArrayList; getPackageItems
             * returns the stored list, which may be null if it was never set.
             */
            private ArrayList<PackageItemsBean> packageItems;

            /**
             * Starts at -1, so it is not a usable index into packageItems until it is changed. It
             * has no getter or setter, so it can only be reached as a public field.
             */
            public int packageItemPosition = -1;

            public String getPackageDescription() {
                return packageDescription;
            }

            public int getPackageId() {
                return packageId;
            }

            public ArrayList<PackageItemsBean> getPackageItems() {
                return packageItems;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getPackageType() {
                return packageType;
            }

            public String getPackageUrl() {
                return packageUrl;
            }

            public int getRequired() {
                return required;
            }

            public void setPackageDescription(String packageDescription) {
                this.packageDescription = packageDescription;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setPackageItems(ArrayList<PackageItemsBean> packageItems) {
                this.packageItems = packageItems;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public void setPackageUrl(String packageUrl) {
                this.packageUrl = packageUrl;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            /**
             * Holds one choosable item within a package. Each price is stored both as a number and
             * as ready-made text, and the text is not derived from the number here.
             */
            public static class PackageItemsBean {

                private double currentPrice;
                private String currentPriceText;
                private String description;
                private int discount;
                private String discountText;
                /**
                 * originalPrice is an int while currentPrice is a double, so arithmetic that mixes
                 * them widens originalPrice to double; for example, 199 and 149.5 give a
                 * difference of 49.5.
                 */
                private int originalPrice;
                private String originalPriceText;
                private int packageId;
                private int packageItemId;
                /**
                 * saveMoneyText is stored text and is not computed from originalPrice and
                 * currentPrice in this class.
                 */
                private String saveMoneyText;
                private String unit;
                private int unitValue;

                /**
                 * Public and false until set. This class has no accessor for it, unlike ListBean,
                 * which exposes the same kind of flag through isClick() and setClick.
                 */
                public boolean isClick=false;

                public double getCurrentPrice() {
                    return currentPrice;
                }

                public String getCurrentPriceText() {
                    return currentPriceText;
                }

                public String getDescription() {
                    return description;
                }

                public int getDiscount() {
                    return discount;
                }

                public String getDiscountText() {
                    return discountText;
                }

                public int getOriginalPrice() {
                    return originalPrice;
                }

                public String getOriginalPriceText() {
                    return originalPriceText;
                }

                public int getPackageId() {
                    return packageId;
                }

                public int getPackageItemId() {
                    return packageItemId;
                }

                public String getSaveMoneyText() {
                    return saveMoneyText;
                }

                public String getUnit() {
                    return unit;
                }

                public int getUnitValue() {
                    return unitValue;
                }

                public void setCurrentPrice(double currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public void setCurrentPriceText(String currentPriceText) {
                    this.currentPriceText = currentPriceText;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setDiscountText(String discountText) {
                    this.discountText = discountText;
                }

                public void setOriginalPrice(int originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setOriginalPriceText(String originalPriceText) {
                    this.originalPriceText = originalPriceText;
                }

                public void setPackageId(int packageId) {
                    this.packageId = packageId;
                }

                public void setPackageItemId(int packageItemId) {
                    this.packageItemId = packageItemId;
                }

                public void setSaveMoneyText(String saveMoneyText) {
                    this.saveMoneyText = saveMoneyText;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setUnitValue(int unitValue) {
                    this.unitValue = unitValue;
                }
            }
        }

        /**
         * Groups the accessories of one accessoryType, with a name, a description, an int required
         * value and the accessories themselves in list.
         */
        public static class AccessoryListBean {

            private int accessoryType;
            private String accessoryTypeDesc;
            private String accessoryTypeName;
            private int required;
            /**
             * An ArrayList of ListBean entries; it may be null until setList is called, and
             * getList returns this same list.
             */
            private ArrayList<ListBean> list;

            public int getAccessoryType() {
                return accessoryType;
            }

            public String getAccessoryTypeDesc() {
                return accessoryTypeDesc;
            }

            public String getAccessoryTypeName() {
                return accessoryTypeName;
            }

            public ArrayList<ListBean> getList() {
                return list;
            }

            public int getRequired() {
                return required;
            }

            public void setAccessoryType(int accessoryType) {
                this.accessoryType = accessoryType;
            }

            public void setAccessoryTypeDesc(String accessoryTypeDesc) {
                this.accessoryTypeDesc = accessoryTypeDesc;
            }

            public void setAccessoryTypeName(String accessoryTypeName) {
                this.accessoryTypeName = accessoryTypeName;
            }

            public void setList(ArrayList<ListBean> list) {
                this.list = list;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            /**
             * Holds one accessory. Unlike PackageItemsBean, originalPrice here is a double, so
             * both prices keep fractional values.
             */
            public static class ListBean {

                private int accessoryId;
                private String accessoryName;
                private String accessoryUrl;
                private double currentPrice;
                private String currentPriceText;
                private String description;
                private double originalPrice;
                private String originalPriceText;
                private String saveMoneyText;

                /**
                 * Reachable directly as a public field and through isClick() and setClick; all
                 * three read or write the same boolean.
                 */
                public boolean isClick=false;

                public int getAccessoryId() {
                    return accessoryId;
                }

                public String getAccessoryName() {
                    return accessoryName;
                }

                public String getAccessoryUrl() {
                    return accessoryUrl;
                }

                public double getCurrentPrice() {
                    return currentPrice;
                }

                public String getCurrentPriceText() {
                    return currentPriceText;
                }

                public String getDescription() {
                    return description;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                public String getOriginalPriceText() {
                    return originalPriceText;
                }

                public String getSaveMoneyText() {
                    return saveMoneyText;
                }

                /**
                 * The method and the field share the name isClick, which Java allows because
                 * fields and methods are looked up separately; the method returns the field.
                 */
                public boolean isClick() {
                    return isClick;
                }

                public void setAccessoryId(int accessoryId) {
                    this.accessoryId = accessoryId;
                }

                public void setAccessoryName(String accessoryName) {
                    this.accessoryName = accessoryName;
                }

                public void setAccessoryUrl(String accessoryUrl) {
                    this.accessoryUrl = accessoryUrl;
                }

                /**
                 * The parameter is named click rather than isClick, so the assignment writes the
                 * field without needing this.
                 */
                public void setClick(boolean click) {
                    isClick = click;
                }

                public void setCurrentPrice(double currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public void setCurrentPriceText(String currentPriceText) {
                    this.currentPriceText = currentPriceText;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setOriginalPrice(double originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setOriginalPriceText(String originalPriceText) {
                    this.originalPriceText = originalPriceText;
                }

                public void setSaveMoneyText(String saveMoneyText) {
                    this.saveMoneyText = saveMoneyText;
                }
            }
        }

        /**
         * Used for both bikePrices and packageInfo in DataBean, so a change to this class changes
         * both lists' element shape.
         */
        public static class BikePricesBean {

            private String placeholder;
            /**
             * Holds price as a double next to priceText; nothing here formats one from the other,
             * so callers must set both.
             */
            private double price;
            private String priceText;
            private String text;
            private String title;
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public double getPrice() {
                return price;
            }
            public String getPriceText() {
                return priceText;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public void setPrice(double price) {
                this.price = price;
            }
            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * The only nested type in this class that implements Serializable. All of its fields are
         * String, int or boolean, and none is transient, so Java serialization of a ColorsBean
         * writes isClick along with the data fields.
         */
        public static class ColorsBean implements Serializable {

            private int colorId;
            private String imgUrl;
            private String name;
            private String bikeImgUrl;
            /**
             * imgClickUrl is stored separately from imgUrl and bikeImgUrl; this class does not
             * switch between them according to isClick.
             */
            private String imgClickUrl;
            public boolean isClick = false;

            public String getBikeImgUrl() {
                return bikeImgUrl;
            }

            public int getColorId() {
                return colorId;
            }

            public String getImgClickUrl() {
                return imgClickUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setBikeImgUrl(String bikeImgUrl) {
                this.bikeImgUrl = bikeImgUrl;
            }

            public void setColorId(int colorId) {
                this.colorId = colorId;
            }

            public void setImgClickUrl(String imgClickUrl) {
                this.imgClickUrl = imgClickUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Describes one take option. placeholder, tag and title have getters and setters, while
         * isClick, isSelectAddress, address and button are public fields with no accessors, so
         * those four can only be read or changed directly.
         */
        public static class TakeTypeBean {

            private String placeholder;
            /**
             * tag is an int kept as given; no constant or check in this class limits its values.
             */
            private int tag;
            private String title;
            public boolean isClick = false;
            public boolean isSelectAddress = false;
            /**
             * address and button start as null and remain null until something assigns them,
             * because no setter or initializer sets them.
             */
            public String address;
            public String button;

            public String getPlaceholder() {
                return placeholder;
            }

            public int getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
