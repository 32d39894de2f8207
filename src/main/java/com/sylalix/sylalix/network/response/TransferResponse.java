/*
 * Represents a transfer reply with no fields of its own, so its parcel content is exactly the
 * BaseResponse content.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferResponse extends BaseResponse {


    public static final Parcelable.Creator<TransferResponse> CREATOR = new Parcelable.Creator<TransferResponse>() {
        @Override
        public TransferResponse createFromParcel(Parcel source) {
            return new TransferResponse(source);
        }

        @Override
        public TransferResponse[] newArray(int size) {
            return new TransferResponse[size];
        }
    };

    public TransferResponse() {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Delegates fully to BaseResponse, so the superclass alone decides what is restored.
     */
    protected TransferResponse(Parcel in) {
        super(in);
    }


}
