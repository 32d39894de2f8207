/*
 * Bundles a reservation with related restaurant data (comments, menu infos, similar and nearby
 * restaurants, and events) and makes it Parcelable. writeToParcel writes the superclass fields,
 * then the reservation, then five typed lists. The Parcel constructor reads them back in exactly
 * that order, using each element type's CREATOR. Getters return the stored references directly, so
 * callers share the lists with this object.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.Reservation;
import com.sylalix.sylalix.model.RestaurantEvent;
import com.sylalix.sylalix.model.RestaurantInfo;

import java.util.List;

public class ReservationDetailResponse extends BaseResponse {

    private Reservation reservation;
    private List<Comment> restaurantComments;
    private List<MenuInfo> restaurantMenuInfos;
    private List<RestaurantInfo> similarRestaurants;
    private List<RestaurantInfo> nearRestaurants;
    private List<RestaurantEvent> restaurantEvents;

    /**
     * The no-argument constructor leaves every field null until it is filled.
     */
    public ReservationDetailResponse() {
    }

    public List<RestaurantInfo> getNearRestaurants() {
        return nearRestaurants;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public List<Comment> getRestaurantComments() {
        return restaurantComments;
    }

    public List<RestaurantEvent> getRestaurantEvents() {
        return restaurantEvents;
    }

    public List<MenuInfo> getRestaurantMenuInfos() {
        return restaurantMenuInfos;
    }

    public List<RestaurantInfo> getSimilarRestaurants() {
        return similarRestaurants;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null reservation is written as a null marker and read back as null.
        dest.writeParcelable(this.reservation, flags);
        dest.writeTypedList(this.restaurantComments);
        dest.writeTypedList(this.restaurantMenuInfos);
        // similarRestaurants and nearRestaurants are both lists of RestaurantInfo, so swapping
        // their order on one side only would raise no error; the two lists would silently trade
        // places.
        dest.writeTypedList(this.similarRestaurants);
        dest.writeTypedList(this.nearRestaurants);
        dest.writeTypedList(this.restaurantEvents);
    }

    protected ReservationDetailResponse(Parcel in) {
        super(in);
        this.reservation = in.readParcelable(Reservation.class.getClassLoader());
        // createTypedArrayList returns null for a list written as null, and otherwise a new
        // ArrayList with one element per written item.
        this.restaurantComments = in.createTypedArrayList(Comment.CREATOR);
        this.restaurantMenuInfos = in.createTypedArrayList(MenuInfo.CREATOR);
        this.similarRestaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.nearRestaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.restaurantEvents = in.createTypedArrayList(RestaurantEvent.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReservationDetailResponse> CREATOR = new Parcelable
            .Creator<ReservationDetailResponse>() {
        @Override
        public ReservationDetailResponse createFromParcel(Parcel source) {
            return new ReservationDetailResponse(source);
        }

        @Override
        public ReservationDetailResponse[] newArray(int size) {
            return new ReservationDetailResponse[size];
        }
    };
}
