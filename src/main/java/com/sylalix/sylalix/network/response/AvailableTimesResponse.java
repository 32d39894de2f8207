/*
 * Wraps an available-times reply that adds no fields to BaseResponse. Both parcel directions just
 * defer to the superclass, and CREATOR turns a Parcel back into an instance.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AvailableTimesResponse extends BaseResponse {

    public AvailableTimesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only the base fields, mirroring writeToParcel, which writes nothing extra.
     */
    protected AvailableTimesResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AvailableTimesResponse> CREATOR = new Parcelable.Creator<AvailableTimesResponse>() {
        @Override
        public AvailableTimesResponse createFromParcel(Parcel source) {
            return new AvailableTimesResponse(source);
        }

        @Override
        public AvailableTimesResponse[] newArray(int size) {
            return new AvailableTimesResponse[size];
        }
    };
}
