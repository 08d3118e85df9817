/*
 * Carries a list of guide pages from a server reply, and each page can be passed between Android
 * components as a Parcelable together with its nested content and colour entries. DataBean writes
 * its fields in a fixed order, and its Parcel constructor reads them back in that same order. It
 * rebuilds the content object through ContentBean's class loader and the type list through
 * TypeBean's CREATOR. The nested beans use the same write-then-read pairing, so a field added to
 * one side must be added to the other at the same position.
 */
package com.dalribex.mebikeapp.data.response.area;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

/**
 * Only the nested pages are Parcelable, not this outer response, so to move pages between
 * components the DataBean items themselves must be passed.
 */
public class SearchReturnBannerResponse extends BaseResponse {

    /**
     * Stays null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One page of the riding-area guide; each type entry colours its value inside the content
     * text.
     */
    public static class DataBean implements Parcelable {

        private String picture;
        private String title;
        private ContentBean content;
        private List<TypeBean> type;

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public ContentBean getContent() {
            return content;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is picture, title, content, type, and DataBean(Parcel) must read in
            // exactly this order; if the two differ, the strings and objects are read into the
            // wrong fields.
            dest.writeString(this.picture);
            dest.writeString(this.title);
            // writeParcelable records the concrete class, so the reader needs a class loader that
            // can find ContentBean; a null content is written as a null marker and read back as
            // null.
            dest.writeParcelable(this.content, flags);
            // writeTypedList writes the size first, or -1 for a null list, and then each element
            // through its own writeToParcel.
            dest.writeTypedList(this.type);
        }

        /**
         * Declared explicitly because declaring the Parcel constructor removes Java's implicit
         * no-argument constructor.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.picture = in.readString();
            this.title = in.readString();
            this.content = in.readParcelable(ContentBean.class.getClassLoader());
            // createTypedArrayList returns null when the stored size is -1, so a null type list
            // comes back as null rather than as an empty list.
            this.type = in.createTypedArrayList(TypeBean.CREATOR);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Wraps the page body text in its own object and parcels just that one string.
         */
        public static class ContentBean implements Parcelable {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content);
            }

            public ContentBean() {
            }

            protected ContentBean(Parcel in) {
                this.content = in.readString();
            }

            public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel source) {
                    return new ContentBean(source);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    return new ContentBean[size];
                }
            };
        }

        /**
         * Written and read as value, then color; swapping the order on only one side would
         * silently exchange the two strings.
         */
        public static class TypeBean implements Parcelable {

            private String value;
            private String color;

            public String getValue() {
                return value;
            }

            public String getColor() {
                return color;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.value);
                dest.writeString(this.color);
            }

            public TypeBean() {
            }

            protected TypeBean(Parcel in) {
                this.value = in.readString();
                this.color = in.readString();
            }

            /**
             * DataBean(Parcel) passes this creator to createTypedArrayList, so it must stay
             * public, static and named CREATOR.
             */
            public static final Parcelable.Creator<TypeBean> CREATOR = new Parcelable.Creator<TypeBean>() {
                @Override
                public TypeBean createFromParcel(Parcel source) {
                    return new TypeBean(source);
                }

                @Override
                public TypeBean[] newArray(int size) {
                    return new TypeBean[size];
                }
            };
        }
    }
}
