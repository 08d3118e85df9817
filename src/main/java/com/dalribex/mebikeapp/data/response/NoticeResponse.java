/*
 * A response for one ad position. data wraps the list of NoticeVosBean entries, each a bean with
 * getters and setters for one notice or advert. Each entry also implements Parcelable: it writes
 * its thirteen fields in a fixed order that the Parcel constructor reads back in the same order,
 * and CREATOR rebuilds entries, or arrays of them, from a Parcel. BaseActivity stores the whole
 * response as JSON once the list is non-empty.
 */
package com.dalribex.mebikeapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Notices and adverts of one ad position (main advert, main notice, splash, scan page ...).
 * startTimer and endTimer are epoch milliseconds bounding when a notice may show; adIntervalTime is
 * in seconds; modifyTime tells a changed notice from the cached one.
 */
public class NoticeResponse extends BaseResponse {

    /**
     * Null when the response carries no data object; BaseActivity checks it before reading
     * noticeVos.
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
         * This may be null or empty. loadAdvertisement in BaseActivity caches the response only
         * when this list has entries.
         */
        private List<NoticeVosBean> noticeVos;

        public List<NoticeVosBean> getNoticeVos() {
            return noticeVos;
        }

        public void setNoticeVos(List<NoticeVosBean> noticeVos) {
            this.noticeVos = noticeVos;
        }

        /**
         * Parcelable: the home screen hands the advert list to its dialog in a Bundle.
         */
        public static class NoticeVosBean implements Parcelable {

            private int id;
            private String noticeTitle;
            private String noticeName;
            private String noticeContent;
            private String imgUrl;
            private String hrefUrl;
            private int hrefType;
            private int shareFlag;
            /**
             * Same name as the adPosition parameter that loadAdvertisement sends.
             */
            private int adPosition;
            private int adIntervalTime;
            private String modifyTime;
            /**
             * These are longs because epoch milliseconds overflow an int, and they are written
             * with writeLong for the same reason.
             */
            private long startTimer;
            private long endTimer;

            public int getId() {
                return id;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            public int getHrefType() {
                return hrefType;
            }

            public int getShareFlag() {
                return shareFlag;
            }

            public int getAdPosition() {
                return adPosition;
            }

            public int getAdIntervalTime() {
                return adIntervalTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public long getStartTimer() {
                return startTimer;
            }

            public long getEndTimer() {
                return endTimer;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public void setHrefType(int hrefType) {
                this.hrefType = hrefType;
            }

            public void setShareFlag(int shareFlag) {
                this.shareFlag = shareFlag;
            }

            public void setAdPosition(int adPosition) {
                this.adPosition = adPosition;
            }

            public void setAdIntervalTime(int adIntervalTime) {
                this.adIntervalTime = adIntervalTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setStartTimer(long startTimer) {
                this.startTimer = startTimer;
            }

            public void setEndTimer(long endTimer) {
                this.endTimer = endTimer;
            }

            @Override
            public int describeContents() {
                // 0, because none of the fields is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is the wire format. The Parcel constructor must read the same
                // types in the same order, so a new field goes at the same position in both.
                dest.writeInt(this.id);
                // writeString accepts null and readString returns it as null, so missing texts
                // survive the round trip.
                dest.writeString(this.noticeTitle);
                dest.writeString(this.noticeName);
                dest.writeString(this.noticeContent);
                dest.writeString(this.imgUrl);
                dest.writeString(this.hrefUrl);
                // Ints and longs cannot be null, so unset numbers travel as 0.
                dest.writeInt(this.hrefType);
                dest.writeInt(this.shareFlag);
                dest.writeInt(this.adPosition);
                dest.writeInt(this.adIntervalTime);
                dest.writeString(this.modifyTime);
                dest.writeLong(this.startTimer);
                dest.writeLong(this.endTimer);
            }

            /**
             * Declaring the Parcel constructor removes the implicit no-argument one. It is written
             * out for code that creates empty beans and fills them through the setters.
             */
            public NoticeVosBean() {
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            protected NoticeVosBean(Parcel in) {
                // A mismatch in order or type with writeToParcel shifts every field read after it.
                this.id = in.readInt();
                this.noticeTitle = in.readString();
                this.noticeName = in.readString();
                this.noticeContent = in.readString();
                this.imgUrl = in.readString();
                this.hrefUrl = in.readString();
                this.hrefType = in.readInt();
                this.shareFlag = in.readInt();
                this.adPosition = in.readInt();
                this.adIntervalTime = in.readInt();
                this.modifyTime = in.readString();
                this.startTimer = in.readLong();
                this.endTimer = in.readLong();
            }

            /**
             * Android finds this through the public static field named CREATOR when unparcelling,
             * for example when the dialog reads the list back out of the Bundle.
             */
            public static final Parcelable.Creator<NoticeVosBean> CREATOR = new Parcelable.Creator<NoticeVosBean>() {
                @Override
                public NoticeVosBean createFromParcel(Parcel source) {
                    return new NoticeVosBean(source);
                }

                @Override
                public NoticeVosBean[] newArray(int size) {
                    // Returns an array of nulls of the requested length for the framework to fill.
                    return new NoticeVosBean[size];
                }
            };
        }
    }
}
