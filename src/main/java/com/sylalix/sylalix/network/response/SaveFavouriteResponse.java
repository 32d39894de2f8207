/*
 * Carries the reply to a save-favourite request with nothing beyond the BaseResponse fields, so
 * parcelling writes and reads only what the superclass handles, and CREATOR rebuilds instances
 * through the protected Parcel constructor.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveFavouriteResponse extends BaseResponse {


    public static final Parcelable.Creator<SaveFavouriteResponse> CREATOR = new Parcelable.Creator<SaveFavouriteResponse>() {
        @Override
        public SaveFavouriteResponse createFromParcel(Parcel source) {
            return new SaveFavouriteResponse(source);
        }

        @Override
        public SaveFavouriteResponse[] newArray(int size) {
            return new SaveFavouriteResponse[size];
        }
    };

    public SaveFavouriteResponse() {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads in the same order that BaseResponse.writeToParcel wrote, which is everything this
     * class writes.
     */
    protected SaveFavouriteResponse(Parcel in) {
        super(in);
    }


}
