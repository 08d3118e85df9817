/*
 * Carries one DataBean holding three independent lists: notices, fakeNews and jumpList. Each
 * notice holds a title, a link and an image. Each fakeNews entry has author fields, a title and
 * subtitle, a link and a list of image strings. Each jumpList entry pairs a title and an image
 * with a jumpUrl. data itself and each of the three lists stay null when their setter is never
 * called, so every section is checked on its own before use.
 */
package com.dalribex.mebikeapp.data.response.personal_main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FindResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * notices and fakeNews are ArrayLists while jumpList is a List, so only these two can be
         * handed to code that needs an ArrayList without copying.
         */
        private ArrayList<NoticesBean> notices;
        private ArrayList<FakeNewsBean> fakeNews;
        /**
         * Declared as List, so its concrete type is whatever setJumpList() received.
         */
        private List<JumpListBean> jumpList;

        public ArrayList<NoticesBean> getNotices() {
            return notices;
        }

        public ArrayList<FakeNewsBean> getFakeNews() {
            return fakeNews;
        }

        public List<JumpListBean> getJumpList() {
            return jumpList;
        }

        public void setNotices(ArrayList<NoticesBean> notices) {
            this.notices = notices;
        }

        public void setFakeNews(ArrayList<FakeNewsBean> fakeNews) {
            this.fakeNews = fakeNews;
        }

        public void setJumpList(List<JumpListBean> jumpList) {
            this.jumpList = jumpList;
        }

        /**
         * A title with hrefUrl as its link target and imgUrl as its picture. All three are plain
         * strings with no check here, so any of them can be null.
         */
        public static class NoticesBean {

            private String noticeTitle;
            private String hrefUrl;
            private String imgUrl;

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * Combines author fields (headPortrait, nickname), text fields (title, subtitle), a
         * hrefUrl and imgList.
         */
        public static class FakeNewsBean {

            private String headPortrait;
            private String nickname;
            private String title;
            private String subtitle;
            private String hrefUrl;
            /**
             * Its length is not fixed, so zero, one or many images must all be handled, and the
             * list itself may be null.
             */
            private List<String> imgList;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }
        }

        /**
         * title and imgUrl describe the entry and jumpUrl is its target; unlike the other two
         * beans, its link field is named jumpUrl, not hrefUrl.
         */
        public static class JumpListBean {

            private String title;
            private String imgUrl;
            private String jumpUrl;

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
