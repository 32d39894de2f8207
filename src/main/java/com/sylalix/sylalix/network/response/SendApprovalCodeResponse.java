/*
 * Holds the reply to a send-approval-code request: the BaseResponse fields plus an int
 * counterSeconds exposed through a getter. It is parcelable so it can be passed between Android
 * components, and CREATOR calls the Parcel constructor, which must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SendApprovalCodeResponse extends BaseResponse {

    private int counterSeconds;

    public SendApprovalCodeResponse() {
    }

    public int getCounterSeconds() {
        return counterSeconds;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Superclass data goes first, then counterSeconds; the Parcel constructor reads them back in
     * that same order, so both methods change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.counterSeconds);
    }

    protected SendApprovalCodeResponse(Parcel in) {
        super(in);
        this.counterSeconds = in.readInt();
    }

    public static final Parcelable.Creator<SendApprovalCodeResponse> CREATOR =
            new Parcelable.Creator<SendApprovalCodeResponse>() {
                @Override public SendApprovalCodeResponse createFromParcel(Parcel source) {
                    return new SendApprovalCodeResponse(source);
                }

                @Override public SendApprovalCodeResponse[] newArray(int size) {
                    return new SendApprovalCodeResponse[size];
                }
            };
}
