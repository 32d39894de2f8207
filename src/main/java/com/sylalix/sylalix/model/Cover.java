package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A party size the backend lists at init. The app reads nothing from it.
 */
public class Cover implements Parcelable {

    public Cover() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Cover(Parcel in) {
    }

    public static final Creator<Cover> CREATOR = new Creator<Cover>() {
        @Override
        public Cover createFromParcel(Parcel source) {
            return new Cover(source);
        }

        @Override
        public Cover[] newArray(int size) {
            return new Cover[size];
        }
    };
}
