/*
 * Carries the reply to an approval-code submission, which adds one User to the BaseResponse
 * fields. writeToParcel appends the user after the superclass data, and the Parcel constructor
 * reads it back from that position, using the User class loader to locate its CREATOR.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.User;

public class SubmitApprovalCodeResponse extends BaseResponse {

    private User user;

    public SubmitApprovalCodeResponse() {
    }

    public User getUser() {
        return user;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
    }

    protected SubmitApprovalCodeResponse(Parcel in) {
        super(in);
        // A null user written by writeParcelable comes back as null here.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubmitApprovalCodeResponse> CREATOR =
            new Parcelable.Creator<SubmitApprovalCodeResponse>() {
                @Override public SubmitApprovalCodeResponse createFromParcel(Parcel source) {
                    return new SubmitApprovalCodeResponse(source);
                }

                @Override public SubmitApprovalCodeResponse[] newArray(int size) {
                    return new SubmitApprovalCodeResponse[size];
                }
            };
}
