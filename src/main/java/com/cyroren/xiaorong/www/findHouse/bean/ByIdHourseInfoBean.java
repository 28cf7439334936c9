/*
 * Holds one listing's details as a tree of Parcelables: an outer wrapper around a single
 * HourseInfoBean, which carries the listing fields plus two child lists, rentTypeList and
 * payWayList. Each level writes its fields to a Parcel in a fixed order. Its protected Parcel
 * constructor, which its CREATOR calls, reads them back in exactly that order. Nested objects go
 * out through writeParcelable or writeTypedList and come back through readParcelable or
 * createTypedArrayList with the child's CREATOR. payWayList is the list PayMethodAdapter shows as
 * radio rows.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ByIdHourseInfoBean implements Parcelable{

    /**
     * May be null: writeParcelable writes a null marker for it, and readParcelable turns that
     * marker back into null.
     */
    private HourseInfoBean hourseInfo;

    public HourseInfoBean getHourseInfo() {
        return hourseInfo;
    }

    public void setHourseInfo(HourseInfoBean hourseInfo) {
        this.hourseInfo = hourseInfo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors; the same holds for
        // every nested class here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name ahead of the child's fields, so the reader can
        // find HourseInfoBean's CREATOR by that name.
        dest.writeParcelable(this.hourseInfo, flags);
    }

    public ByIdHourseInfoBean() {
    }

    protected ByIdHourseInfoBean(Parcel in) {
        // The class loader given here loads HourseInfoBean when its name is read back; this single
        // read mirrors the single write in writeToParcel.
        this.hourseInfo = in.readParcelable(HourseInfoBean.class.getClassLoader());
    }

    /**
     * Android finds this field by the exact name CREATOR when reading from a Parcel, so it must
     * stay public, static and final.
     */
    public static final Parcelable.Creator<ByIdHourseInfoBean> CREATOR = new Parcelable.Creator<ByIdHourseInfoBean>() {
        @Override
        public ByIdHourseInfoBean createFromParcel(Parcel source) {
            return new ByIdHourseInfoBean(source);
        }

        @Override
        public ByIdHourseInfoBean[] newArray(int size) {
            // Only allocates an array of the given size whose slots are all null.
            return new ByIdHourseInfoBean[size];
        }
    };

    /**
     * Listing fields with the room, hall and toilet layout counts and the two child lists. The
     * Parcel layout follows the order in writeToParcel and the Parcel constructor, not the order
     * of declarations. For example, hourseLayoutToilet is declared after the getters but is still
     * the tenth value written and read.
     */
    public static class HourseInfoBean implements Parcelable{

        /**
         * A long, so it pairs writeLong with readLong; any other pairing would shift every later
         * value.
         */
        private long publishId;
        private String imageUrl;
        private String hourseName;
        private String village;
        private int monthRent;
        private String regionName;
        private int installmentNum;
        private int hourseLayoutRoom;
        private int hourseLayoutHall;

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

        private int hourseLayoutToilet;
        private String address;
        private String status;
        /**
         * Either list may be null: writeTypedList writes -1 for a null list, and
         * createTypedArrayList turns -1 back into null.
         */
        private List<RentTypeListBean> rentTypeList;
        private List<PayWayListBean> payWayList;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
            this.publishId = publishId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getHourseName() {
            return hourseName;
        }

        public void setHourseName(String hourseName) {
            this.hourseName = hourseName;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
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

        public int getInstallmentNum() {
            return installmentNum;
        }

        public void setInstallmentNum(int installmentNum) {
            this.installmentNum = installmentNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<RentTypeListBean> getRentTypeList() {
            return rentTypeList;
        }

        public void setRentTypeList(List<RentTypeListBean> rentTypeList) {
            this.rentTypeList = rentTypeList;
        }

        public List<PayWayListBean> getPayWayList() {
            return payWayList;
        }

        public void setPayWayList(List<PayWayListBean> payWayList) {
            this.payWayList = payWayList;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These fourteen writes are the layout the Parcel constructor reads. A new field must
            // be added at the same position in both.
            dest.writeLong(this.publishId);
            dest.writeString(this.imageUrl);
            dest.writeString(this.hourseName);
            dest.writeString(this.village);
            dest.writeInt(this.monthRent);
            dest.writeString(this.regionName);
            dest.writeInt(this.installmentNum);
            dest.writeInt(this.hourseLayoutRoom);
            dest.writeInt(this.hourseLayoutHall);
            dest.writeInt(this.hourseLayoutToilet);
            dest.writeString(this.address);
            dest.writeString(this.status);
            // Elements are written without their class name, so the reader must be given the
            // element type through that class's CREATOR.
            dest.writeTypedList(this.rentTypeList);
            dest.writeTypedList(this.payWayList);
        }

        public HourseInfoBean() {
        }

        protected HourseInfoBean(Parcel in) {
            this.publishId = in.readLong();
            this.imageUrl = in.readString();
            this.hourseName = in.readString();
            this.village = in.readString();
            this.monthRent = in.readInt();
            this.regionName = in.readString();
            this.installmentNum = in.readInt();
            this.hourseLayoutRoom = in.readInt();
            this.hourseLayoutHall = in.readInt();
            this.hourseLayoutToilet = in.readInt();
            this.address = in.readString();
            this.status = in.readString();
            // The element CREATOR is needed because no class names were stored. A list of 3 pay
            // ways comes back as a new ArrayList of 3, each built by PayWayListBean's Parcel
            // constructor.
            this.rentTypeList = in.createTypedArrayList(RentTypeListBean.CREATOR);
            this.payWayList = in.createTypedArrayList(PayWayListBean.CREATOR);
        }

        public static final Parcelable.Creator<HourseInfoBean> CREATOR = new Parcelable.Creator<HourseInfoBean>() {
            @Override
            public HourseInfoBean createFromParcel(Parcel source) {
                return new HourseInfoBean(source);
            }

            @Override
            public HourseInfoBean[] newArray(int size) {
                return new HourseInfoBean[size];
            }
        };

        /**
         * One rent type entry: an int rentType and three strings, rentTypeName, endTime and
         * endTimeStr, with plain getters and setters.
         */
        public static class RentTypeListBean implements Parcelable {

            private int rentType;
            private String rentTypeName;
            private String endTime;
            private String endTimeStr;

            public int getRentType() {
                return rentType;
            }

            public void setRentType(int rentType) {
                this.rentType = rentType;
            }

            public String getRentTypeName() {
                return rentTypeName;
            }

            public void setRentTypeName(String rentTypeName) {
                this.rentTypeName = rentTypeName;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is one int, then three strings. The constructor below reads the same four
                // values in the same order. A mismatch would also misread every later element of
                // the parent list.
                dest.writeInt(this.rentType);
                dest.writeString(this.rentTypeName);
                dest.writeString(this.endTime);
                dest.writeString(this.endTimeStr);
            }

            public RentTypeListBean() {
            }

            protected RentTypeListBean(Parcel in) {
                this.rentType = in.readInt();
                this.rentTypeName = in.readString();
                this.endTime = in.readString();
                this.endTimeStr = in.readString();
            }

            public static final Parcelable.Creator<RentTypeListBean> CREATOR = new Parcelable.Creator<RentTypeListBean>() {
                @Override
                public RentTypeListBean createFromParcel(Parcel source) {
                    return new RentTypeListBean(source);
                }

                @Override
                public RentTypeListBean[] newArray(int size) {
                    return new RentTypeListBean[size];
                }
            };
        }

        /**
         * One pay way: the int rentPeriod, rentPeriodName (the text PayMethodAdapter puts on a
         * row), a double rate and an int monthRentRate.
         */
        public static class PayWayListBean implements Parcelable {

            private int rentPeriod;
            private String rentPeriodName;
            private double rate;
            private int monthRentRate;

            public int getRentPeriod() {
                return rentPeriod;
            }

            public void setRentPeriod(int rentPeriod) {
                this.rentPeriod = rentPeriod;
            }

            public String getRentPeriodName() {
                return rentPeriodName;
            }

            public void setRentPeriodName(String rentPeriodName) {
                this.rentPeriodName = rentPeriodName;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public int getMonthRentRate() {
                return monthRentRate;
            }

            public void setMonthRentRate(int monthRentRate) {
                this.monthRentRate = monthRentRate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.rentPeriod);
                dest.writeString(this.rentPeriodName);
                // rate goes in as an 8-byte double and must come back with readDouble at the same
                // place, or monthRentRate would be read from the wrong bytes.
                dest.writeDouble(this.rate);
                dest.writeInt(this.monthRentRate);
            }

            public PayWayListBean() {
            }

            /**
             * Mirrors writeToParcel value by value: int, string, double, int.
             */
            protected PayWayListBean(Parcel in) {
                this.rentPeriod = in.readInt();
                this.rentPeriodName = in.readString();
                this.rate = in.readDouble();
                this.monthRentRate = in.readInt();
            }

            public static final Parcelable.Creator<PayWayListBean> CREATOR = new Parcelable.Creator<PayWayListBean>() {
                @Override
                public PayWayListBean createFromParcel(Parcel source) {
                    return new PayWayListBean(source);
                }

                @Override
                public PayWayListBean[] newArray(int size) {
                    return new PayWayListBean[size];
                }
            };
        }
    }


}
