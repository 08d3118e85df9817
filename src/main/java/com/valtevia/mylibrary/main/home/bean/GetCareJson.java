/*
 * Maps the fans list response: data holds one page of CareUser entries plus the offset cursor,
 * which FriendFragment stores and sends back with its next getFansList call.
 */
package com.valtevia.mylibrary.main.home.bean;

import java.util.List;

/**
 * 粉丝列表的应答
 */
public class GetCareJson extends PublicBean {

    private CareData data;

    public CareData getData() {
        return data;
    }

    public static class CareData {
        private List<CareUser> users;
        private String offset;

        public List<CareUser> getUsers() {
            return users;
        }

        public String getOffset() {
            return offset;
        }

        public static class CareUser {
            private int uid;
            private String nickname;
            private String avatar;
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

            public boolean isFollowed() {
                return followed;
            }

            /**
             * followed is the only field with a setter, so a list can flip an entry's follow state
             * in place without reloading the page.
             */
            public void setFollowed(boolean followed) {
                this.followed = followed;
            }
        }
    }
}
