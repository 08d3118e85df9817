/*
 * Holds a parsed list of the user's bikes, each a DataBean with battery, mileage, image, name and
 * order fields. DataBean implements Parcelable: writeToParcel packs a single bike into a Parcel,
 * and CREATOR rebuilds it through the protected Parcel constructor. A Parcel has no field names,
 * so the write and read sequences must stay in the same order, field for field.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class PersonalBikeResponse extends BaseResponse {


    /**
     * Null until set; the getter returns the stored reference.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        /**
         * Android reads this static field to unparcel a DataBean. createFromParcel delegates to
         * the Parcel constructor, and newArray only allocates an array of nulls of the requested
         * size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        private int batteryLevel;
        private String batteryLevelText;
        private int bikeId;
        private int extensionMileage;
        private String extensionMileageText;
        private String imgUrl;
        private String name;
        private String orderNo;
        private int parentOrderId;
        private int pmallOrderId;

        /**
         * Needed to create instances without a Parcel, because declaring the Parcel constructor
         * removes the implicit no-argument one.
         */
        public DataBean() {
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public String getBatteryLevelText() {
            return batteryLevelText;
        }

        public int getBikeId() {
            return bikeId;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public String getExtensionMileageText() {
            return extensionMileageText;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getParentOrderId() {
            return parentOrderId;
        }

        public int getPmallOrderId() {
            return pmallOrderId;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setBatteryLevelText(String batteryLevelText) {
            this.batteryLevelText = batteryLevelText;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public void setExtensionMileageText(String extensionMileageText) {
            this.extensionMileageText = extensionMileageText;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setParentOrderId(int parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public void setPmallOrderId(int pmallOrderId) {
            this.pmallOrderId = pmallOrderId;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten values in declaration order: int, String, int, int, String, String, String,
         * String, int, int. Adding a field means writing it here and reading it at the same
         * position in the Parcel constructor; otherwise every later read gets the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.batteryLevel);
            dest.writeString(this.batteryLevelText);
            dest.writeInt(this.bikeId);
            dest.writeInt(this.extensionMileage);
            dest.writeString(this.extensionMileageText);
            dest.writeString(this.imgUrl);
            dest.writeString(this.name);
            dest.writeString(this.orderNo);
            dest.writeInt(this.parentOrderId);
            dest.writeInt(this.pmallOrderId);
        }

        /**
         * Reads back in exactly the write order. For example, the third read is bikeId because
         * writeToParcel puts bikeId third. A null string written by writeString comes back as null
         * from readString.
         */
        protected DataBean(Parcel in) {
            this.batteryLevel = in.readInt();
            this.batteryLevelText = in.readString();
            this.bikeId = in.readInt();
            this.extensionMileage = in.readInt();
            this.extensionMileageText = in.readString();
            this.imgUrl = in.readString();
            this.name = in.readString();
            this.orderNo = in.readString();
            this.parentOrderId = in.readInt();
            this.pmallOrderId = in.readInt();
        }


    }
}
