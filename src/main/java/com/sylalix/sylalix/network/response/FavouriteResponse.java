/*
 * Carries a list of favourite restaurants as RestaurantInfo items and parcels that list after the
 * base fields. The Parcel constructor rebuilds the list with RestaurantInfo.CREATOR.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.RestaurantInfo;

import java.util.List;

public class FavouriteResponse extends BaseResponse {

    private List<RestaurantInfo> restaurants;

    public FavouriteResponse() {
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this
     * response. The value is null when no list was set or a null list was parceled.
     */
    public List<RestaurantInfo> getRestaurants() {
        return restaurants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.restaurants);
    }

    protected FavouriteResponse(Parcel in) {
        super(in);
        this.restaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
    }

    public static final Parcelable.Creator<FavouriteResponse> CREATOR = new Parcelable.Creator<FavouriteResponse>() {
        @Override
        public FavouriteResponse createFromParcel(Parcel source) {
            return new FavouriteResponse(source);
        }

        @Override
        public FavouriteResponse[] newArray(int size) {
            return new FavouriteResponse[size];
        }
    };
}
