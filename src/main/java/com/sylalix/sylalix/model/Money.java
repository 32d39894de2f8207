/*
 * Holds an amount as a nullable Integer, its display string and a canUse flag, and passes all
 * three through a Parcel. The amount goes through writeValue and readValue rather than an int
 * writer, so a missing amount survives as null.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An amount of loyalty money the user may spend on a reservation. money is the amount sent back
 * in the request, moneyValue its display text.
 */
public class Money implements Parcelable {

    /**
     * Boxed so that an absent amount stays distinct from zero.
     */
    private Integer money;
    private String moneyValue;
    private boolean canUse;

    public Money() {
    }

    public Integer getMoney() {
        return money;
    }

    public String getMoneyValue() {
        return moneyValue;
    }

    public boolean isCanUse() {
        return canUse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.money);
        dest.writeString(this.moneyValue);
        dest.writeByte(this.canUse ? (byte) 1 : (byte) 0);
    }

    protected Money(Parcel in) {
        // readValue returns Object, so the result is cast; a null that was written comes back as
        // null.
        this.money = (Integer) in.readValue(Integer.class.getClassLoader());
        this.moneyValue = in.readString();
        // canUse is one byte, and any non-zero value reads as true.
        this.canUse = in.readByte() != 0;
    }

    public static final Creator<Money> CREATOR = new Creator<Money>() {
        @Override
        public Money createFromParcel(Parcel source) {
            return new Money(source);
        }

        @Override
        public Money[] newArray(int size) {
            return new Money[size];
        }
    };
}
