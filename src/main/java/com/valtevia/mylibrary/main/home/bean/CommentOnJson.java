/*
 * Maps a paged comment list response: data holds a list of entries and an offset cursor, and each
 * entry pairs the commenting User with a Reply carrying its text and time. A Reply's replies are
 * again CommentOnList entries, so replies nest as deep as the response goes.
 */
package com.valtevia.mylibrary.main.home.bean;

import java.util.List;

/**
 * 评论列表的应答：每条评论带作者和它的回复
 */
public class CommentOnJson extends PublicBean {

    private CommentData data;

    public CommentData getData() {
        return data;
    }

    public static class CommentData {
        private List<CommentOnList> list;
        private String offset;

        public List<CommentOnList> getList() {
            return list;
        }

        public String getOffset() {
            return offset;
        }

        public static class CommentOnList {
            private Reply reply;
            private User user;

            public Reply getReply() {
                return reply;
            }

            public User getUser() {
                return user;
            }
        }

        public static class Reply {
            private String content;
            private String addtime;
            /**
             * Same type as the top-level entries, so code that walks replies has to recurse, and
             * every level carries its own User.
             */
            private List<CommentOnList> replies;

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

            public List<CommentOnList> getReplies() {
                return replies;
            }
        }

        public static class User {
            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
