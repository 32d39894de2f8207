/*
 * Wraps a single city name as a Parcelable, writing and reading that one string.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city offered for the billing address of a paid table.
 */
public class PaymentCity implements Parcelable {

    /**
     * The only field: there is no id, so two entries with the same name cannot be told apart.
     */
    private String name;

    public PaymentCity() {
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    /**
     * A null name round-trips as null; the no-arg constructor also leaves it null.
     */
    protected PaymentCity(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<PaymentCity> CREATOR = new Creator<PaymentCity>() {
        @Override
        public PaymentCity createFromParcel(Parcel source) {
            return new PaymentCity(source);
        }

        @Override
        public PaymentCity[] newArray(int size) {
            return new PaymentCity[size];
        }
    };
}
