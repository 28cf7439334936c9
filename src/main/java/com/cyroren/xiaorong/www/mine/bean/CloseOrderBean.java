/*
 * Carries one page of a list of orders, a page number and a total page count, and its nested
 * OrderListBean carries each order row; both are Parcelable. When the outer object is written, the
 * two ints go first and then the list is written element by element through each OrderListBean's
 * own writeToParcel, and the Parcel constructor reads them back in the same order using
 * OrderListBean.CREATOR. The outer and nested types share one byte stream, so a change to the
 * nested field order affects every CloseOrderBean read as well.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CloseOrderBean implements Parcelable {

    /**
     * Both page values are kept as given; nothing here relates pageNo to totalPageCount, and
     * either is 0 until set.
     */
    private int totalPageCount;
    private int pageNo;

    /**
     * The getter and setter hand the list reference straight through, so a caller that changes the
     * returned list changes this bean's contents.
     */
    private List<OrderListBean> orderList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPageCount);
        dest.writeInt(this.pageNo);
        // writeTypedList writes the element count followed by each element; a null list is written
        // as a count of -1, which createTypedArrayList on the reading side turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.orderList);
    }

    public CloseOrderBean() {
    }

    protected CloseOrderBean(Parcel in) {
        this.totalPageCount = in.readInt();
        this.pageNo = in.readInt();
        this.orderList = in.createTypedArrayList(OrderListBean.CREATOR);
    }

    public static final Creator<CloseOrderBean> CREATOR = new Creator<CloseOrderBean>() {
        @Override
        public CloseOrderBean createFromParcel(Parcel source) {
            return new CloseOrderBean(source);
        }

        @Override
        public CloseOrderBean[] newArray(int size) {
            return new CloseOrderBean[size];
        }
    };

    /**
     * One order row: an id, text fields for place, status, period and remarks, an amount and an
     * installment count; the period and close time are kept as ready-made strings, so no date
     * parsing happens here.
     */
    public static class OrderListBean implements Parcelable {
        private long publishId;
        private String village;
        private double payablePrincipal;
        private String statusName;
        private int installmentNum;
        private String closeTimeString;
        private String rentPeriodStartString;
        private String rentPeriodEndString;
        private String remarks;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
            this.publishId = publishId;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public double getPayablePrincipal() {
            return payablePrincipal;
        }

        public void setPayablePrincipal(double payablePrincipal) {
            this.payablePrincipal = payablePrincipal;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getInstallmentNum() {
            return installmentNum;
        }

        public void setInstallmentNum(int installmentNum) {
            this.installmentNum = installmentNum;
        }

        public String getCloseTimeString() {
            return closeTimeString;
        }

        public void setCloseTimeString(String closeTimeString) {
            this.closeTimeString = closeTimeString;
        }

        public String getRentPeriodStartString() {
            return rentPeriodStartString;
        }

        public void setRentPeriodStartString(String rentPeriodStartString) {
            this.rentPeriodStartString = rentPeriodStartString;
        }

        public String getRentPeriodEndString() {
            return rentPeriodEndString;
        }

        public void setRentPeriodEndString(String rentPeriodEndString) {
            this.rentPeriodEndString = rentPeriodEndString;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine values mix primitives and strings; writeString accepts null and readString
            // returns it, so any of the five text fields can round-trip as null. The constructor
            // below must mirror this order: swapping village and statusName in only one of the two
            // methods would silently exchange their contents.
            dest.writeLong(this.publishId);
            dest.writeString(this.village);
            dest.writeDouble(this.payablePrincipal);
            dest.writeString(this.statusName);
            dest.writeInt(this.installmentNum);
            dest.writeString(this.closeTimeString);
            dest.writeString(this.rentPeriodStartString);
            dest.writeString(this.rentPeriodEndString);
            dest.writeString(this.remarks);
        }

        public OrderListBean() {
        }

        protected OrderListBean(Parcel in) {
            this.publishId = in.readLong();
            this.village = in.readString();
            this.payablePrincipal = in.readDouble();
            this.statusName = in.readString();
            this.installmentNum = in.readInt();
            this.closeTimeString = in.readString();
            this.rentPeriodStartString = in.readString();
            this.rentPeriodEndString = in.readString();
            this.remarks = in.readString();
        }

        public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel source) {
                return new OrderListBean(source);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };
    }
}
