package com.cyroren.xiaorong.www.ready.bean;

import java.util.List;

/**
 * 首页：轮播图、热门房源、客服电话
 */
public class IndexBean {
    private List<BannersBean> banners;
    private List<HoursesBean> hourses;
    private String telephone;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<HoursesBean> getHourses() {
        return hourses;
    }

    public String getTelephone() {
        return telephone;
    }

    public static class BannersBean {
        private String image;
        private String href;
        private String name;

        public String getImage() {
            return image;
        }

        public String getHref() {
            return href;
        }

        public String getName() {
            return name;
        }
    }

    public static class HoursesBean {
        private int publishId;
        private int monthRent;
        private int hourseLayoutRoom;
        private int hourseLayoutHall;
        private String village;
        private String imageUrl;

        public int getPublishId() {
            return publishId;
        }

        public int getMonthRent() {
            return monthRent;
        }

        public int getHourseLayoutRoom() {
            return hourseLayoutRoom;
        }

        public int getHourseLayoutHall() {
            return hourseLayoutHall;
        }

        public String getVillage() {
            return village;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
