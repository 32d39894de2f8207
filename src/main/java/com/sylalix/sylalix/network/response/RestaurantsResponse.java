/*
 * Holds a list of RestaurantInfo items and four int counters with the BaseResponse fields, and
 * makes them Parcelable. The list is written first, then countRestaurants, maxPage, shownResult
 * and totalResult in that order. The Parcel constructor reads them back the same way.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.RestaurantInfo;

import java.util.List;

public class RestaurantsResponse extends BaseResponse {
    private List<RestaurantInfo> restaurants;
    private int countRestaurants;
    private int maxPage;
    private int shownResult;
    private int totalResult;

    public RestaurantsResponse() {
    }

    public int getCountRestaurants() {
        return countRestaurants;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public List<RestaurantInfo> getRestaurants() {
        return restaurants;
    }

    public int getShownResult() {
        return shownResult;
    }

    public int getTotalResult() {
        return totalResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.restaurants);
        // The four ints carry no tags in the Parcel, so only their position links them to fields.
        // Swapping two writes, for example maxPage and shownResult, would leave each field holding
        // the other's value.
        dest.writeInt(this.countRestaurants);
        dest.writeInt(this.maxPage);
        dest.writeInt(this.shownResult);
        dest.writeInt(this.totalResult);
    }

    protected RestaurantsResponse(Parcel in) {
        super(in);
        // The list must be read before the ints because it was written first.
        this.restaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.countRestaurants = in.readInt();
        this.maxPage = in.readInt();
        this.shownResult = in.readInt();
        this.totalResult = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RestaurantsResponse> CREATOR = new Parcelable.Creator<RestaurantsResponse>() {
        @Override
        public RestaurantsResponse createFromParcel(Parcel source) {
            return new RestaurantsResponse(source);
        }

        @Override
        public RestaurantsResponse[] newArray(int size) {
            return new RestaurantsResponse[size];
        }
    };
}
