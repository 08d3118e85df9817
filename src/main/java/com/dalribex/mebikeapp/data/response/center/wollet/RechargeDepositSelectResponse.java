/*
 * Holds a response whose payload is a two-level list: data holds FirstBean groups, each with a
 * bigTitle and a list of ContentBean options. The two bean classes are siblings nested directly in
 * the response, so a reader goes getData, then getContentList on each group. Each option carries
 * an amount, title, type, url, status and promotion fields, plus an isSelect flag that starts
 * false and is changed only by setSelect.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class RechargeDepositSelectResponse extends BaseResponse {

    private ArrayList<FirstBean> data;//大标题集合

    public ArrayList<FirstBean> getData() {
        return data;
    }

    public void setData(ArrayList<FirstBean> data) {
        this.data = data;
    }

    public static class FirstBean {
        private String bigTitle;
        /**
         * Null until setContentList runs; the getter returns this same list.
         */
        private ArrayList<ContentBean> contentList;

        public String getBigTitle() {
            return bigTitle;
        }

        public ArrayList<ContentBean> getContentList() {
            return contentList;
        }

        public void setBigTitle(String bigTitle) {
            this.bigTitle = bigTitle;
        }

        public void setContentList(ArrayList<ContentBean> contentList) {
            this.contentList = contentList;
        }
    }

    /**
     * One option within a group; it holds no reference back to its FirstBean.
     */
    public static class ContentBean {
        /**
         * depositAmout is a double; type, veriftyStatus and showPromoteBgd are int codes that read
         * 0 when never set.
         */
        private double depositAmout;
        private String title;
        private int type;
        private String url;
        private int veriftyStatus;
        private int showPromoteBgd;
        private String promoteIcon;
        private String toast;
        /**
         * lines, toast and promoteIcon are strings returned exactly as set.
         */
        private String lines;

        /**
         * Each option starts unselected; setSelect is the only member that changes it.
         */
        private boolean isSelect = false;//是否被选中

        public double getDepositAmout() {
            return depositAmout;
        }

        public String getLines() {
            return lines;
        }

        public String getPromoteIcon() {
            return promoteIcon;
        }

        public int getShowPromoteBgd() {
            return showPromoteBgd;
        }

        public String getTitle() {
            return title;
        }

        public String getToast() {
            return toast;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getVeriftyStatus() {
            return veriftyStatus;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDepositAmout(double depositAmout) {
            this.depositAmout = depositAmout;
        }

        public void setLines(String lines) {
            this.lines = lines;
        }

        public void setPromoteIcon(String promoteIcon) {
            this.promoteIcon = promoteIcon;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setShowPromoteBgd(int showPromoteBgd) {
            this.showPromoteBgd = showPromoteBgd;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVeriftyStatus(int veriftyStatus) {
            this.veriftyStatus = veriftyStatus;
        }
    }
}
