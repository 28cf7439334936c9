/*
 * Parcelable carrier for a list of published house listings. The outer bean parcels only the list
 * and delegates each element to ShelvesHoursePublishListBean. That class writes its ten fields in
 * a fixed order and reads them back in the same order in its Parcel constructor. Getters and
 * setters are plain field access with no checks.
 */
package com.cyroren.xiaorong.www.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnLineHouseBean implements Parcelable {

    /**
     * May be null when unset; null survives parcelling through writeTypedList and
     * createTypedArrayList.
     */
    private List<ShelvesHoursePublishListBean> shelvesHoursePublishList;

    public List<ShelvesHoursePublishListBean> getShelvesHoursePublishList() {
        return shelvesHoursePublishList;
    }

    public void setShelvesHoursePublishList(List<ShelvesHoursePublishListBean> shelvesHoursePublishList) {
        this.shelvesHoursePublishList = shelvesHoursePublishList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written by its own writeToParcel, after the list length, or -1 for a
        // null list.
        dest.writeTypedList(this.shelvesHoursePublishList);
    }

    public OnLineHouseBean() {
    }

    protected OnLineHouseBean(Parcel in) {
        // Mirror of writeToParcel: the nested CREATOR builds each element in stored order.
        this.shelvesHoursePublishList = in.createTypedArrayList(ShelvesHoursePublishListBean.CREATOR);
    }

    public static final Parcelable.Creator<OnLineHouseBean> CREATOR = new Parcelable.Creator<OnLineHouseBean>() {
        @Override
        public OnLineHouseBean createFromParcel(Parcel source) {
            return new OnLineHouseBean(source);
        }

        @Override
        public OnLineHouseBean[] newArray(int size) {
            return new OnLineHouseBean[size];
        }
    };

    /**
     * One listing row. Built with the no-argument constructor and never set, its numeric fields
     * stay 0 and its string fields stay null.
     */
    public static class ShelvesHoursePublishListBean implements Parcelable {

        private long publishId;
        private String village;
        private int hourseLayoutRoom;
        private int hourseLayoutHall;
        private int area;
        private int ownerMonthRent;
        private String regionName;
        private String streetName;
        private String imageUrl;
        /**
         * Declared last and parcelled last, after imageUrl, although its accessors come first in
         * the class.
         */
        private long contractId;

        public long getContractId() {
            return contractId;
        }

        public void setContractId(long contractId) {
            this.contractId = contractId;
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

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getOwnerMonthRent() {
            return ownerMonthRent;
        }

        public void setOwnerMonthRent(int ownerMonthRent) {
            this.ownerMonthRent = ownerMonthRent;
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

        public ShelvesHoursePublishListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is the wire format: long, string, four ints, three strings, long. A
            // field added or moved here must be added or moved at the same place in the Parcel
            // constructor, or every later read picks up the wrong value.
            dest.writeLong(this.publishId);
            dest.writeString(this.village);
            dest.writeInt(this.hourseLayoutRoom);
            dest.writeInt(this.hourseLayoutHall);
            dest.writeInt(this.area);
            dest.writeInt(this.ownerMonthRent);
            dest.writeString(this.regionName);
            dest.writeString(this.streetName);
            dest.writeString(this.imageUrl);
            dest.writeLong(this.contractId);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A mismatch between two int
         * fields does not throw; it silently shifts values, so dropping the hourseLayoutHall read
         * would put area into hourseLayoutHall.
         */
        protected ShelvesHoursePublishListBean(Parcel in) {
            this.publishId = in.readLong();
            this.village = in.readString();
            this.hourseLayoutRoom = in.readInt();
            this.hourseLayoutHall = in.readInt();
            this.area = in.readInt();
            this.ownerMonthRent = in.readInt();
            this.regionName = in.readString();
            this.streetName = in.readString();
            // A string that was null when written is read back as null.
            this.imageUrl = in.readString();
            this.contractId = in.readLong();
        }

        /**
         * Used by createTypedArrayList in the outer bean's Parcel constructor to rebuild each
         * element.
         */
        public static final Parcelable.Creator<ShelvesHoursePublishListBean> CREATOR = new Parcelable.Creator<ShelvesHoursePublishListBean>() {
            @Override
            public ShelvesHoursePublishListBean createFromParcel(Parcel source) {
                return new ShelvesHoursePublishListBean(source);
            }

            @Override
            public ShelvesHoursePublishListBean[] newArray(int size) {
                return new ShelvesHoursePublishListBean[size];
            }
        };
    }
}
