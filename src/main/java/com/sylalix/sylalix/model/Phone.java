/*
 * Holds a phone number split into a country code and the local number, both strings, and
 * round-trips them through a Parcel. Reservation and ReservationInfo embed it with
 * writeParcelable.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone number as country code (e.g. "+90") and number.
 */
public class Phone implements Parcelable {

    private String countryCode;
    private String number;

    public Phone() {
    }

    /**
     * Stores both parts as given, with no check or trimming, so either may be null.
     */
    public Phone(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.number);
    }

    /**
     * Reads countryCode first to match writeToParcel; swapping the reads would put a code such as
     * "+90" into number.
     */
    protected Phone(Parcel in) {
        this.countryCode = in.readString();
        this.number = in.readString();
    }

    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
