/*
 * Models a profile-update reply: the BaseResponse fields plus an updated User, a
 * requireVerification flag and an int counterSeconds, all read-only through getters. The object is
 * parcelled as superclass data, then user, then the flag as one byte, then counterSeconds, and the
 * Parcel constructor consumes the same sequence.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.User;

public class UpdateProfileResponse extends BaseResponse {

    private User user;
    private boolean requireVerification;
    private int counterSeconds;

    public UpdateProfileResponse() {
    }

    public int getCounterSeconds() {
        return counterSeconds;
    }

    public User getUser() {
        return user;
    }

    public boolean isRequireVerification() {
        return requireVerification;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor below; inserting a field in one
     * without the other shifts every later read.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.requireVerification ? (byte) 1 : (byte) 0);
        dest.writeInt(this.counterSeconds);
    }

    protected UpdateProfileResponse(Parcel in) {
        super(in);
        this.user = in.readParcelable(User.class.getClassLoader());
        this.requireVerification = in.readByte() != 0;
        this.counterSeconds = in.readInt();
    }

    public static final Parcelable.Creator<UpdateProfileResponse> CREATOR =
            new Parcelable.Creator<UpdateProfileResponse>() {
                @Override public UpdateProfileResponse createFromParcel(Parcel source) {
                    return new UpdateProfileResponse(source);
                }

                @Override public UpdateProfileResponse[] newArray(int size) {
                    return new UpdateProfileResponse[size];
                }
            };
}
