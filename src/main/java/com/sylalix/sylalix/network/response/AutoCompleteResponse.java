/*
 * Groups the restaurant, county and kitchen matches of an autocomplete reply and parcels them as
 * three typed lists. writeToParcel writes the base fields, then restaurants, counties and
 * kitchens. The Parcel constructor reads them in the same order and rebuilds each list through its
 * element type's CREATOR.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.Restaurant;

import java.util.List;

public class AutoCompleteResponse extends BaseResponse {

    private List<Restaurant> restaurants;
    private List<County> counties;
    private List<Kitchen> kitchens;

    public AutoCompleteResponse() {
    }

    public List<County> getCounties() {
        return counties;
    }

    public List<Kitchen> getKitchens() {
        return kitchens;
    }

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order restaurants, counties, kitchens must match the reads in the Parcel
        // constructor. Swapping two writes would decode one list's bytes with another type's
        // CREATOR.
        dest.writeTypedList(this.restaurants);
        dest.writeTypedList(this.counties);
        dest.writeTypedList(this.kitchens);
    }

    protected AutoCompleteResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so the getters may
        // return null as well as an empty list.
        this.restaurants = in.createTypedArrayList(Restaurant.CREATOR);
        this.counties = in.createTypedArrayList(County.CREATOR);
        this.kitchens = in.createTypedArrayList(Kitchen.CREATOR);
    }

    public static final Parcelable.Creator<AutoCompleteResponse> CREATOR = new Parcelable.Creator<AutoCompleteResponse>() {
        @Override
        public AutoCompleteResponse createFromParcel(Parcel source) {
            return new AutoCompleteResponse(source);
        }

        @Override
        public AutoCompleteResponse[] newArray(int size) {
            return new AutoCompleteResponse[size];
        }
    };
}
