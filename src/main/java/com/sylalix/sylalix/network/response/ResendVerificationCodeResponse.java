/*
 * Adds one int, counterSeconds, to BaseResponse and carries it through a Parcel. The int is
 * written right after the superclass data and read back at the same point.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ResendVerificationCodeResponse extends BaseResponse {
    /**
     * Stays 0 when not set, because the no-argument constructor leaves the field at its default.
     */
    private int counterSeconds;

    public ResendVerificationCodeResponse() {
    }

    public int getCounterSeconds() {
        return counterSeconds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.counterSeconds);
    }

    protected ResendVerificationCodeResponse(Parcel in) {
        super(in);
        // Must match the single writeInt in writeToParcel, because adding another value on only
        // one side shifts every later read.
        this.counterSeconds = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ResendVerificationCodeResponse> CREATOR = new
            Parcelable.Creator<ResendVerificationCodeResponse>() {
                @Override
                public ResendVerificationCodeResponse createFromParcel(Parcel source) {
                    return new ResendVerificationCodeResponse(source);
                }

                @Override
                public ResendVerificationCodeResponse[] newArray(int size) {
                    return new ResendVerificationCodeResponse[size];
                }
            };
}
