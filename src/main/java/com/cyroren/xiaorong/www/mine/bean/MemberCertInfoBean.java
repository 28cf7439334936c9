/*
 * Holds three int flags, one per certification kind named by its field, and copies them through a
 * Parcel in the order school, social, transport. The values pass through unchanged: no range or
 * boolean check is applied, so any int set on the bean comes back the same after unparceling, and
 * an unset flag reads as 0.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCertInfoBean implements Parcelable {

    private int isSchoolInfoCert;
    private int isSocialCert;
    private int isTransportCert;

    public int getIsSchoolInfoCert() {
        return isSchoolInfoCert;
    }

    public void setIsSchoolInfoCert(int isSchoolInfoCert) {
        this.isSchoolInfoCert = isSchoolInfoCert;
    }

    public int getIsSocialCert() {
        return isSocialCert;
    }

    public void setIsSocialCert(int isSocialCert) {
        this.isSocialCert = isSocialCert;
    }

    public int getIsTransportCert() {
        return isTransportCert;
    }

    public void setIsTransportCert(int isTransportCert) {
        this.isTransportCert = isTransportCert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the three ints back in this same order; since all three
        // share one type, a mismatched order would swap flags without any error.
        dest.writeInt(this.isSchoolInfoCert);
        dest.writeInt(this.isSocialCert);
        dest.writeInt(this.isTransportCert);
    }

    public MemberCertInfoBean() {
    }

    protected MemberCertInfoBean(Parcel in) {
        this.isSchoolInfoCert = in.readInt();
        this.isSocialCert = in.readInt();
        this.isTransportCert = in.readInt();
    }

    public static final Creator<MemberCertInfoBean> CREATOR = new Creator<MemberCertInfoBean>() {
        @Override
        public MemberCertInfoBean createFromParcel(Parcel source) {
            return new MemberCertInfoBean(source);
        }

        @Override
        public MemberCertInfoBean[] newArray(int size) {
            return new MemberCertInfoBean[size];
        }
    };
}
