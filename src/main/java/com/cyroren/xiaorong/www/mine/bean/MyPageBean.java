/*
 * Holds the account summary values named by its fields, a mix of longs and strings, and passes
 * them through a Parcel as one flat record. writeToParcel and the Parcel constructor handle the
 * nine values in the same fixed order, starting with mobile and ending with memberType, and the
 * static CREATOR rebuilds an instance from that stream.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPageBean implements Parcelable {

    /**
     * mobile is a long, so it keeps only the numeric value: a leading zero or a plus sign cannot
     * be stored, and a number written as 0123 would read back as 123.
     */
    private long mobile;
    private String userName;
    private String avatars;
    private long orderCount;
    private String text;
    private String colorText;
    private long bankcardCount;
    private long mcCouponCount;
    private long memberType;

    public long getMobile() {
        return mobile;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColorText() {
        return colorText;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public long getBankcardCount() {
        return bankcardCount;
    }

    public void setBankcardCount(long bankcardCount) {
        this.bankcardCount = bankcardCount;
    }

    public long getMcCouponCount() {
        return mcCouponCount;
    }

    public void setMcCouponCount(long mcCouponCount) {
        this.mcCouponCount = mcCouponCount;
    }

    public long getMemberType() {
        return memberType;
    }

    public void setMemberType(long memberType) {
        this.memberType = memberType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, since writeString and readString carry null; the five long fields
        // take 8 bytes each, so the primitive part alone is 40 bytes.
        dest.writeLong(this.mobile);
        dest.writeString(this.userName);
        dest.writeString(this.avatars);
        dest.writeLong(this.orderCount);
        dest.writeString(this.text);
        dest.writeString(this.colorText);
        dest.writeLong(this.bankcardCount);
        dest.writeLong(this.mcCouponCount);
        dest.writeLong(this.memberType);
    }

    public MyPageBean() {
    }

    protected MyPageBean(Parcel in) {
        this.mobile = in.readLong();
        this.userName = in.readString();
        this.avatars = in.readString();
        this.orderCount = in.readLong();
        this.text = in.readString();
        this.colorText = in.readString();
        this.bankcardCount = in.readLong();
        this.mcCouponCount = in.readLong();
        // memberType is read last, matching its last place in writeToParcel; a new field must be
        // appended after it in both methods to keep earlier values in place.
        this.memberType = in.readLong();
    }

    public static final Creator<MyPageBean> CREATOR = new Creator<MyPageBean>() {
        @Override
        public MyPageBean createFromParcel(Parcel source) {
            return new MyPageBean(source);
        }

        @Override
        public MyPageBean[] newArray(int size) {
            return new MyPageBean[size];
        }
    };
}
