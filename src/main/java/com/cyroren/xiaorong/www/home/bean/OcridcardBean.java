/*
 * Carries the fields read from an ID card and can pass between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in step: both handle name, sex, birthday, address and
 * idCardNumber in exactly that order, because a Parcel is read back sequentially without field
 * tags.
 */
package com.cyroren.xiaorong.www.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证识别结果
 */
public class OcridcardBean implements Parcelable {
    private String name;
    private String sex;
    private String birthday;
    private String address;
    private String idCardNumber;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in createFromParcel at the same
        // position.
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.idCardNumber);
    }

    public static final Parcelable.Creator<OcridcardBean> CREATOR = new Parcelable.Creator<OcridcardBean>() {
        @Override
        public OcridcardBean createFromParcel(Parcel in) {
            // Fields are assigned directly because the class has no setters; a null string written
            // by writeString reads back as null.
            OcridcardBean bean = new OcridcardBean();
            bean.name = in.readString();
            bean.sex = in.readString();
            bean.birthday = in.readString();
            bean.address = in.readString();
            bean.idCardNumber = in.readString();
            return bean;
        }

        @Override
        public OcridcardBean[] newArray(int size) {
            return new OcridcardBean[size];
        }
    };
}
