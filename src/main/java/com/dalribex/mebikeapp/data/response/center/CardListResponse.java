/*
 * Holds a list of cards for display. Each DataBean has an id, a name, remaining text, an
 * expiredFlag, an image URL, a second image URL with its link, and an end time already formatted
 * as a string. Values are stored exactly as set; nothing here parses remaining or endTimeStr, or
 * checks expiredFlag against the end time.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class CardListResponse extends BaseResponse {

    /**
     * data is typed as ArrayList rather than List, so a setter caller must pass an ArrayList; it
     * stays null until set.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String cardName;
        /**
         * remaining is text, not a number, so any arithmetic on it needs parsing first.
         * expiredFlag is an int that stays 0 when never set.
         */
        private String remaining;
        private int expiredFlag;
        private String imgUrl;
        private String rightDownImgUrl;
        private String rightDownUrl;
        private String endTimeStr;

        public String getCardName() {
            return cardName;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public int getExpiredFlag() {
            return expiredFlag;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getRightDownImgUrl() {
            return rightDownImgUrl;
        }

        public String getRightDownUrl() {
            return rightDownUrl;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setExpiredFlag(int expiredFlag) {
            this.expiredFlag = expiredFlag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }

        public void setRightDownImgUrl(String rightDownImgUrl) {
            this.rightDownImgUrl = rightDownImgUrl;
        }

        public void setRightDownUrl(String rightDownUrl) {
            this.rightDownUrl = rightDownUrl;
        }
    }
}
