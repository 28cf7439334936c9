package com.cyroren.xiaorong.www.mine.bean;

import java.util.List;

/**
 * 看房预约
 */
public class ReserveBean {
    private int pageNo;
    private int totalPageCount;
    private List<DataBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String village;
        private String imageUrl;
        private String appointmentTime;
        private int status;

        public long getId() {
            return id;
        }

        public String getVillage() {
            return village;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
