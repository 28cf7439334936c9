/*
 * Bundles four ArrayLists, orderSqls, hourses, pubRegionList and hourseSearchPriceRangeList, so
 * they can travel through a Parcel. writeToParcel writes them with writeList, and CREATOR reads
 * them back in that same order with readArrayList. CREATOR builds the object with the implicit
 * no-arg constructor and sets the fields directly, without a Parcel constructor.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FindHourseListData implements Parcelable{
    private ArrayList<OrderSqls> orderSqls;
    private ArrayList<HoursesData> hourses;
    private ArrayList<PubRegionList>  pubRegionList;
    private ArrayList<HourseSearchPriceRangeList>  hourseSearchPriceRangeList;

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type, and a Parcelable element also with its class
        // name. Each element must be a type that Parcel can write, or writing throws. A null list
        // is written as -1 and read back as null.
        dest.writeList(this.orderSqls);
        dest.writeList(this.hourses);
        dest.writeList(this.pubRegionList);
        dest.writeList(this.hourseSearchPriceRangeList);
    }
    public static final Parcelable.Creator<FindHourseListData> CREATOR =new Parcelable.Creator<FindHourseListData>()  {

        @Override
        public FindHourseListData createFromParcel(Parcel in) {
            FindHourseListData findHourseListData=new FindHourseListData();
            // Element classes are loaded with FindHourseListData's class loader. The four reads
            // must stay in the order the four lists were written.
            findHourseListData.orderSqls=in.readArrayList(FindHourseListData.class.getClassLoader());
            findHourseListData.hourses=in.readArrayList(FindHourseListData.class.getClassLoader());
            findHourseListData.pubRegionList=in.readArrayList(FindHourseListData.class.getClassLoader());
            findHourseListData.hourseSearchPriceRangeList=in.readArrayList(FindHourseListData.class.getClassLoader());
            return findHourseListData;
        }

        @Override
        public FindHourseListData[] newArray(int size) {
            return new FindHourseListData[size];
        }
    };
    public ArrayList<OrderSqls> getOrderSqls() {
        return orderSqls;
    }

    public void setOrderSqls(ArrayList<OrderSqls> orderSqls) {
        this.orderSqls = orderSqls;
    }

    public ArrayList<HoursesData> getHourses() {
        return hourses;
    }

    public void setHourses(ArrayList<HoursesData> hourses) {
        this.hourses = hourses;
    }

    public ArrayList<PubRegionList> getPubRegionList() {
        return pubRegionList;
    }

    public void setPubRegionList(ArrayList<PubRegionList> pubRegionList) {
        this.pubRegionList = pubRegionList;
    }

    public ArrayList<HourseSearchPriceRangeList> getHourseSearchPriceRangeList() {
        return hourseSearchPriceRangeList;
    }

    public void setHourseSearchPriceRangeList(ArrayList<HourseSearchPriceRangeList> hourseSearchPriceRangeList) {
        this.hourseSearchPriceRangeList = hourseSearchPriceRangeList;
    }
}
