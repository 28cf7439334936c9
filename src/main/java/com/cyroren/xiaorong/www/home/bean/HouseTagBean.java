/*
 * Parcelable wrapper around a list of text tags. writeToParcel hands the list to writeTypedList,
 * which writes each HourseTagListBean through its own writeToParcel. The Parcel constructor
 * rebuilds the list with createTypedArrayList and the nested CREATOR, so both sides must stay in
 * step.
 */
package com.cyroren.xiaorong.www.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseTagBean implements Parcelable {

    private List<HourseTagListBean> hourseTagList;

    public List<HourseTagListBean> getHourseTagList() {
        return hourseTagList;
    }

    public void setHourseTagList(List<HourseTagListBean> hourseTagList) {
        this.hourseTagList = hourseTagList;
    }



    /**
     * One tag holding a single string; its parcel form is just that string, so the one read in the
     * Parcel constructor mirrors the one write.
     */
    public static class HourseTagListBean implements Parcelable {

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
        }

        public HourseTagListBean() {
        }

        protected HourseTagListBean(Parcel in) {
            this.text = in.readString();
        }

        public static final Parcelable.Creator<HourseTagListBean> CREATOR = new Parcelable.Creator<HourseTagListBean>() {
            @Override
            public HourseTagListBean createFromParcel(Parcel source) {
                return new HourseTagListBean(source);
            }

            @Override
            public HourseTagListBean[] newArray(int size) {
                return new HourseTagListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.hourseTagList);
    }

    public HouseTagBean() {
    }

    protected HouseTagBean(Parcel in) {
        // Relies on the nested CREATOR to build each element, so element order and count match
        // what writeTypedList stored.
        this.hourseTagList = in.createTypedArrayList(HourseTagListBean.CREATOR);
    }

    public static final Parcelable.Creator<HouseTagBean> CREATOR = new Parcelable.Creator<HouseTagBean>() {
        @Override
        public HouseTagBean createFromParcel(Parcel source) {
            return new HouseTagBean(source);
        }

        @Override
        public HouseTagBean[] newArray(int size) {
            return new HouseTagBean[size];
        }
    };
}
