/*
 * Holds an id and a value string, with getters only, and writes both to a Parcel.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelReason implements Parcelable {

    private String value;

    private String id;

    public CancelReason() {
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /**
     * Either string may be null; writeString records a null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.id);
    }

    /**
     * Reads value before id, matching writeToParcel; reversing either order would swap the two
     * strings without any error.
     */
    protected CancelReason(Parcel in) {
        this.value = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CancelReason> CREATOR =
            new Parcelable.Creator<CancelReason>() {
        @Override
        public CancelReason createFromParcel(Parcel source) {
            return new CancelReason(source);
        }

        @Override
        public CancelReason[] newArray(int size) {
            return new CancelReason[size];
        }
    };
}
