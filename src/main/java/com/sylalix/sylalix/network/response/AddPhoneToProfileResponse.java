/*
 * Holds the User returned after a phone number is added to a profile and lets it travel inside a
 * Parcel. writeToParcel stores the base fields and then the user, and the Parcel constructor reads
 * them back in that same order.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.User;

public class AddPhoneToProfileResponse extends BaseResponse {

    private User user;
    public AddPhoneToProfileResponse() {
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This is written after the base fields, so the Parcel constructor must read user only
        // after super(in).
        dest.writeParcelable(this.user, flags);
    }

    protected AddPhoneToProfileResponse(Parcel in) {
        super(in);
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddPhoneToProfileResponse> CREATOR = new Parcelable.Creator<AddPhoneToProfileResponse>() {
        @Override
        public AddPhoneToProfileResponse createFromParcel(Parcel source) {
            return new AddPhoneToProfileResponse(source);
        }

        @Override
        public AddPhoneToProfileResponse[] newArray(int size) {
            return new AddPhoneToProfileResponse[size];
        }
    };
}
