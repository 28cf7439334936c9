/*
 * Empty Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance passed through an Intent or Bundle arrives as a fresh object with no
 * state.
 */
package com.cyroren.xiaorong.www.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public FaceBean() {
    }

    protected FaceBean(Parcel in) {
    }

    public static final Parcelable.Creator<FaceBean> CREATOR = new Parcelable.Creator<FaceBean>() {
        @Override
        public FaceBean createFromParcel(Parcel source) {
            return new FaceBean(source);
        }

        @Override
        public FaceBean[] newArray(int size) {
            return new FaceBean[size];
        }
    };
}
