/*
 * Holds two lists of ReservationInfo, upcoming and past, next to the BaseResponse fields, and
 * makes them Parcelable. It also has setters, so code holding an instance can replace either list
 * after creation.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.ReservationInfo;

import java.util.List;

public class ReservationsResponse extends BaseResponse {
    private List<ReservationInfo> upcomingReservations;
    private List<ReservationInfo> pastReservations;

    public ReservationsResponse() {
    }

    public List<ReservationInfo> getPastReservations() {
        return pastReservations;
    }

    public List<ReservationInfo> getUpcomingReservations() {
        return upcomingReservations;
    }

    public void setPastReservations(List<ReservationInfo> pastReservations) {
        this.pastReservations = pastReservations;
    }

    public void setUpcomingReservations(List<ReservationInfo> upcomingReservations) {
        this.upcomingReservations = upcomingReservations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both lists share one element type, so the write order here and the read order in the
        // constructor must agree; otherwise upcoming and past would swap without any error.
        dest.writeTypedList(this.upcomingReservations);
        dest.writeTypedList(this.pastReservations);
    }

    protected ReservationsResponse(Parcel in) {
        super(in);
        // Each list is rebuilt with ReservationInfo.CREATOR, and a list written as null is read
        // back as null.
        this.upcomingReservations = in.createTypedArrayList(ReservationInfo.CREATOR);
        this.pastReservations = in.createTypedArrayList(ReservationInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReservationsResponse> CREATOR = new Parcelable.Creator<ReservationsResponse>() {
        @Override
        public ReservationsResponse createFromParcel(Parcel source) {
            return new ReservationsResponse(source);
        }

        @Override
        public ReservationsResponse[] newArray(int size) {
            return new ReservationsResponse[size];
        }
    };
}
