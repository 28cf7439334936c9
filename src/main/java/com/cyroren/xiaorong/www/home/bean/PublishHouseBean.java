/*
 * Read-only Parcelable value for a published house. Its fields are set once, by the five-argument
 * constructor or by the Parcel constructor, and only getters are exposed, so a received instance
 * is not changed afterwards.
 */
package com.cyroren.xiaorong.www.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishHouseBean implements Parcelable {

    private String img; //图片
    private String village;  //标题
    private String origin; //来源
    private int price;///价格
    private int id; //ID

    public PublishHouseBean(String img, String village, String origin, int price, int id) {
        this.img = img;
        this.village = village;
        this.origin = origin;
        this.price = price;
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public String getVillage() {
        return village;
    }

    public String getOrigin() {
        return origin;
    }

    public int getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, three strings then two ints, must match the reads in the Parcel
        // constructor; swapping price and id on one side only would silently swap their values.
        dest.writeString(this.img);
        dest.writeString(this.village);
        dest.writeString(this.origin);
        dest.writeInt(this.price);
        dest.writeInt(this.id);
    }

    /**
     * Protected, so code outside this package and its subclasses rebuilds instances through
     * CREATOR.
     */
    protected PublishHouseBean(Parcel in) {
        this.img = in.readString();
        this.village = in.readString();
        this.origin = in.readString();
        this.price = in.readInt();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<PublishHouseBean> CREATOR = new Parcelable.Creator<PublishHouseBean>() {
        @Override
        public PublishHouseBean createFromParcel(Parcel source) {
            return new PublishHouseBean(source);
        }

        @Override
        public PublishHouseBean[] newArray(int size) {
            return new PublishHouseBean[size];
        }
    };
}
