/*
 * Holds a page number, a total page count and a list of house entries, and makes them transferable
 * through an Android Parcel. writeToParcel writes the two ints and then the typed list. The
 * protected Parcel constructor reads them back in that order and rebuilds each list element
 * through HoursesBean.CREATOR. Within each class the write and read sequences must stay in step,
 * since the parcel stores values by position only.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseSearchListBean implements Parcelable {

    /**
     * The two page ints are stored as given, with no relation between them enforced here.
     */
    private int totalPageCount;
    private int pageNo;
    /**
     * A null list is written as length -1 and comes back null, not empty.
     */
    private List<HoursesBean> hourses;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<HoursesBean> getHourses() {
        return hourses;
    }

    public void setHourses(List<HoursesBean> hourses) {
        this.hourses = hourses;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPageCount);
        dest.writeInt(this.pageNo);
        // Elements carry no class name in the parcel, so reading must name HoursesBean.CREATOR.
        dest.writeTypedList(this.hourses);
    }

    public HouseSearchListBean() {
    }

    /**
     * Mirrors the write order: totalPageCount, then pageNo, then the list. Swapping the two int
     * reads would not fail but would silently swap the page number and the page count.
     */
    protected HouseSearchListBean(Parcel in) {
        this.totalPageCount = in.readInt();
        this.pageNo = in.readInt();
        this.hourses = in.createTypedArrayList(HoursesBean.CREATOR);
    }

    /**
     * Must stay a public static final field named CREATOR for Android to unparcel this class.
     */
    public static final Parcelable.Creator<HouseSearchListBean> CREATOR = new Parcelable.Creator<HouseSearchListBean>() {
        @Override
        public HouseSearchListBean createFromParcel(Parcel source) {
            return new HouseSearchListBean(source);
        }

        @Override
        public HouseSearchListBean[] newArray(int size) {
            return new HouseSearchListBean[size];
        }
    };

    /**
     * List entry with nine values, written and read in declaration order; publishId is an int
     * here, unlike the long used in HouseDetailBean.
     */
    public static class HoursesBean implements Parcelable {

        /**
         * Carried with writeInt and readInt, so changing its type means changing both calls
         * together.
         */
        private int publishId;
        private String village;
        private int hourseLayoutRoom;
        private int area;
        private int monthRent;
        private String regionName;
        private String streetName;
        private String imageUrl;
        private String imageBgUrl;

        public int getPublishId() {
            return publishId;
        }

        public void setPublishId(int publishId) {
            this.publishId = publishId;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public int getHourseLayoutRoom() {
            return hourseLayoutRoom;
        }

        public void setHourseLayoutRoom(int hourseLayoutRoom) {
            this.hourseLayoutRoom = hourseLayoutRoom;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getMonthRent() {
            return monthRent;
        }

        public void setMonthRent(int monthRent) {
            this.monthRent = monthRent;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageBgUrl() {
            return imageBgUrl;
        }

        public void setImageBgUrl(String imageBgUrl) {
            this.imageBgUrl = imageBgUrl;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine writes in declaration order; the Parcel constructor below must repeat the same
            // sequence.
            dest.writeInt(this.publishId);
            dest.writeString(this.village);
            dest.writeInt(this.hourseLayoutRoom);
            dest.writeInt(this.area);
            dest.writeInt(this.monthRent);
            dest.writeString(this.regionName);
            dest.writeString(this.streetName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.imageBgUrl);
        }

        public HoursesBean() {
        }

        /**
         * Reads the nine values in write order. Four strings run back to back at the end, so
         * reading streetName before regionName would not crash; it would silently swap the two
         * values.
         */
        protected HoursesBean(Parcel in) {
            this.publishId = in.readInt();
            this.village = in.readString();
            this.hourseLayoutRoom = in.readInt();
            this.area = in.readInt();
            this.monthRent = in.readInt();
            this.regionName = in.readString();
            this.streetName = in.readString();
            this.imageUrl = in.readString();
            this.imageBgUrl = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each entry from the parcel.
         */
        public static final Parcelable.Creator<HoursesBean> CREATOR = new Parcelable.Creator<HoursesBean>() {
            @Override
            public HoursesBean createFromParcel(Parcel source) {
                return new HoursesBean(source);
            }

            @Override
            public HoursesBean[] newArray(int size) {
                return new HoursesBean[size];
            }
        };
    }
}
