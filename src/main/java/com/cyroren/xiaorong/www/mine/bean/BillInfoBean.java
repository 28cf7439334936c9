/*
 * Holds one bill's identifiers, fees and amounts as plain fields with getters and setters, and
 * lets the Android runtime copy it between components as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair: the constructor reads the nine values back in exactly the order
 * they are written, so a change to one must be made to the other at the same position. The static
 * CREATOR rebuilds instances from a Parcel, and the no-argument constructor leaves every field at
 * zero.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInfoBean  implements Parcelable{

    private long rentGuaranteeId;
    private double serviceFee;
    private long orderId;
    private long contractId;
    private int couponCount;
    private long entrustId;
    private double deposit;
    private double payablePrincipal;

    /**
     * penalty is declared apart from the other fields but is still serialized, as the last value
     * in both writeToParcel and the Parcel constructor.
     */
    private double penalty;

    public double getPenalty() {
        return penalty;
    }

    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    public long getRentGuaranteeId() {
        return rentGuaranteeId;
    }

    public void setRentGuaranteeId(long rentGuaranteeId) {
        this.rentGuaranteeId = rentGuaranteeId;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public long getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(long entrustId) {
        this.entrustId = entrustId;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getPayablePrincipal() {
        return payablePrincipal;
    }

    public void setPayablePrincipal(double payablePrincipal) {
        this.payablePrincipal = payablePrincipal;
    }

    public BillInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four longs, four doubles and one int are written, 8 bytes for each long or double and 4
        // for the int, so the payload is 68 bytes; reading couponCount with readLong instead of
        // readInt would take in half of entrustId and shift every later field.
        dest.writeLong(this.rentGuaranteeId);
        dest.writeDouble(this.serviceFee);
        dest.writeLong(this.orderId);
        dest.writeLong(this.contractId);
        dest.writeInt(this.couponCount);
        dest.writeLong(this.entrustId);
        dest.writeDouble(this.deposit);
        dest.writeDouble(this.payablePrincipal);
        dest.writeDouble(this.penalty);
    }

    protected BillInfoBean(Parcel in) {
        this.rentGuaranteeId = in.readLong();
        this.serviceFee = in.readDouble();
        this.orderId = in.readLong();
        this.contractId = in.readLong();
        this.couponCount = in.readInt();
        this.entrustId = in.readLong();
        this.deposit = in.readDouble();
        this.payablePrincipal = in.readDouble();
        this.penalty = in.readDouble();
    }

    public static final Creator<BillInfoBean> CREATOR = new Creator<BillInfoBean>() {
        @Override
        public BillInfoBean createFromParcel(Parcel source) {
            return new BillInfoBean(source);
        }

        @Override
        public BillInfoBean[] newArray(int size) {
            return new BillInfoBean[size];
        }
    };
}
