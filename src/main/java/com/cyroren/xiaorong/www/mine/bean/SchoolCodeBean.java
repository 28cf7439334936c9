/*
 * Holds three strings, bcode, desc and status, and parcels them in that order. The Parcel
 * constructor reads them back in the same order, and CREATOR lets Android rebuild single instances
 * and arrays.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolCodeBean implements Parcelable {
    private String bcode;
    private String desc;
    private String status;

    public String getBcode() {
        return bcode;
    }

    public void setBcode(String bcode) {
        this.bcode = bcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three are strings, so reordering these writes or the reads below would not throw but
        // would quietly swap values between fields.
        dest.writeString(this.bcode);
        dest.writeString(this.desc);
        dest.writeString(this.status);
    }

    public SchoolCodeBean() {
    }

    protected SchoolCodeBean(Parcel in) {
        this.bcode = in.readString();
        this.desc = in.readString();
        this.status = in.readString();
    }

    public static final Creator<SchoolCodeBean> CREATOR = new Creator<SchoolCodeBean>() {
        @Override
        public SchoolCodeBean createFromParcel(Parcel source) {
            return new SchoolCodeBean(source);
        }

        @Override
        public SchoolCodeBean[] newArray(int size) {
            return new SchoolCodeBean[size];
        }
    };
}
