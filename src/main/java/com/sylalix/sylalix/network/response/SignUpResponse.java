/*
 * Models the sign-up reply: the BaseResponse fields plus a User, an int counterSeconds that has a
 * setter and an askTransfer flag that is read-only. Parcelling writes the superclass data, then
 * user, counterSeconds and askTransfer, and the Parcel constructor reads the same sequence, so
 * adding or reordering a field means changing both methods together.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.User;

public class SignUpResponse extends BaseResponse {

    private User user;
    private int counterSeconds;
    private boolean askTransfer;

    public SignUpResponse() {
    }

    public int getCounterSeconds() {
        return counterSeconds;
    }

    public User getUser() {
        return user;
    }

    public boolean isAskTransfer() {
        return askTransfer;
    }

    public void setCounterSeconds(int counterSeconds) {
        this.counterSeconds = counterSeconds;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.counterSeconds);
        // The flag is stored as byte 1 or 0 and decoded on reading by testing for non-zero.
        dest.writeByte(this.askTransfer ? (byte) 1 : (byte) 0);
    }

    protected SignUpResponse(Parcel in) {
        super(in);
        this.user = in.readParcelable(User.class.getClassLoader());
        this.counterSeconds = in.readInt();
        this.askTransfer = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SignUpResponse> CREATOR = new Parcelable.Creator<SignUpResponse>() {
        @Override
        public SignUpResponse createFromParcel(Parcel source) {
            return new SignUpResponse(source);
        }

        @Override
        public SignUpResponse[] newArray(int size) {
            return new SignUpResponse[size];
        }
    };
}
