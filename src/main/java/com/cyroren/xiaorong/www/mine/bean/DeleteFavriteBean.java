/*
 * Parcelable type with no fields; a round trip through a Parcel writes and reads nothing, so only
 * the object's type is carried.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteFavriteBean implements Parcelable {

    public DeleteFavriteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Left empty to match the empty Parcel constructor; any new field must be written here and
     * read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DeleteFavriteBean(Parcel in) {
    }

    public static final Creator<DeleteFavriteBean> CREATOR = new Creator<DeleteFavriteBean>() {
        @Override
        public DeleteFavriteBean createFromParcel(Parcel source) {
            return new DeleteFavriteBean(source);
        }

        @Override
        public DeleteFavriteBean[] newArray(int size) {
            return new DeleteFavriteBean[size];
        }
    };
}
