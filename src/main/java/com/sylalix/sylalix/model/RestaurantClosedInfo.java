/*
 * Wraps a single message string as a Parcelable, written and read as one string.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a restaurant takes no reservation on the chosen day.
 */
public class RestaurantClosedInfo implements Parcelable {

    /**
     * The only field, with no setter; the no-arg constructor leaves it null.
     */
    private String message;

    public RestaurantClosedInfo() {
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
    }

    /**
     * A null message round-trips as null.
     */
    protected RestaurantClosedInfo(Parcel in) {
        this.message = in.readString();
    }

    public static final Creator<RestaurantClosedInfo> CREATOR = new Creator<RestaurantClosedInfo>() {
        @Override
        public RestaurantClosedInfo createFromParcel(Parcel source) {
            return new RestaurantClosedInfo(source);
        }

        @Override
        public RestaurantClosedInfo[] newArray(int size) {
            return new RestaurantClosedInfo[size];
        }
    };
}
