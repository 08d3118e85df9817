/*
 * Holds a trip list together with summary totals: DataBean joins one EnergySavingBean, an int flag
 * and a list of TripsBean records. The outer class extends BaseResponse and only wraps DataBean
 * through getData and setData. Every getter returns exactly what its setter last stored; nothing
 * is computed, parsed or checked. Each text field is kept beside its numeric twin, or beside other
 * date strings, with no link between them. Changing one never updates the other.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class StrokeResponse extends BaseResponse {

    /**
     * Null until setData runs, so callers must check getData before reaching trips or
     * energySaving.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setEnergySaving is called. Reading its totals without a null check throws
         * NullPointerException when the object was never supplied.
         */
        private EnergySavingBean energySaving;
        /**
         * An int that defaults to 0 when never set. Its meaning is left to callers, which compare
         * it themselves.
         */
        private int invoiceOpenFlag;
        /**
         * The list reference is stored and returned as is, not copied, so a caller that sorts or
         * filters the list from getTrips changes this object's list too. A null value is kept as
         * null.
         */
        private List<TripsBean> trips;

        public EnergySavingBean getEnergySaving() {
            return energySaving;
        }

        public int getInvoiceOpenFlag() {
            return invoiceOpenFlag;
        }

        public List<TripsBean> getTrips() {
            return trips;
        }

        public void setEnergySaving(EnergySavingBean energySaving) {
            this.energySaving = energySaving;
        }

        public void setInvoiceOpenFlag(int invoiceOpenFlag) {
            this.invoiceOpenFlag = invoiceOpenFlag;
        }

        public void setTrips(List<TripsBean> trips) {
            this.trips = trips;
        }

        /**
         * Pairs each total with a text form. carbonEmissionsText and carbonEmissions are set
         * separately, so writing 1.5 into carbonEmissions leaves the text unchanged. The same
         * holds for totalTravelMileage and its text.
         */
        public static class EnergySavingBean {

            private String carbonEmissionsText;
            /**
             * A double, so fractional totals such as 2.75 are kept exactly as passed. The matching
             * text field is not rebuilt from it.
             */
            private double carbonEmissions;
            private String totalTravelMileageText;
            private double totalTravelMileage;

            public String getCarbonEmissionsText() {
                return carbonEmissionsText;
            }

            public double getCarbonEmissions() {
                return carbonEmissions;
            }

            public String getTotalTravelMileageText() {
                return totalTravelMileageText;
            }

            public double getTotalTravelMileage() {
                return totalTravelMileage;
            }

            public void setCarbonEmissionsText(String carbonEmissionsText) {
                this.carbonEmissionsText = carbonEmissionsText;
            }

            public void setCarbonEmissions(double carbonEmissions) {
                this.carbonEmissions = carbonEmissions;
            }

            public void setTotalTravelMileageText(String totalTravelMileageText) {
                this.totalTravelMileageText = totalTravelMileageText;
            }

            public void setTotalTravelMileage(double totalTravelMileage) {
                this.totalTravelMileage = totalTravelMileage;
            }
        }

        /**
         * One trip record with identifiers, amounts, status codes and several time strings. Every
         * setter assigns its argument directly, so a record can be half filled, with unset ints at
         * 0 and unset Strings at null.
         */
        public static class TripsBean {

            private String modifyTime;
            /**
             * Declared int while giveMiAmount is double, so only whole values fit here. A value
             * such as 1.5 cannot be stored in this field.
             */
            private int miAmount;
            private double giveMiAmount;
            private int cancelType;
            private int operateId;
            /**
             * A Java int, so identifiers above 2147483647 do not fit. orderNo, by contrast, is a
             * String and holds any length.
             */
            private int orderId;
            /**
             * Status, method, type and source codes are plain ints defaulting to 0. No code here
             * maps them to meanings, so 0 may mean unset or a real code.
             */
            private int orderStatus;
            private int companyId;
            private String orderNo;
            private String cityCode;
            private String adCode;
            private int bikeId;
            private String takeAddress;
            private int payMethod;
            /**
             * payAmount and orderAmount are independent doubles. Nothing here keeps payAmount at
             * or below orderAmount or derives one from the other.
             */
            private double payAmount;
            private double orderAmount;
            private int payStatus;
            /**
             * createTime, modifyTime and payTime are held as Strings with no parsing. Whatever
             * format was set is returned unchanged, and sorting by them compares text, not time.
             */
            private String createTime;
            /**
             * monthDay, yearMonthDay and week are separate Strings, not derived from createTime.
             * If createTime is changed, these keep their old values unless their own setters are
             * called.
             */
            private String monthDay;
            private String yearMonthDay;
            private String week;
            private int orderFrom;
            private int orderType;
            private String payTime;
            private int returnType;
            /**
             * tripStr and hourMiSec are display-ready Strings stored as given. No formatting
             * happens in this class.
             */
            private String tripStr;
            private String returnAddress;
            private String hourMiSec;
            private int userId;

            public String getModifyTime() {
                return modifyTime;
            }

            public int getMiAmount() {
                return miAmount;
            }

            public double getGiveMiAmount() {
                return giveMiAmount;
            }

            public int getCancelType() {
                return cancelType;
            }

            public int getOperateId() {
                return operateId;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getAdCode() {
                return adCode;
            }

            public int getBikeId() {
                return bikeId;
            }

            public String getTakeAddress() {
                return takeAddress;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMonthDay() {
                return monthDay;
            }

            public int getOrderFrom() {
                return orderFrom;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getReturnType() {
                return returnType;
            }

            public String getTripStr() {
                return tripStr;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public String getHourMiSec() {
                return hourMiSec;
            }

            public int getUserId() {
                return userId;
            }

            public String getYearMonthDay() {
                return yearMonthDay;
            }

            public String getWeek() {
                return week;
            }

            /**
             * The yearMonthDay and week setters sit ahead of the others, but declaration order has
             * no effect. Each setter touches only its own field.
             */
            public void setYearMonthDay(String yearMonthDay) {
                this.yearMonthDay = yearMonthDay;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setMiAmount(int miAmount) {
                this.miAmount = miAmount;
            }

            public void setGiveMiAmount(double giveMiAmount) {
                this.giveMiAmount = giveMiAmount;
            }

            public void setCancelType(int cancelType) {
                this.cancelType = cancelType;
            }

            public void setOperateId(int operateId) {
                this.operateId = operateId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setAdCode(String adCode) {
                this.adCode = adCode;
            }

            public void setBikeId(int bikeId) {
                this.bikeId = bikeId;
            }

            public void setTakeAddress(String takeAddress) {
                this.takeAddress = takeAddress;
            }

            public void setPayMethod(int payMethod) {
                this.payMethod = payMethod;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMonthDay(String monthDay) {
                this.monthDay = monthDay;
            }

            public void setOrderFrom(int orderFrom) {
                this.orderFrom = orderFrom;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setReturnType(int returnType) {
                this.returnType = returnType;
            }

            public void setTripStr(String tripStr) {
                this.tripStr = tripStr;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public void setHourMiSec(String hourMiSec) {
                this.hourMiSec = hourMiSec;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
