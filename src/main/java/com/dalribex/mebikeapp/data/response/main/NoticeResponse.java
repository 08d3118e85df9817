/*
 * Wraps one DataBean that holds a click string and a list of NoticesBean entries, and makes all
 * three classes Parcelable so the tree can be passed through an Android Parcel. Writing goes
 * top-down: the outer writeToParcel writes DataBean, which writes its string and then the list,
 * and each NoticesBean then writes its own fields. Reading mirrors this through each class's
 * CREATOR and protected Parcel constructor. Each constructor must read its values in exactly the
 * order its writeToParcel wrote them.
 */
package com.dalribex.mebikeapp.data.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NoticeResponse extends BaseResponse implements Parcelable {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and final under
     * that name. It builds instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<NoticeResponse> CREATOR = new Parcelable.Creator<NoticeResponse>() {
        @Override
        public NoticeResponse createFromParcel(Parcel source) {
            return new NoticeResponse(source);
        }

        @Override
        public NoticeResponse[] newArray(int size) {
            return new NoticeResponse[size];
        }
    };

    /**
     * Lets code build the response directly and then fill it with setData.
     */
    public NoticeResponse() {
    }

    /**
     * Reads back the single value that writeToParcel wrote. Only data crosses the Parcel, so
     * nothing else on this object is restored. The DataBean class loader lets the parcel resolve
     * the class name recorded by writeParcelable.
     */
    protected NoticeResponse(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static class DataBean implements Parcelable {

        private String click;
        /**
         * This becomes a fresh ArrayList whenever a DataBean is rebuilt from a Parcel, even when
         * the list held no entries.
         */
        private List<NoticesBean> notices;

        public String getClick() {
            return click;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setNotices(List<NoticesBean> notices) {
            this.notices = notices;
        }

        public static class NoticesBean implements Parcelable {

            private int hrefType;
            private String hrefUrl;
            private int id;
            private String imgUrl;
            private String noticeContent;
            private String noticeName;
            private String noticeTitle;
            private String postTime;
            private String time;

            public int getHrefType() {
                return hrefType;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getTime() {
                return time;
            }

            public void setHrefType(int hrefType) {
                this.hrefType = hrefType;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setTime(String time) {
                this.time = time;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes nine values in a fixed order: an int, a string, an int, then six strings. The
             * Parcel constructor reads in the same order, so adding or moving a field means
             * changing both.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.hrefType);
                dest.writeString(this.hrefUrl);
                dest.writeInt(this.id);
                dest.writeString(this.imgUrl);
                dest.writeString(this.noticeContent);
                dest.writeString(this.noticeName);
                dest.writeString(this.noticeTitle);
                dest.writeString(this.postTime);
                dest.writeString(this.time);
            }

            public NoticesBean() {
            }

            /**
             * Each read must match the write at the same position in writeToParcel. A mismatch
             * shifts every later value, for example reading id where hrefUrl was written.
             */
            protected NoticesBean(Parcel in) {
                this.hrefType = in.readInt();
                this.hrefUrl = in.readString();
                this.id = in.readInt();
                this.imgUrl = in.readString();
                this.noticeContent = in.readString();
                this.noticeName = in.readString();
                this.noticeTitle = in.readString();
                this.postTime = in.readString();
                this.time = in.readString();
            }

            /**
             * readList in DataBean uses this, through the NoticesBean class loader, to rebuild
             * each list element.
             */
            public static final Parcelable.Creator<NoticesBean> CREATOR = new Parcelable.Creator<NoticesBean>() {
                @Override
                public NoticesBean createFromParcel(Parcel source) {
                    return new NoticesBean(source);
                }

                @Override
                public NoticesBean[] newArray(int size) {
                    return new NoticesBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * click goes first, then the list. writeList writes each element together with its type so
         * that readList can rebuild NoticesBean objects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.click);
            dest.writeList(this.notices);
        }

        public DataBean() {
        }

        /**
         * The list is created before readList because readList appends into an existing list. As a
         * result, notices is never null after unparceling.
         */
        protected DataBean(Parcel in) {
            this.click = in.readString();
            this.notices = new ArrayList<NoticesBean>();
            in.readList(this.notices, NoticesBean.class.getClassLoader());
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
    }

    /**
     * Returns 0 here and in both nested classes, since none of them writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records DataBean's class name before its contents, and readParcelable in
        // the Parcel constructor relies on that.
        dest.writeParcelable(this.data, flags);
    }

}
