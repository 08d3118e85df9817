/*
 * Serializable holder for one advertisement notice: its text, image and link URLs, display
 * interval, position and sharing settings. Each getter and setter reads or writes one field, and
 * nothing is validated or derived. No serialVersionUID is declared, so Java computes one from the
 * class shape, and adding or removing fields makes earlier serialized copies unreadable.
 */
package com.dalribex.mebikeapp.data.response;

import java.io.Serializable;

/**
 * 广告推送
 */
public class AdvertisementData implements Serializable {

    /**
     * Int fields read 0 and String fields null until they are set.
     */
    private int id;
    private String noticeTitle;
    private String noticeName;
    private String noticeContent;
    private String imgUrl;
    private String hrefUrl;
    /**
     * Stored as given; this class attaches no unit to it and does no timing.
     */
    private int adIntervalTime;
    /**
     * startTime and endTime stay strings; this class never parses them into startTimer and
     * endTimer.
     */
    private String startTime;
    private String endTime;
    private int appFrom;
    private int adPosition;
    private int shareFlag;
    private String shareDesc;
    private String postTime;
    /**
     * A plain int; nothing here maps its values to kinds of link.
     */
    private int hrefType;

    /**
     * Long counterparts of startTime and endTime, set through their own setters. The two pairs
     * agree only if the caller keeps them in step.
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

    public int getAdIntervalTime() {
        return adIntervalTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getAppFrom() {
        return appFrom;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getPostTime() {
        return postTime;
    }

    public int getHrefType() {
        return hrefType;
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

    public void setAdIntervalTime(int adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAppFrom(int appFrom) {
        this.appFrom = appFrom;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }

    public void setStartTimer(long startTimer) {
        this.startTimer = startTimer;
    }

    public void setEndTimer(long endTimer) {
        this.endTimer = endTimer;
    }
}
