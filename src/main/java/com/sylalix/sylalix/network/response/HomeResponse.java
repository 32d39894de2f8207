/*
 * Bundles restaurant lists, list groups and kitchens and moves them through a Parcel. The three
 * lists are written after the base fields and read back in the same order, each through the
 * CREATOR of its element type.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.model.RestaurantListGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse extends BaseResponse {


    /**
     * Starts as an empty list for instances made with the no-argument constructor. The Parcel
     * constructor overwrites it, and it comes back null if a null list was written.
     */
    private List<RestaurantList> restaurantLists = new ArrayList<>();
    /**
     * Unlike restaurantLists, this field and kitchens are public and have no default. They start
     * null, and any caller can reassign them directly.
     */
    public List<RestaurantListGroup> restaurantListGroups;
    public List<Kitchen> kitchens;

    public HomeResponse() {
    }

    public List<Kitchen> getKitchens() {
        return kitchens;
    }

    public List<RestaurantListGroup> getRestaurantListGroups() {
        return restaurantListGroups;
    }

    public List<RestaurantList> getRestaurantLists() {
        return restaurantLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.restaurantLists);
        dest.writeTypedList(this.restaurantListGroups);
        dest.writeTypedList(this.kitchens);
    }

    protected HomeResponse(Parcel in) {
        super(in);
        this.restaurantLists = in.createTypedArrayList(RestaurantList.CREATOR);
        this.restaurantListGroups = in.createTypedArrayList(RestaurantListGroup.CREATOR);
        this.kitchens = in.createTypedArrayList(Kitchen.CREATOR);
    }

    public static final Parcelable.Creator<HomeResponse> CREATOR = new Parcelable.Creator<HomeResponse>() {
        @Override
        public HomeResponse createFromParcel(Parcel source) {
            return new HomeResponse(source);
        }

        @Override
        public HomeResponse[] newArray(int size) {
            return new HomeResponse[size];
        }
    };
}
