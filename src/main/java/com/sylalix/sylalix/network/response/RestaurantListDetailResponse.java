/*
 * Wraps one RestaurantList with the BaseResponse fields and makes it Parcelable; the superclass
 * part is written and read first, then the list object.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.RestaurantList;

public class RestaurantListDetailResponse extends BaseResponse {
    private RestaurantList restaurantList;

    public RestaurantListDetailResponse() {
    }

    public RestaurantList getRestaurantList() {
        return restaurantList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // RestaurantList goes in as a single Parcelable, so its own writeToParcel decides how its
        // contents are stored.
        dest.writeParcelable(this.restaurantList, flags);
    }

    protected RestaurantListDetailResponse(Parcel in) {
        super(in);
        // Reads back null if null was written; the class loader lets the Parcel resolve the class
        // it recorded.
        this.restaurantList = in.readParcelable(RestaurantList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<RestaurantListDetailResponse> CREATOR = new
            Parcelable.Creator<RestaurantListDetailResponse>() {
                @Override
                public RestaurantListDetailResponse createFromParcel(Parcel source) {
                    return new RestaurantListDetailResponse(source);
                }

                @Override
                public RestaurantListDetailResponse[] newArray(int size) {
                    return new RestaurantListDetailResponse[size];
                }
            };
}
