/*
 * Carries a User and an askTransfer flag from a login reply. It parcels the user after the base
 * fields and then the flag as a single byte, and the Parcel constructor reads both in that order.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.User;

public class LoginResponse extends BaseResponse {

    private User user;
    private boolean askTransfer;

    public LoginResponse() {
    }

    public User getUser() {
        return user;
    }

    public boolean isAskTransfer() {
        return askTransfer;
    }

    /**
     * Lets callers replace the user after construction. The replacement is what a later
     * writeToParcel sends.
     */
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.askTransfer ? (byte) 1 : (byte) 0);
    }

    protected LoginResponse(Parcel in) {
        super(in);
        this.user = in.readParcelable(User.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.askTransfer = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
