/*
 * Holds one page of rental orders with pageNo and totalPageCount paging counters. Each order entry
 * keeps ids for the order, its bill and the listing, the amount due as a double, and its status,
 * overdue text and period and due dates as plain strings, so no date parsing happens here.
 */
package com.cyroren.xiaorong.www.mine.bean;

import java.util.List;

/**
 * 租房订单
 */
public class OrderBean {
    private int pageNo;
    private int totalPageCount;
    private List<OrderListBean> orderList;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private long orderId;
        /**
         * A string rather than an int code like the coupon and appointment status fields, so
         * comparisons must use equals.
         */
        private String orderStatus;
        private long billId;
        private String village;
        private long publishId;
        /**
         * As a double, a whole amount printed by concatenation gains a trailing .0, for example
         * 1500 becomes 1500.0.
         */
        private double payablePrincipal;
        private String tips;
        private String rentPeriodStartString;
        private String rentPeriodEndString;
        private String overdue;
        private String topayDateString;

        public long getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public long getBillId() {
            return billId;
        }

        public String getVillage() {
            return village;
        }

        public long getPublishId() {
            return publishId;
        }

        public double getPayablePrincipal() {
            return payablePrincipal;
        }

        public String getTips() {
            return tips;
        }

        public String getRentPeriodStartString() {
            return rentPeriodStartString;
        }

        public String getRentPeriodEndString() {
            return rentPeriodEndString;
        }

        public String getOverdue() {
            return overdue;
        }

        public String getTopayDateString() {
            return topayDateString;
        }
    }
}
