/*
 * Holds one page of bill history: the total page count, the current page number and a list of
 * BillListBean entries. Both classes are Parcelable. The outer writeToParcel writes the two ints
 * and then the list as a typed list. The Parcel constructor reads them back in the same order and
 * rebuilds each entry through BillListBean.CREATOR. Parcel stores values by position, not by name,
 * so every write sequence and its matching read sequence must stay in step field by field.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderHistoryBean implements Parcelable {
    /**
     * Paging values are stored exactly as set or read; nothing here checks that pageNo lies within
     * totalPageCount.
     */
    private int totalPageCount;
    private int pageNo;
    /**
     * May be null until set; writeTypedList records a null list, and createTypedArrayList then
     * returns null on the reading side.
     */
    private List<BillListBean> billList;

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

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    /**
     * One bill entry: a long id, a double amount and seven String values, all copied through a
     * Parcel in declaration order.
     */
    public static class BillListBean implements Parcelable {
        private long publishId;
        /**
         * Parcelled as an 8-byte double, so it arrives with exactly the rounding it had when
         * written.
         */
        private double payablePrincipal;
        private String topayDateString;
        private String payTimeString;
        private String rentPeriodStartString;
        private String rentPeriodEndString;
        private String village;
        private String tips;
        private String statusName;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
            this.publishId = publishId;
        }

        public double getPayablePrincipal() {
            return payablePrincipal;
        }

        public void setPayablePrincipal(double payablePrincipal) {
            this.payablePrincipal = payablePrincipal;
        }

        public String getTopayDateString() {
            return topayDateString;
        }

        public void setTopayDateString(String topayDateString) {
            this.topayDateString = topayDateString;
        }

        public String getPayTimeString() {
            return payTimeString;
        }

        public void setPayTimeString(String payTimeString) {
            this.payTimeString = payTimeString;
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

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format: a long, a double, then seven strings. Swapping the
            // long and double writes would misread both numbers. Swapping two string writes would
            // not fail but would hand each value to the wrong field.
            dest.writeLong(this.publishId);
            dest.writeDouble(this.payablePrincipal);
            dest.writeString(this.topayDateString);
            dest.writeString(this.payTimeString);
            dest.writeString(this.rentPeriodStartString);
            dest.writeString(this.rentPeriodEndString);
            dest.writeString(this.village);
            dest.writeString(this.tips);
            dest.writeString(this.statusName);
        }

        public BillListBean() {
        }

        /**
         * Mirror of writeToParcel; a string that was null when written comes back null.
         */
        protected BillListBean(Parcel in) {
            this.publishId = in.readLong();
            this.payablePrincipal = in.readDouble();
            this.topayDateString = in.readString();
            this.payTimeString = in.readString();
            this.rentPeriodStartString = in.readString();
            this.rentPeriodEndString = in.readString();
            this.village = in.readString();
            this.tips = in.readString();
            this.statusName = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each entry;
         * Android also finds a Creator by this exact field name.
         */
        public static final Creator<BillListBean> CREATOR = new Creator<BillListBean>() {
            @Override
            public BillListBean createFromParcel(Parcel source) {
                return new BillListBean(source);
            }

            @Override
            public BillListBean[] newArray(int size) {
                return new BillListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes totalPageCount, then pageNo, then the list as a count followed by each entry's
        // own writeToParcel output.
        dest.writeInt(this.totalPageCount);
        dest.writeInt(this.pageNo);
        dest.writeTypedList(this.billList);
    }

    public OrderHistoryBean() {
    }

    protected OrderHistoryBean(Parcel in) {
        this.totalPageCount = in.readInt();
        this.pageNo = in.readInt();
        // Example: a page holding 3 bills reads two ints, then a count of 3, then three
        // BillListBean records, each built through BillListBean.CREATOR.
        this.billList = in.createTypedArrayList(BillListBean.CREATOR);
    }

    public static final Creator<OrderHistoryBean> CREATOR = new Creator<OrderHistoryBean>() {
        @Override
        public OrderHistoryBean createFromParcel(Parcel source) {
            return new OrderHistoryBean(source);
        }

        @Override
        public OrderHistoryBean[] newArray(int size) {
            return new OrderHistoryBean[size];
        }
    };
}
