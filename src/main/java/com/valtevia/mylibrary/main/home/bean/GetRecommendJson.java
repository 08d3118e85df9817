/*
 * Each RecommendDataList pairs a Feed with its author, offset is the paging cursor, and config and
 * festEntrance describe the header of the recommend page. RecommendFragment copies festEntrance
 * only on a refresh, after checking it for null. It also puts a placeholder entry, built with the
 * no-argument constructor, at index 0 for that header row. The default User below is what keeps
 * that placeholder's getUser() non-null.
 */
package com.valtevia.mylibrary.main.home.bean;

import java.util.List;

/**
 * 推荐、资讯、经验列表（getRecommend）的应答
 */
public class GetRecommendJson extends PublicBean {

    private RecommendData data;

    public RecommendData getData() {
        return data;
    }

    public static class RecommendData {
        private List<RecommendDataList> list;
        /**
         * Empty on the first request; the value from each successful page is what the next
         * load-more sends.
         */
        private String offset;
        /** 推荐页头部的大图 */
        private Config config;
        /** 推荐页头部的专题入口 */
        private List<FestEntrance> festEntrance;

        public List<RecommendDataList> getList() {
            return list;
        }

        public String getOffset() {
            return offset;
        }

        public Config getConfig() {
            return config;
        }

        public List<FestEntrance> getFestEntrance() {
            return festEntrance;
        }

        /**
         * Only refresh responses are kept, as recommendJson in RecommendFragment, so a config sent
         * with a later page is not stored.
         */
        public static class Config {
            private int newsid;
            private String image;

            public int getNewsid() {
                return newsid;
            }

            public String getImage() {
                return image;
            }
        }

        public static class FestEntrance {
            private String title;
            private String image;
            /**
             * forward is handed to NewsFeatureActivity as the "forward" extra when an entrance is
             * tapped, while image and title go into that activity's static coverImage and
             * featureTitle.
             */
            private String forward;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getForward() {
                return forward;
            }
        }

        public static class RecommendDataList {
            /**
             * No initializer, so the header placeholder at index 0 of RecommendFragment's list has
             * a null feed.
             */
            private Feed feed;
            /** 应答里没有 user 的项（推荐页头部那一项）是空用户，uid 为 0：关注的循环逐项读 uid */
            private User user = new User();

            public Feed getFeed() {
                return feed;
            }

            public User getUser() {
                return user;
            }

            public static class Feed {
                private int relateid;
                /** 1 为此刻，其他为资讯 */
                private int type;
                private String content;
                private String describe;
                private String location;
                private String addtime;
                private List<String> images;
                /**
                 * As in GetNowJson's Topic, praises and praised are the only feed fields with
                 * setters; they are separate values, so a caller that toggles a like must update
                 * both.
                 */
                private int praises;
                private int replies;
                private int watches;
                private boolean praised;

                public int getRelateid() {
                    return relateid;
                }

                public int getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getDescribe() {
                    return describe;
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
                /** "Y" 为员工 */
                private String employee;
                /**
                 * The only mutable user field; each entry has its own User object, so setting it
                 * changes just that row, and other rows by the same author change only if a caller
                 * walks the list by uid.
                 */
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

                public void setFollowed(boolean followed) {
                    this.followed = followed;
                }
            }
        }
    }
}
