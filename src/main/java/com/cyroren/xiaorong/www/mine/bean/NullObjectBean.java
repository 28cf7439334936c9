/*
 * An empty Parcelable with no fields: writing it puts nothing into the parcel and reading it takes
 * nothing out, so an instance round-trips through a Parcel with no payload.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NullObjectBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public NullObjectBean() {
    }

    /**
     * Reads nothing, matching writeToParcel; a new field must be written and read at the same
     * position in both methods.
     */
    protected NullObjectBean(Parcel in) {
    }

    public static final Creator<NullObjectBean> CREATOR = new Creator<NullObjectBean>() {
        @Override
        public NullObjectBean createFromParcel(Parcel source) {
            return new NullObjectBean(source);
        }

        @Override
        public NullObjectBean[] newArray(int size) {
            return new NullObjectBean[size];
        }
    };
}
