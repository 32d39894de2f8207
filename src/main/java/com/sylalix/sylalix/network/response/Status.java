/*
 * Pairs a numeric result code with the server's message and can travel inside a Parcel alongside
 * the response that holds it. Parcel writing and reading are mirror images.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code and server message of a response.
 */
public class Status implements Parcelable {

    private int code;
    private String message;

    public Status() {
    }

    public int getCode() {
        return code;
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
        // The write order of code then message must match the read order in the Parcel
        // constructor, or the fields come back swapped or corrupt.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    protected Status(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    /**
     * Android finds this field by name to rebuild Status objects from a Parcel, as BaseResponse
     * does through readParcelable.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
