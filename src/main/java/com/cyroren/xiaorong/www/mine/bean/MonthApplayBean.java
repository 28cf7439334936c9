/*
 * Wraps one page of applications, a page number and a total page count, with each application row
 * in the nested ApplyListBean; both are Parcelable. Writing stores the two page ints and then the
 * typed list, whose rows each write their fourteen values through ApplyListBean.writeToParcel;
 * reading reverses this through the Parcel constructor and ApplyListBean.CREATOR. The row layout
 * mixes strings, doubles, ints and longs, so its read order must match its write order value by
 * value.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MonthApplayBean implements Parcelable {

    private int totalPageCount;
    private int pageNo;
    /**
     * The list is held by reference with no copy, and may be null both before it is set and after
     * a Parcel round trip of a null list.
     */
    private List<ApplyListBean> applyList;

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

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPageCount);
        dest.writeInt(this.pageNo);
        dest.writeTypedList(this.applyList);
    }

    public MonthApplayBean() {
    }

    protected MonthApplayBean(Parcel in) {
        this.totalPageCount = in.readInt();
        this.pageNo = in.readInt();
        // ApplyListBean.CREATOR builds each row from the stream, so rows come back in the order
        // they were written.
        this.applyList = in.createTypedArrayList(ApplyListBean.CREATOR);
    }

    public static final Creator<MonthApplayBean> CREATOR = new Creator<MonthApplayBean>() {
        @Override
        public MonthApplayBean createFromParcel(Parcel source) {
            return new MonthApplayBean(source);
        }

        @Override
        public MonthApplayBean[] newArray(int size) {
            return new MonthApplayBean[size];
        }
    };

    /**
     * One application row; ids are long, so values above the int range survive, and submitTime and
     * submitTimeStr are kept as separate strings with no link between them enforced here.
     */
    public static class ApplyListBean implements Parcelable {

        private String hourseName;
        private double rental;
        private int periods;
        /**
         * status and statusName are stored independently; nothing here derives one from the other,
         * so they can disagree if set separately.
         */
        private int status;
        private long applyId;
        private String statusName;
        private String submitTime;
        /**
         * isSign is a plain int kept as given, with no check on its range.
         */
        private int isSign;
        private long orderId;
        private String imageUrl;
        private long billId;
        private String submitTimeStr;
        private String reason;
        private long contractId;

        public String getHourseName() {
            return hourseName;
        }

        public void setHourseName(String hourseName) {
            this.hourseName = hourseName;
        }

        public double getRental() {
            return rental;
        }

        public void setRental(double rental) {
            this.rental = rental;
        }

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getApplyId() {
            return applyId;
        }

        public void setApplyId(long applyId) {
            this.applyId = applyId;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public long getBillId() {
            return billId;
        }

        public void setBillId(long billId) {
            this.billId = billId;
        }

        public String getSubmitTimeStr() {
            return submitTimeStr;
        }

        public void setSubmitTimeStr(String submitTimeStr) {
            this.submitTimeStr = submitTimeStr;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public long getContractId() {
            return contractId;
        }

        public void setContractId(long contractId) {
            this.contractId = contractId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fourteen values in the sequence String, double, int, int, long, String, String, int,
            // long, String, long, String, String, long; the constructor reads the same sequence.
            // Because several neighbours share a type, a slip can go unnoticed: swapping periods
            // and status, both ints, in only one method exchanges their values with no error,
            // while swapping a String with a long would misread every later value.
            dest.writeString(this.hourseName);
            dest.writeDouble(this.rental);
            dest.writeInt(this.periods);
            dest.writeInt(this.status);
            dest.writeLong(this.applyId);
            dest.writeString(this.statusName);
            dest.writeString(this.submitTime);
            dest.writeInt(this.isSign);
            dest.writeLong(this.orderId);
            dest.writeString(this.imageUrl);
            dest.writeLong(this.billId);
            dest.writeString(this.submitTimeStr);
            dest.writeString(this.reason);
            dest.writeLong(this.contractId);
        }

        public ApplyListBean() {
        }

        protected ApplyListBean(Parcel in) {
            this.hourseName = in.readString();
            this.rental = in.readDouble();
            this.periods = in.readInt();
            this.status = in.readInt();
            this.applyId = in.readLong();
            this.statusName = in.readString();
            this.submitTime = in.readString();
            this.isSign = in.readInt();
            this.orderId = in.readLong();
            this.imageUrl = in.readString();
            this.billId = in.readLong();
            this.submitTimeStr = in.readString();
            this.reason = in.readString();
            // contractId is the last value in both methods, so the stream ends right after it and
            // any new value must go after it in both places.
            this.contractId = in.readLong();
        }

        public static final Creator<ApplyListBean> CREATOR = new Creator<ApplyListBean>() {
            @Override
            public ApplyListBean createFromParcel(Parcel source) {
                return new ApplyListBean(source);
            }

            @Override
            public ApplyListBean[] newArray(int size) {
                return new ApplyListBean[size];
            }
        };
    }
}
