/*
 * Carries a small DataBean of three visibility flags plus a sign link and its display name,
 * attached on top of BaseResponse through getData and setData. Each accessor only stores or
 * returns its field.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class SignAdoptShowResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three flags default to false, so a DataBean with nothing set reports every item as
         * not visible.
         */
        private boolean activityVisiable;
        private boolean adoptVisiable;
        private String signUrl;
        private String signUrlName;

        public String getSignUrl() {
            return signUrl;
        }

        public String getSignUrlName() {
            return signUrlName;
        }

        public boolean isActivityVisiable() {
            return activityVisiable;
        }

        public boolean isAdoptVisiable() {
            return adoptVisiable;
        }

        public boolean isSignVisiable() {
            return signVisiable;
        }

        public void setActivityVisiable(boolean activityVisiable) {
            this.activityVisiable = activityVisiable;
        }

        public void setAdoptVisiable(boolean adoptVisiable) {
            this.adoptVisiable = adoptVisiable;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public void setSignUrlName(String signUrlName) {
            this.signUrlName = signUrlName;
        }

        public void setSignVisiable(boolean signVisiable) {
            this.signVisiable = signVisiable;
        }

        /**
         * Declared after the accessors that use it, which Java allows. It still defaults to false
         * like the other two flags.
         */
        private boolean signVisiable;
    }
}
