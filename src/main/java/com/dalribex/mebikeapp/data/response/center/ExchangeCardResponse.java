/*
 * Carries the result of an exchange request: BaseResponse's fields plus a DataBean with two
 * message strings, a picture string and an isCard int. The outer class and DataBean both implement
 * Serializable without a serialVersionUID, so the runtime computes one from each class's
 * structure, and any field change alters it.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;

public class ExchangeCardResponse extends BaseResponse implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String giftDownMessage;
        private String giftPicture;
        private String giftUpMessage;
        /**
         * isCard is an int, so an unset value reads 0.
         */
        private int isCard;

        public String getGiftDownMessage() {
            return giftDownMessage;
        }

        public String getGiftPicture() {
            return giftPicture;
        }

        public String getGiftUpMessage() {
            return giftUpMessage;
        }

        public int getIsCard() {
            return isCard;
        }

        public void setGiftDownMessage(String giftDownMessage) {
            this.giftDownMessage = giftDownMessage;
        }

        public void setGiftPicture(String giftPicture) {
            this.giftPicture = giftPicture;
        }

        public void setGiftUpMessage(String giftUpMessage) {
            this.giftUpMessage = giftUpMessage;
        }

        public void setIsCard(int isCard) {
            this.isCard = isCard;
        }
    }
}
