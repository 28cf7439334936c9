/*
 * Mutable Parcelable holding a string parent id and an int house id. It is filled through setters
 * after the no-argument constructor and parcelled as a string followed by an int.
 */
package com.cyroren.xiaorong.www.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseHouseBean implements Parcelable {
    private String parentId;
    /**
     * Defaults to 0 until set, and 0 is what gets parcelled if the setter is never called.
     */
    private int hourseId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getHourseId() {
        return hourseId;
    }

    public void setHourseId(int hourseId) {
        this.hourseId = hourseId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parentId);
        // Read back in the same order, string before int, by the Parcel constructor.
        dest.writeInt(this.hourseId);
    }

    public ReleaseHouseBean() {

    }

    protected ReleaseHouseBean(Parcel in) {
        this.parentId = in.readString();
        this.hourseId = in.readInt();
    }

    public static final Parcelable.Creator<ReleaseHouseBean> CREATOR = new Parcelable.Creator<ReleaseHouseBean>() {
        @Override
        public ReleaseHouseBean createFromParcel(Parcel source) {
            return new ReleaseHouseBean(source);
        }

        @Override
        public ReleaseHouseBean[] newArray(int size) {
            return new ReleaseHouseBean[size];
        }
    };
}
