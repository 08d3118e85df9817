/*
 * Returns, as a single string inside data, the key under which an instruction to the box was
 * registered.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class SendBoxInstructResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The key of the instruction sent to the bike's box; the result is asked for with it ("Q").
     */
    public static class DataBean {

        /**
         * Null until set; without it there is no key to ask about the result.
         */
        private String msgKey;

        public String getMsgKey() {
            return msgKey;
        }

        public void setMsgKey(String msgKey) {
            this.msgKey = msgKey;
        }
    }
}
