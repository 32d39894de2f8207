/*
 * Holds a rectangle given by its bottom-left and top-right CoordinateInfo corners and lets it
 * travel through an Android Parcel, with both corners written and read in the same order.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable {

    /**
     * Constant key string that sits outside the parcel; only the two corners are written by
     * writeToParcel.
     */
    public static String KEY = "key.area";

    private CoordinateInfo bottomLeft;

    private CoordinateInfo topRight;

    public Area(CoordinateInfo bottomLeft, CoordinateInfo topRight) {
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bottomLeft, flags);
        dest.writeParcelable(this.topRight, flags);
    }

    public static final Parcelable.Creator<Area> CREATOR =
            new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public Area() {
    }

    /**
     * Reads bottomLeft before topRight, the order writeToParcel wrote them; swapping either side
     * would silently swap the corners.
     */
    protected Area(Parcel in) {
        this.bottomLeft = in.readParcelable(CoordinateInfo.class.getClassLoader());
        this.topRight = in.readParcelable(CoordinateInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
