/*
 * Holds a push message as a string type plus a nested DataBean whose only value is an int bikeId.
 * The getters and setters pass values through unchanged, so getData() returns null until setData
 * runs, and a fresh DataBean reports bikeId 0.
 */
package com.dalribex.mebikeapp.data.response;

/**
 * The payload of a push message: type "1" and "2" open the cards, "3" the bike in data.
 */
public class PushBean {

    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bikeId;

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }
    }
}
