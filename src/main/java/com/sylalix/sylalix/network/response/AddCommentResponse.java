/*
 * Carries the reply to adding a comment. It has no fields of its own, so parceling only forwards
 * to BaseResponse, and CREATOR rebuilds it through the protected Parcel constructor, which reads
 * exactly what writeToParcel wrote.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCommentResponse extends BaseResponse {

    public AddCommentResponse() {
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AddCommentResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddCommentResponse> CREATOR = new Parcelable.Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel source) {
            return new AddCommentResponse(source);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
