/*
 * Holds a latitude and longitude pair as doubles and makes it Parcelable, writing and reading the
 * two values in one fixed order. The no-arg constructor leaves both at 0.0, so an unset point
 * cannot be told apart from the real point 0,0.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point sent in search requests: the user's position or a corner of the map area.
 */
public class CoordinateInfo implements Parcelable {

    private double latitude;
    private double longitude;

    public CoordinateInfo() {
    }

    public CoordinateInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads latitude before longitude to match writeToParcel; reading them the other way would
     * transpose the point, so (41.0, 29.0) would come back as (29.0, 41.0).
     */
    protected CoordinateInfo(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Creator<CoordinateInfo> CREATOR = new Creator<CoordinateInfo>() {
        @Override
        public CoordinateInfo createFromParcel(Parcel source) {
            return new CoordinateInfo(source);
        }

        @Override
        public CoordinateInfo[] newArray(int size) {
            return new CoordinateInfo[size];
        }
    };
}
