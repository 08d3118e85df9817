/*
 * Response whose data carries two icon URLs, a customer service phone number and a map zoom level.
 */
package com.dalribex.mebikeapp.data.response;

public class CommonResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String iconUrl;
        /**
         * Capitalised field name; the setter assigns it without this because the parameter differs
         * in case.
         */
        private String CustomerServicePhone;
        private String touchIconUrl;

        //默认值
        private int zoomLevel = 12;

        public String getCustomerServicePhone() {
            return CustomerServicePhone;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTouchIconUrl() {
            return touchIconUrl;
        }

        /**
         * Returns 12 unless setZoomLevel has run, the same figure as
         * AppInitializer.defaultZoomLevel. No range is checked, so setting 0 gives back 0.
         */
        public int getZoomLevel() {
            return zoomLevel;
        }


        public void setCustomerServicePhone(String customerServicePhone) {
            CustomerServicePhone = customerServicePhone;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setTouchIconUrl(String touchIconUrl) {
            this.touchIconUrl = touchIconUrl;
        }

        public void setZoomLevel(int zoomLevel) {
            this.zoomLevel = zoomLevel;
        }
    }
}
