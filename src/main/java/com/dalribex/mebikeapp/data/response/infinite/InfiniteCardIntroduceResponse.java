/*
 * Holds card introduction entries as a list of DataBean, each with a card count, id, share reward,
 * a content-title holder, a title holder and a list of content strings. The outer class and every
 * nested holder implement Serializable. The whole tree can go through Java serialization only if
 * the List objects stored in it are serializable too, as ArrayList is. No serialVersionUID is
 * declared, so the JVM derives one from each class's structure. Adding, removing or retyping a
 * field changes it, and copies serialized before the change then fail to read.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class InfiniteCardIntroduceResponse extends BaseResponse implements Serializable{

    /**
     * Typed as the List interface, so serializability depends on the concrete list set here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One introduction entry. Its two nested holders must stay Serializable for this entry to
     * serialize.
     */
    public static class DataBean implements Serializable{
        /**
         * cardCount, id and shareReward are ints and read as 0 when unset.
         */
        private int cardCount;
        private int id;
        private int shareReward;
        private ContentTitleBean contentTitle;
        /**
         * The nested title holder, stored under the name titile. getTitile and setTitile follow
         * that name exactly, so renaming the field changes the bean property name too.
         */
        private TitileBean titile;
        private List<String> content;

        public int getCardCount() {
            return cardCount;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShareReward() {
            return shareReward;
        }

        public void setShareReward(int shareReward) {
            this.shareReward = shareReward;
        }

        public ContentTitleBean getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(ContentTitleBean contentTitle) {
            this.contentTitle = contentTitle;
        }

        public TitileBean getTitile() {
            return titile;
        }

        public void setTitile(TitileBean titile) {
            this.titile = titile;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        /**
         * Three content pieces: contentFirstOne and contentFirstThree are strings, while
         * contentFirstTwo is an int.
         */
        public static class ContentTitleBean implements Serializable{
            private String contentFirstOne;
            private String contentFirstThree;
            /**
             * As an int, this reads 0 when unset. A string form must be built by the caller, for
             * example String.valueOf(3) gives "3".
             */
            private int contentFirstTwo;

            public String getContentFirstOne() {
                return contentFirstOne;
            }

            public void setContentFirstOne(String contentFirstOne) {
                this.contentFirstOne = contentFirstOne;
            }

            public String getContentFirstThree() {
                return contentFirstThree;
            }

            public void setContentFirstThree(String contentFirstThree) {
                this.contentFirstThree = contentFirstThree;
            }

            public int getContentFirstTwo() {
                return contentFirstTwo;
            }

            public void setContentFirstTwo(int contentFirstTwo) {
                this.contentFirstTwo = contentFirstTwo;
            }
        }

        /**
         * Three title strings, each stored and returned as given, with null when unset.
         */
        public static class TitileBean implements Serializable{
            private String title;
            private String titleFirst;
            private String titleSecond;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleFirst() {
                return titleFirst;
            }

            public void setTitleFirst(String titleFirst) {
                this.titleFirst = titleFirst;
            }

            public String getTitleSecond() {
                return titleSecond;
            }

            public void setTitleSecond(String titleSecond) {
                this.titleSecond = titleSecond;
            }
        }


    }
}
