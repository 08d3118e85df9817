package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

/**
 * Carries what sharing an adoption needs: BaseResponse plus one DataBean of five strings, namely
 * the reward text, a share code, a title, a subtitle and the link. Nothing is checked or built
 * here, and each getter returns the stored string, or null if it was never set.
 */
public class AdoptShareResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a string rather than a number, so this class does no arithmetic on it.
         */
        private String reward;
        private String shareCode;
        private String shareTitle;
        private String shareSubtitle;
        /**
         * Returned exactly as stored, since this class does not check that it is a well-formed
         * link.
         */
        private String shareUrl;

        public String getReward() {
            return reward;
        }

        public String getShareCode() {
            return shareCode;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSubtitle() {
            return shareSubtitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareSubtitle(String shareSubtitle) {
            this.shareSubtitle = shareSubtitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
