/*
 * A data holder for three strings, idCardNumber, cardHolder and cardHolderMask, with getters,
 * setters and Parcelable support. writeToParcel and the Parcel constructor handle the fields in
 * the same order, so a parcelled copy comes back with each value in its own field.
 */
package com.cyroren.xiaorong.www.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryBankCardBean implements Parcelable {
    private String idCardNumber;
    private String cardHolder;
    private String cardHolderMask;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getCardHolderMask() {
        return cardHolderMask;
    }

    public void setCardHolderMask(String cardHolderMask) {
        this.cardHolderMask = cardHolderMask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is idCardNumber, cardHolder, cardHolderMask. All three are strings, so a mismatch
        // with the reads below would not throw but would put values into the wrong fields.
        dest.writeString(this.idCardNumber);
        dest.writeString(this.cardHolder);
        dest.writeString(this.cardHolderMask);
    }

    public QueryBankCardBean() {
    }

    /**
     * Reads in write order; any field written as null is read back as null.
     */
    protected QueryBankCardBean(Parcel in) {
        this.idCardNumber = in.readString();
        this.cardHolder = in.readString();
        this.cardHolderMask = in.readString();
    }

    public static final Creator<QueryBankCardBean> CREATOR = new Creator<QueryBankCardBean>() {
        @Override
        public QueryBankCardBean createFromParcel(Parcel source) {
            return new QueryBankCardBean(source);
        }

        @Override
        public QueryBankCardBean[] newArray(int size) {
            return new QueryBankCardBean[size];
        }
    };
}
