/*
 * Holds one page of saved listings with the same pageNo and totalPageCount counters as the other
 * paged beans. Each entry carries separate favoriteId and publishId fields, so code acting on an
 * entry must pick the one it needs.
 */
package com.cyroren.xiaorong.www.mine.bean;

import java.util.List;

/**
 * 收藏的房源
 */
public class FavoriteBean {
    private int pageNo;
    private int totalPageCount;
    private List<FavoriteListBean> favoriteList;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<FavoriteListBean> getFavoriteList() {
        return favoriteList;
    }

    public static class FavoriteListBean {
        private long favoriteId;
        private long publishId;
        private String imageUrl;
        /**
         * monthRent, hourseLayoutRoom and area are ints, so fractional values cannot be held.
         */
        private int monthRent;
        private String village;
        private int hourseLayoutRoom;
        private int area;
        private String regionName;

        public long getFavoriteId() {
            return favoriteId;
        }

        public long getPublishId() {
            return publishId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getMonthRent() {
            return monthRent;
        }

        public String getVillage() {
            return village;
        }

        public int getHourseLayoutRoom() {
            return hourseLayoutRoom;
        }

        public int getArea() {
            return area;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
