/*
 * Parcelable type with no fields, so an instance carries no data and only its type crosses a
 * Parcel.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelMonthBean implements Parcelable {

    public CancelMonthBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and the Parcel constructor reads nothing, so the two stay in step; a
     * new field must be added to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CancelMonthBean(Parcel in) {
    }

    public static final Creator<CancelMonthBean> CREATOR = new Creator<CancelMonthBean>() {
        @Override
        public CancelMonthBean createFromParcel(Parcel source) {
            return new CancelMonthBean(source);
        }

        @Override
        public CancelMonthBean[] newArray(int size) {
            return new CancelMonthBean[size];
        }
    };
}
