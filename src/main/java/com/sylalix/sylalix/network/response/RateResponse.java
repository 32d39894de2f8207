/*
 * Adds no fields to BaseResponse; it only gives that data its own Parcelable type, and writing and
 * reading are left wholly to the superclass.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RateResponse extends BaseResponse {

    public RateResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RateResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<RateResponse> CREATOR = new Parcelable.Creator<RateResponse>() {
        @Override
        public RateResponse createFromParcel(Parcel source) {
            return new RateResponse(source);
        }

        @Override
        public RateResponse[] newArray(int size) {
            return new RateResponse[size];
        }
    };
}
