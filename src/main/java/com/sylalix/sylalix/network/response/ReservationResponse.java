/*
 * Carries the result of a reservation request: two flags, a countdown value, the reservation info
 * and a form string, plus the BaseResponse fields. writeToParcel stores them in field order, with
 * booleans as single bytes. The Parcel constructor reads them back in the same sequence.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.ReservationInfo;

public class ReservationResponse extends BaseResponse {
    /**
     * A string constant exposed for other classes; nothing in this class reads it.
     */
    public static final String KEY = "key.reservation.response";

    private boolean requirePhoneVerification;

    /**
     * Stays 0 when not set.
     */
    private int counterSeconds;

    private ReservationInfo reservation;

    private boolean addPhoneToProfile;

    private String threeDsForm;

    public ReservationResponse() {
    }

    public int getCounterSeconds() {
        return counterSeconds;
    }

    public ReservationInfo getReservation() {
        return reservation;
    }

    public String getThreeDsForm() {
        return threeDsForm;
    }

    public boolean isAddPhoneToProfile() {
        return addPhoneToProfile;
    }

    public boolean isRequirePhoneVerification() {
        return requirePhoneVerification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans are stored as one byte, with true as 1 and false as 0; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.requirePhoneVerification ? (byte) 1 : (byte) 0);
        dest.writeInt(this.counterSeconds);
        dest.writeParcelable(this.reservation, flags);
        dest.writeByte(this.addPhoneToProfile ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString returns null for it, so an absent form survives
        // the round trip.
        dest.writeString(this.threeDsForm);
    }

    protected ReservationResponse(Parcel in) {
        super(in);
        this.requirePhoneVerification = in.readByte() != 0;
        this.counterSeconds = in.readInt();
        this.reservation = in.readParcelable(ReservationInfo.class.getClassLoader());
        this.addPhoneToProfile = in.readByte() != 0;
        this.threeDsForm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReservationResponse> CREATOR = new Parcelable
            .Creator<ReservationResponse>() {
        @Override
        public ReservationResponse createFromParcel(Parcel source) {
            return new ReservationResponse(source);
        }

        @Override
        public ReservationResponse[] newArray(int size) {
            return new ReservationResponse[size];
        }
    };
}
