/*
 * Holds one page of bills together with the page number and total page count, with each bill in
 * the nested BillListBean; both types are Parcelable. writeToParcel puts the two page ints first
 * and then the typed list, which writes each BillListBean through its own writeToParcel, and the
 * Parcel constructor reads the same sequence back using BillListBean.CREATOR. Because the nested
 * rows sit inside the outer stream, both the outer and the nested read orders must match their
 * writes for the object to come back intact.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistoryBillBean implements Parcelable {

    private int totalPageCount;
    private int pageNo;
    /**
     * The list reference is stored and returned as is; it is null until set, and null also
     * survives a Parcel round trip, so callers of getBillList must allow for it.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPageCount);
        dest.writeInt(this.pageNo);
        // The typed list is written as a count followed by each row; an empty list writes count 0
        // and comes back as an empty ArrayList, while null writes -1 and comes back as null.
        dest.writeTypedList(this.billList);
    }

    public HistoryBillBean() {
    }

    protected HistoryBillBean(Parcel in) {
        this.totalPageCount = in.readInt();
        this.pageNo = in.readInt();
        this.billList = in.createTypedArrayList(BillListBean.CREATOR);
    }

    public static final Creator<HistoryBillBean> CREATOR = new Creator<HistoryBillBean>() {
        @Override
        public HistoryBillBean createFromParcel(Parcel source) {
            return new HistoryBillBean(source);
        }

        @Override
        public HistoryBillBean[] newArray(int size) {
            return new HistoryBillBean[size];
        }
    };

    /**
     * One bill row, holding two long ids, an amount, several display strings and an int status;
     * dates and periods are already strings, so nothing here formats or compares them.
     */
    public static class BillListBean implements Parcelable {
        private long publishId;
        private long billId;
        private double payablePrincipal;
        private String topayDateString;
        private String rentPeriodStartString;
        private String rentPeriodEndString;
        private String village;
        private String tips;
        private String statusName;

        /**
         * signStatus is declared apart from the other fields but is written last and read last,
         * after statusName, keeping the two methods aligned.
         */
        private int signStatus;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
            this.publishId = publishId;
        }

        public long getBillId() {
            return billId;
        }

        public void setBillId(long billId) {
            this.billId = billId;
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

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is long, long, double, six strings, then int, and the constructor
            // below reads the same sequence. A null string is written as just its -1 length
            // marker, so it is cheap but still takes its slot; skipping it on either side would
            // shift every later value.
            dest.writeLong(this.publishId);
            dest.writeLong(this.billId);
            dest.writeDouble(this.payablePrincipal);
            dest.writeString(this.topayDateString);
            dest.writeString(this.rentPeriodStartString);
            dest.writeString(this.rentPeriodEndString);
            dest.writeString(this.village);
            dest.writeString(this.tips);
            dest.writeString(this.statusName);
            dest.writeInt(this.signStatus);
        }

        public BillListBean() {
        }

        protected BillListBean(Parcel in) {
            this.publishId = in.readLong();
            this.billId = in.readLong();
            this.payablePrincipal = in.readDouble();
            this.topayDateString = in.readString();
            this.rentPeriodStartString = in.readString();
            this.rentPeriodEndString = in.readString();
            this.village = in.readString();
            this.tips = in.readString();
            this.statusName = in.readString();
            this.signStatus = in.readInt();
        }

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
}
