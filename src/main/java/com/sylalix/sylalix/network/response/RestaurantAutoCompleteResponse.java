/*
 * Groups four result lists (kitchens, restaurants, districts and counties) with the BaseResponse
 * fields and makes them Parcelable. writeToParcel writes the superclass part and then the lists in
 * declaration order. The Parcel constructor reads them back in that same order, each with its
 * element type's CREATOR.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantInfo;

import java.util.List;

public class RestaurantAutoCompleteResponse extends BaseResponse {
    private List<Kitchen> kitchens;
    private List<RestaurantInfo> restaurants;
    private List<District> districts;
    private List<County> counties;

    /**
     * Every list stays null until it is filled.
     */
    public RestaurantAutoCompleteResponse() {
    }

    public List<County> getCounties() {
        return counties;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public List<Kitchen> getKitchens() {
        return kitchens;
    }

    public List<RestaurantInfo> getRestaurants() {
        return restaurants;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order matters here: the reader takes the first list with Kitchen.CREATOR, the second
        // with RestaurantInfo.CREATOR, and so on. Reordering only one side would make the wrong
        // CREATOR parse the data.
        dest.writeTypedList(this.kitchens);
        dest.writeTypedList(this.restaurants);
        dest.writeTypedList(this.districts);
        dest.writeTypedList(this.counties);
    }

    protected RestaurantAutoCompleteResponse(Parcel in) {
        super(in);
        // A list written as null comes back null, so callers should check each getter's result for
        // null.
        this.kitchens = in.createTypedArrayList(Kitchen.CREATOR);
        this.restaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.districts = in.createTypedArrayList(District.CREATOR);
        this.counties = in.createTypedArrayList(County.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RestaurantAutoCompleteResponse> CREATOR = new Parcelable.Creator<RestaurantAutoCompleteResponse>() {
        @Override
        public RestaurantAutoCompleteResponse createFromParcel(Parcel source) {
            return new RestaurantAutoCompleteResponse(source);
        }

        @Override
        public RestaurantAutoCompleteResponse[] newArray(int size) {
            return new RestaurantAutoCompleteResponse[size];
        }
    };
}
