/*
 * Gathers a restaurant with its comments, slots, menu infos, events, and similar and nearby
 * restaurants on top of BaseResponse, and makes the whole response Parcelable. writeToParcel
 * writes the superclass part first and then the fields in declaration order, mixing typed lists
 * with one writeParcelable call. The Parcel constructor reads them back in the same order. Getters
 * hand out the stored lists themselves, so changes a caller makes are seen by this object.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantEvent;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;

import java.util.List;

public class RestaurantDetailResponse extends BaseResponse implements Parcelable {
    private List<Comment> restaurantComments;
    private List<Slot> restaurantSlots;
    private Restaurant restaurant;
    private List<MenuInfo> restaurantMenuInfos;
    private List<RestaurantInfo> similarRestaurants;
    private List<RestaurantInfo> nearRestaurants;
    private List<RestaurantEvent> restaurantEvents;

    /**
     * Every field stays null until it is filled.
     */
    public RestaurantDetailResponse() {
    }

    public List<RestaurantInfo> getNearRestaurants() {
        return nearRestaurants;
    }

    public Restaurant getRestaurant() {
        return restaurant;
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

    public List<Slot> getRestaurantSlots() {
        return restaurantSlots;
    }

    public List<RestaurantInfo> getSimilarRestaurants() {
        return similarRestaurants;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.restaurantComments);
        dest.writeTypedList(this.restaurantSlots);
        // The single Restaurant sits between the slot list and the menu-info list, so the
        // constructor must read it at that same position.
        dest.writeParcelable(this.restaurant, flags);
        dest.writeTypedList(this.restaurantMenuInfos);
        // similarRestaurants and nearRestaurants share the RestaurantInfo type; swapping them on
        // one side only would raise no error, and the lists would just trade places.
        dest.writeTypedList(this.similarRestaurants);
        dest.writeTypedList(this.nearRestaurants);
        dest.writeTypedList(this.restaurantEvents);
    }

    protected RestaurantDetailResponse(Parcel in) {
        super(in);
        // Each typed list comes back as a new ArrayList, or as null if null was written.
        this.restaurantComments = in.createTypedArrayList(Comment.CREATOR);
        this.restaurantSlots = in.createTypedArrayList(Slot.CREATOR);
        this.restaurant = in.readParcelable(Restaurant.class.getClassLoader());
        this.restaurantMenuInfos = in.createTypedArrayList(MenuInfo.CREATOR);
        this.similarRestaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.nearRestaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.restaurantEvents = in.createTypedArrayList(RestaurantEvent.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RestaurantDetailResponse> CREATOR = new Parcelable.Creator<RestaurantDetailResponse>() {
        @Override
        public RestaurantDetailResponse createFromParcel(Parcel source) {
            return new RestaurantDetailResponse(source);
        }

        @Override
        public RestaurantDetailResponse[] newArray(int size) {
            return new RestaurantDetailResponse[size];
        }
    };
}
