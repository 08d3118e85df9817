/*
 * Holds the texts of the sample's refund notice: drawTitle, the upText and downText paragraphs, an
 * int hasDrawTimes, a drawUrl and colourTextList, a list of coloured fragments. Each fragment
 * pairs a colour string in #rrggbb form with a text; in the sample the five fragments, read in
 * list order, make one sentence in two alternating colours. The response and both nested types
 * implement Serializable, so the whole object can go through Java serialization.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing members makes older serialized instances fail to load. Fields inherited from
 * BaseResponse are written only if BaseResponse is itself Serializable.
 */
public class ReturnCashBeforeResponse extends BaseResponse implements Serializable {

    /**
     * data : {"drawTitle":"押金可无条件在确认交还车的7日内完美退款，逾期后不能再进行申请退款。","downText":"请在7日内及时交还所有车辆并点击确认无车，才能获得退款。","hasDrawTimes":0,"upText":"退款申请只能进行1次，押金将以微信支付的方式退回到个人余额，提现到银行卡后，才能进行使用，可重新购买押金（更换押金支付方式）后进行骑行。操作前请认真阅读提示。","colourTextList":[{"colour":"#f775a5","text":"将以"},{"colour":"#00d26d","text":"微信"},{"colour":"#f775a5","text":"支付的原路退回到"},{"colour":"#00d26d","text":"个人余额"},{"colour":"#f775a5","text":"中。"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also Serializable, as every object reachable from a serialized response must be; a
     * non-serializable member would make writing fail with NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * drawTitle : 押金可无条件在确认交还车的7日内完美退款，逾期后不能再进行申请退款。
         * downText : 请在7日内及时交还所有车辆并点击确认无车，才能获得退款。
         * hasDrawTimes : 0
         * upText : 退款申请只能进行1次，押金将以微信支付的方式退回到个人余额，提现到银行卡后，才能进行使用，可重新购买押金（更换押金支付方式）后进行骑行。操作前请认真阅读提示。
         * colourTextList : [{"colour":"#f775a5","text":"将以"},{"colour":"#00d26d","text":"微信"},{"colour":"#f775a5","text":"支付的原路退回到"},{"colour":"#00d26d","text":"个人余额"},{"colour":"#f775a5","text":"中。"}]
         */

        private String drawTitle;
        private String downText;
        private int hasDrawTimes;
        private String upText;

        /**
         * Absent from the sample JSON; null unless the server sends it.
         */
        private String  drawUrl;
        public String getDrawUrl() {
            return drawUrl;
        }

        public void setDrawUrl(String drawUrl) {
            this.drawUrl = drawUrl;
        }




        /**
         * List order is the display order of the fragments, so reordering them changes the
         * sentence; the runtime list class must itself be serializable for the response to be
         * written.
         */
        private List<ColourTextListBean> colourTextList;

        public String getDrawTitle() {
            return drawTitle;
        }

        public void setDrawTitle(String drawTitle) {
            this.drawTitle = drawTitle;
        }

        public String getDownText() {
            return downText;
        }

        public void setDownText(String downText) {
            this.downText = downText;
        }

        /**
         * The sample value is 0; it is stored as sent, with no bounds check.
         */
        public int getHasDrawTimes() {
            return hasDrawTimes;
        }

        public void setHasDrawTimes(int hasDrawTimes) {
            this.hasDrawTimes = hasDrawTimes;
        }

        public String getUpText() {
            return upText;
        }

        public void setUpText(String upText) {
            this.upText = upText;
        }

        public List<ColourTextListBean> getColourTextList() {
            return colourTextList;
        }

        public void setColourTextList(List<ColourTextListBean> colourTextList) {
            this.colourTextList = colourTextList;
        }

        public static class ColourTextListBean implements Serializable {
            /**
             * colour : #f775a5
             * text : 将以
             */

            private String colour;
            private String text;

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
