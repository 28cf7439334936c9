/*
 * Holds a priceId and a view string and copies them through a Parcel. CREATOR builds an empty
 * instance and fills both fields straight from the Parcel, in the order writeToParcel wrote them.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HourseSearchPriceRangeList implements Parcelable{
    private String priceId;
    private String view;
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // priceId must stay first: the reader assigns the first string to priceId and the second
        // to view, so changing the order on one side only would swap them.
        dest.writeString(priceId);
        dest.writeString(view);
    }
    public static final Parcelable.Creator<HourseSearchPriceRangeList> CREATOR =new Parcelable.Creator<HourseSearchPriceRangeList>()  {

        @Override
        public HourseSearchPriceRangeList createFromParcel(Parcel in) {
            HourseSearchPriceRangeList hourseSearchPriceRangeList=new HourseSearchPriceRangeList();
            hourseSearchPriceRangeList.priceId=in.readString();
            hourseSearchPriceRangeList.view=in.readString();
            return hourseSearchPriceRangeList;
        }

        @Override
        public HourseSearchPriceRangeList[] newArray(int size) {
            return new HourseSearchPriceRangeList[size];
        }
    };
    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Returns the same shared CREATOR instance as the static field.
     */
    public static Creator<HourseSearchPriceRangeList> getCreator() {
        return CREATOR;
    }
}
