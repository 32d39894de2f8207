/*
 * Models a forgot-password reply that holds nothing beyond BaseResponse. Its parcel code only
 * forwards to the superclass, and CREATOR restores it from a Parcel.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ForgotPasswordResponse extends BaseResponse {

    public ForgotPasswordResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written after the base fields, which keeps this in step with the Parcel
     * constructor's single super(in) call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ForgotPasswordResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ForgotPasswordResponse> CREATOR = new Parcelable.Creator<ForgotPasswordResponse>() {
        @Override
        public ForgotPasswordResponse createFromParcel(Parcel source) {
            return new ForgotPasswordResponse(source);
        }

        @Override
        public ForgotPasswordResponse[] newArray(int size) {
            return new ForgotPasswordResponse[size];
        }
    };
}
