/*
 * Holds one house's detail record together with a favorite int and a list of recommended listings,
 * and lets the whole tree pass between Android components inside a Parcel. The outer object writes
 * its nested detail object with writeParcelable, then the favorite int, then the recommendation
 * list with writeTypedList. Its protected Parcel constructor reads them back in that same order,
 * and each class's CREATOR calls that constructor. Each of the three classes has its own fixed
 * field order, so within a class the write and read sequences must stay aligned whenever a field
 * is added, removed or retyped.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Getters hand back the stored references directly, so a caller that mutates a returned list is
 * mutating this object's list.
 */
public class HouseDetailBean implements Parcelable {

    private HourseDetailBean hourseDetail;
    /**
     * Written and read as a single int with no range check, so any value round-trips unchanged.
     */
    private int favorite;
    /**
     * May be null; writeTypedList records a null list as length -1 and createTypedArrayList then
     * yields null rather than an empty list, so readers must handle both null and empty.
     */
    private List<RecommendHourseListBean> recommendHourseList;

    public HourseDetailBean getHourseDetail() {
        return hourseDetail;
    }

    public void setHourseDetail(HourseDetailBean hourseDetail) {
        this.hourseDetail = hourseDetail;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public List<RecommendHourseListBean> getRecommendHourseList() {
        return recommendHourseList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here and in the next
     * parcel write.
     */
    public void setRecommendHourseList(List<RecommendHourseListBean> recommendHourseList) {
        this.recommendHourseList = recommendHourseList;
    }
    @Override
    public int describeContents() {
        // Zero reports that no written field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the nested object's class name before its fields, which is why
        // the read side passes a class loader that can find HourseDetailBean; a null detail writes
        // a null marker and reads back as null.
        dest.writeParcelable(this.hourseDetail, flags);
        dest.writeInt(this.favorite);
        // Elements are written through their own writeToParcel with no class name, so the read
        // side has to name RecommendHourseListBean.CREATOR explicitly.
        dest.writeTypedList(this.recommendHourseList);
    }

    /**
     * Leaves the detail and the list null and favorite 0 until the setters run.
     */
    public HouseDetailBean() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote: detail, favorite, list. Reading the list
     * before the int, for example, would take the favorite value as the list length and misread
     * everything after it.
     */
    protected HouseDetailBean(Parcel in) {
        this.hourseDetail = in.readParcelable(HourseDetailBean.class.getClassLoader());
        this.favorite = in.readInt();
        this.recommendHourseList = in.createTypedArrayList(RecommendHourseListBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so renaming
     * it or making it non-static breaks reading from a Parcel.
     */
    public static final Parcelable.Creator<HouseDetailBean> CREATOR = new Parcelable.Creator<HouseDetailBean>() {
        @Override
        public HouseDetailBean createFromParcel(Parcel source) {
            return new HouseDetailBean(source);
        }

        @Override
        public HouseDetailBean[] newArray(int size) {
            return new HouseDetailBean[size];
        }
    };


    /**
     * Full record for one house, parcelled value by value with primitives, strings and string
     * lists rather than nested Parcelables.
     */
    public static class HourseDetailBean implements Parcelable {

        /**
         * One of only two long fields, with mobile; changing its type means changing both
         * writeLong and readLong together.
         */
        private long publishId;
        private String village;
        private int hourseLayoutRoom;
        private int hourseLayoutHall;
        private int hourseLayoutToilet;
        private int floor;
        /**
         * Both coordinates are held as strings, so they round-trip as whatever text was set,
         * including null.
         */
        private String longitude;
        private String latitude;
        private int totalFloor;
        private int area;
        private int monthRent;
        private int status;
        private String regionName;
        private String remarks;
        private String decorateTypeName;
        private String rentModeName;
        private String hourseTypeName;
        private String hourseName;
        private int rentMode;
        private int hourseType;
        private long mobile;
        /**
         * writeStringList and createStringArrayList keep element order and null elements; a null
         * list reads back as null and an empty list as empty.
         */
        private List<String> matings;
        private List<String> imgs;

        public String getHourseName() {
            return hourseName;
        }

        public void setHourseName(String hourseName) {
            this.hourseName = hourseName;
        }

        public int getRentMode() {
            return rentMode;
        }

        public void setRentMode(int rentMode) {
            this.rentMode = rentMode;
        }

        public int getHourseType() {
            return hourseType;
        }

        public void setHourseType(int hourseType) {
            this.hourseType = hourseType;
        }

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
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

        public int getHourseLayoutHall() {
            return hourseLayoutHall;
        }

        public void setHourseLayoutHall(int hourseLayoutHall) {
            this.hourseLayoutHall = hourseLayoutHall;
        }

        public int getHourseLayoutToilet() {
            return hourseLayoutToilet;
        }

        public void setHourseLayoutToilet(int hourseLayoutToilet) {
            this.hourseLayoutToilet = hourseLayoutToilet;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDecorateTypeName() {
            return decorateTypeName;
        }

        public void setDecorateTypeName(String decorateTypeName) {
            this.decorateTypeName = decorateTypeName;
        }

        public String getRentModeName() {
            return rentModeName;
        }

        public void setRentModeName(String rentModeName) {
            this.rentModeName = rentModeName;
        }

        public String getHourseTypeName() {
            return hourseTypeName;
        }

        public void setHourseTypeName(String hourseTypeName) {
            this.hourseTypeName = hourseTypeName;
        }

        public long getMobile() {
            return mobile;
        }

        public void setMobile(long mobile) {
            this.mobile = mobile;
        }

        public List<String> getMatings() {
            return matings;
        }

        public void setMatings(List<String> matings) {
            this.matings = matings;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        /**
         * All ints start at 0 and all strings and lists at null.
         */
        public HourseDetailBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The 23 writes below follow declaration order, and the Parcel constructor repeats
            // them one for one; the parcel stores no field names, so one mismatch shifts every
            // later value.
            dest.writeLong(this.publishId);
            dest.writeString(this.village);
            dest.writeInt(this.hourseLayoutRoom);
            dest.writeInt(this.hourseLayoutHall);
            dest.writeInt(this.hourseLayoutToilet);
            dest.writeInt(this.floor);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeInt(this.totalFloor);
            dest.writeInt(this.area);
            dest.writeInt(this.monthRent);
            dest.writeInt(this.status);
            dest.writeString(this.regionName);
            dest.writeString(this.remarks);
            dest.writeString(this.decorateTypeName);
            dest.writeString(this.rentModeName);
            dest.writeString(this.hourseTypeName);
            dest.writeString(this.hourseName);
            dest.writeInt(this.rentMode);
            dest.writeInt(this.hourseType);
            dest.writeLong(this.mobile);
            dest.writeStringList(this.matings);
            dest.writeStringList(this.imgs);
        }

        /**
         * Reads the 23 values in write order. The longitude and latitude strings sit between floor
         * and totalFloor, so reading totalFloor straight after floor would take bytes of the
         * longitude string as an int.
         */
        protected HourseDetailBean(Parcel in) {
            this.publishId = in.readLong();
            this.village = in.readString();
            this.hourseLayoutRoom = in.readInt();
            this.hourseLayoutHall = in.readInt();
            this.hourseLayoutToilet = in.readInt();
            this.floor = in.readInt();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.totalFloor = in.readInt();
            this.area = in.readInt();
            this.monthRent = in.readInt();
            this.status = in.readInt();
            this.regionName = in.readString();
            this.remarks = in.readString();
            this.decorateTypeName = in.readString();
            this.rentModeName = in.readString();
            this.hourseTypeName = in.readString();
            this.hourseName = in.readString();
            this.rentMode = in.readInt();
            this.hourseType = in.readInt();
            this.mobile = in.readLong();
            this.matings = in.createStringArrayList();
            this.imgs = in.createStringArrayList();
        }

        /**
         * Found by name through readParcelable in the outer class, using the class loader it is
         * given.
         */
        public static final Creator<HourseDetailBean> CREATOR = new Creator<HourseDetailBean>() {
            @Override
            public HourseDetailBean createFromParcel(Parcel source) {
                return new HourseDetailBean(source);
            }

            @Override
            public HourseDetailBean[] newArray(int size) {
                return new HourseDetailBean[size];
            }
        };
    }

    /**
     * Short summary of a recommended house, carrying six values that are written and read in
     * declaration order.
     */
    public static class RecommendHourseListBean implements Parcelable {

        private long publishId;
        private String village;
        private int hourseLayoutRoom;
        private int area;
        private int monthRent;
        /**
         * Nullable; writeString and readString carry null through as null.
         */
        private String imageUrl;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is publishId, village, room count, area, monthRent, imageUrl, and the Parcel
            // constructor must mirror it.
            dest.writeLong(this.publishId);
            dest.writeString(this.village);
            dest.writeInt(this.hourseLayoutRoom);
            dest.writeInt(this.area);
            dest.writeInt(this.monthRent);
            dest.writeString(this.imageUrl);
        }

        public RecommendHourseListBean() {
        }

        /**
         * Called once per element by createTypedArrayList through CREATOR while the outer list is
         * rebuilt.
         */
        protected RecommendHourseListBean(Parcel in) {
            this.publishId = in.readLong();
            this.village = in.readString();
            this.hourseLayoutRoom = in.readInt();
            this.area = in.readInt();
            this.monthRent = in.readInt();
            this.imageUrl = in.readString();
        }

        public static final Parcelable.Creator<RecommendHourseListBean> CREATOR = new Parcelable.Creator<RecommendHourseListBean>() {
            @Override
            public RecommendHourseListBean createFromParcel(Parcel source) {
                return new RecommendHourseListBean(source);
            }

            @Override
            public RecommendHourseListBean[] newArray(int size) {
                return new RecommendHourseListBean[size];
            }
        };
    }
}
