/*
 * Holds one page of coupons with pageNo and totalPageCount, which a caller can compare to decide
 * whether more pages exist. Each CouponListBean feeds one CouponsAdapter row.
 */
package com.cyroren.xiaorong.www.mine.bean;

import java.util.List;

/**
 * 优惠券
 */
public class CouponBean {
    private int pageNo;
    private int totalPageCount;
    private List<CouponListBean> couponList;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {
        private long couponId;
        private double amount;
        /**
         * CouponsAdapter shows the use button only when this is 1.
         */
        private int status;
        private String name;
        private String validity;
        private String condition;

        public long getCouponId() {
            return couponId;
        }

        public double getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getValidity() {
            return validity;
        }

        public String getCondition() {
            return condition;
        }
    }
}
