/*
 * Carries message, memberType, billId and a success flag, and copies them through a Parcel.
 * writeToParcel writes the three strings and then the flag. The protected Parcel constructor,
 * called by CREATOR, reads them in that same order.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ResultBean implements Parcelable {

    private String message;
    private String memberType;
    private String billId;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.memberType);
        dest.writeString(this.billId);
        // The boolean is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    public H5ResultBean() {
    }

    protected H5ResultBean(Parcel in) {
        this.message = in.readString();
        this.memberType = in.readString();
        this.billId = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true comes back as true and 0 as
        // false.
        this.success = in.readByte() != 0;
    }

    public static final Parcelable.Creator<H5ResultBean> CREATOR = new Parcelable.Creator<H5ResultBean>() {
        @Override
        public H5ResultBean createFromParcel(Parcel source) {
            return new H5ResultBean(source);
        }

        @Override
        public H5ResultBean[] newArray(int size) {
            return new H5ResultBean[size];
        }
    };

}
