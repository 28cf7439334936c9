package com.cyroren.xiaorong.www.mine.bean;

import java.util.List;

/**
 * 我发布的房源
 */
public class ReleaseBean {
    private int pageNo;
    private int totalPageCount;
    private List<ReleaseListBean> releaseList;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<ReleaseListBean> getReleaseList() {
        return releaseList;
    }

    public static class ReleaseListBean {
        private int status;
        private long contractId;
        private long publishId;
        private String hourseName;
        private String statusName;
        private String publishTimeString;
        private String reason;
        private int views;
        private String moveInTimeString;
        private int monthRent;
        private String imageUrl;

        public int getStatus() {
            return status;
        }

        public long getContractId() {
            return contractId;
        }

        public long getPublishId() {
            return publishId;
        }

        public String getHourseName() {
            return hourseName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getPublishTimeString() {
            return publishTimeString;
        }

        public String getReason() {
            return reason;
        }

        public int getViews() {
            return views;
        }

        public String getMoveInTimeString() {
            return moveInTimeString;
        }

        public int getMonthRent() {
            return monthRent;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
