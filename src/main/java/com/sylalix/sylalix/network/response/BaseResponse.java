package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every response. The JSON "status" object carries the result code and the server's
 * message; RezSubscriber treats only code 200 as success.
 */
public abstract class BaseResponse implements Parcelable {

    private Status status;

    public BaseResponse() {
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
    }

    protected BaseResponse(Parcel in) {
        this.status = in.readParcelable(Status.class.getClassLoader());
    }
}
