/*
 * Maps the topic list response read by NowFragment: each NowDataList entry pairs a Topic with the
 * User who posted it. offset is the cursor that NowFragment stores after each successful page and
 * sends with its next getNowList call. Only the praise count, the praised flag and the poster's
 * followed flag have setters, so those are the values a screen can change locally after the page
 * is loaded.
 */
package com.valtevia.mylibrary.main.home.bean;

import java.util.List;

/**
 * 此刻（话题）列表的应答
 */
public class GetNowJson extends PublicBean {

    private NowData data;

    public NowData getData() {
        return data;
    }

    public static class NowData {
        private List<NowDataList> list;
        /**
         * An empty string requests the first page, and NowFragment resets to it on
         * pull-to-refresh.
         */
        private String offset;

        public List<NowDataList> getList() {
            return list;
        }

        public String getOffset() {
            return offset;
        }

        public static class NowDataList {
            private Topic topic;
            private User user;

            public Topic getTopic() {
                return topic;
            }

            public User getUser() {
                return user;
            }

            public static class Topic {
                /**
                 * tid and uid are passed as the relateid and uid extras when NowFragment opens a
                 * topic's details.
                 */
                private int tid;
                private int uid;
                private int type;
                private String content;
                private String location;
                private String addtime;
                private List<String> images;
                private int praises;
                private int replies;
                private int watches;
                private boolean praised;

                public int getTid() {
                    return tid;
                }

                public int getUid() {
                    return uid;
                }

                public int getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getLocation() {
                    return location;
                }

                public String getAddtime() {
                    return addtime;
                }

                public List<String> getImages() {
                    return images;
                }

                public int getPraises() {
                    return praises;
                }

                /**
                 * Together with setPraised, this lets a like be shown in place; the count and the
                 * flag are separate fields, so a caller that changes one has to change the other
                 * itself.
                 */
                public void setPraises(int praises) {
                    this.praises = praises;
                }

                public int getReplies() {
                    return replies;
                }

                public int getWatches() {
                    return watches;
                }

                public boolean isPraised() {
                    return praised;
                }

                public void setPraised(boolean praised) {
                    this.praised = praised;
                }
            }

            public static class User {
                private int uid;
                private String nickname;
                private String avatar;
                private String employee;
                private boolean followed;

                public int getUid() {
                    return uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getEmployee() {
                    return employee;
                }

                public boolean isFollowed() {
                    return followed;
                }

                /**
                 * Each entry holds its own User object, so setting followed here changes only this
                 * row; other rows by the same uid keep their old value until a reload.
                 */
                public void setFollowed(boolean followed) {
                    this.followed = followed;
                }
            }
        }
    }
}
