/*
 * Holds one User next to the BaseResponse fields and makes the whole response Parcelable.
 * writeToParcel writes the superclass part before the user, and the Parcel constructor reads them
 * in the same order, so the two methods must change together.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.User;

public class ProfileDetailResponse extends BaseResponse {
    private User user;

    public ProfileDetailResponse() {
    }

    public User getUser() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
    }

    protected ProfileDetailResponse(Parcel in) {
        super(in);
        // The User class loader lets the Parcel find the class it recorded, and a user written as
        // null is read back as null.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProfileDetailResponse> CREATOR = new Parcelable.Creator<ProfileDetailResponse>() {
        @Override
        public ProfileDetailResponse createFromParcel(Parcel source) {
            return new ProfileDetailResponse(source);
        }

        @Override
        public ProfileDetailResponse[] newArray(int size) {
            return new ProfileDetailResponse[size];
        }
    };
}
