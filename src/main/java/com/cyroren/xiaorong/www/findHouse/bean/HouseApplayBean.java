/*
 * Holds a listing's publishId, village, monthRent, regionName, installmentNum, address,
 * serviceCharge and status, with plain getters and setters. It copies them through a Parcel.
 * writeToParcel writes the eight fields in declaration order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseApplayBean implements Parcelable {
    private long publishId;
    private String village;
    private int monthRent;
    private String regionName;
    private int installmentNum;
    private String address;
    private int serviceCharge;
    private String status;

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

    public int getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(int monthRent) {
        this.monthRent = monthRent;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getInstallmentNum() {
        return installmentNum;
    }

    public void setInstallmentNum(int installmentNum) {
        this.installmentNum = installmentNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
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
        // publishId is written as an 8-byte long and must be read with readLong. Reading it as an
        // int would shift all seven values after it.
        dest.writeLong(this.publishId);
        dest.writeString(this.village);
        dest.writeInt(this.monthRent);
        dest.writeString(this.regionName);
        dest.writeInt(this.installmentNum);
        dest.writeString(this.address);
        // serviceCharge is the seventh value, between address and status, and the constructor
        // reads it at that same place.
        dest.writeInt(this.serviceCharge);
        dest.writeString(this.status);
    }

    public HouseApplayBean() {
    }

    /**
     * Reads exactly the eight values written, in the same order, so every field survives a round
     * trip; strings that were null come back as null.
     */
    protected HouseApplayBean(Parcel in) {
        this.publishId = in.readLong();
        this.village = in.readString();
        this.monthRent = in.readInt();
        this.regionName = in.readString();
        this.installmentNum = in.readInt();
        this.address = in.readString();
        this.serviceCharge = in.readInt();
        this.status = in.readString();
    }

    /**
     * Found by the name CREATOR whenever a HouseApplayBean is read from a Parcel; newArray only
     * allocates empty slots.
     */
    public static final Parcelable.Creator<HouseApplayBean> CREATOR = new Parcelable.Creator<HouseApplayBean>() {
        @Override
        public HouseApplayBean createFromParcel(Parcel source) {
            return new HouseApplayBean(source);
        }

        @Override
        public HouseApplayBean[] newArray(int size) {
            return new HouseApplayBean[size];
        }
    };


}
