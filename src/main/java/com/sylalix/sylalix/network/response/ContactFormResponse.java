/*
 * Represents the reply to a submitted contact form. It adds nothing to BaseResponse, so
 * writeToParcel and the Parcel constructor only forward to the superclass.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactFormResponse extends BaseResponse {

    public ContactFormResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ContactFormResponse(Parcel in) {
        super(in);
    }

    /**
     * Android uses this to rebuild single instances and arrays of this type when a Parcel is
     * unpacked.
     */
    public static final Parcelable.Creator<ContactFormResponse> CREATOR = new Parcelable.Creator<ContactFormResponse>() {
        @Override
        public ContactFormResponse createFromParcel(Parcel source) {
            return new ContactFormResponse(source);
        }

        @Override
        public ContactFormResponse[] newArray(int size) {
            return new ContactFormResponse[size];
        }
    };
}
