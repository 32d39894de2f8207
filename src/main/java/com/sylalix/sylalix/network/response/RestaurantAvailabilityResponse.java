/*
 * Pairs a list of Slot entries with a RestaurantClosedInfo and the BaseResponse fields, and makes
 * the whole response Parcelable. The slot list is written before the closed info, and the Parcel
 * constructor reads them back in that order.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.RestaurantClosedInfo;
import com.sylalix.sylalix.model.Slot;

import java.util.List;

public class RestaurantAvailabilityResponse extends BaseResponse {
    private List<Slot> restaurantSlots;

    private RestaurantClosedInfo restaurantClosedInfo;

    public RestaurantAvailabilityResponse() {
    }

    public RestaurantClosedInfo getRestaurantClosedInfo() {
        return restaurantClosedInfo;
    }

    public List<Slot> getRestaurantSlots() {
        return restaurantSlots;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A typed list stores only element data, not class names, so the reader must use
        // Slot.CREATOR to rebuild it.
        dest.writeTypedList(this.restaurantSlots);
        // writeParcelable records the object's class, which readParcelable resolves through the
        // given class loader; a null value is written as a marker and read back as null.
        dest.writeParcelable(this.restaurantClosedInfo, flags);
    }

    protected RestaurantAvailabilityResponse(Parcel in) {
        super(in);
        this.restaurantSlots = in.createTypedArrayList(Slot.CREATOR);
        this.restaurantClosedInfo = in.readParcelable(RestaurantClosedInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RestaurantAvailabilityResponse> CREATOR = new
            Parcelable.Creator<RestaurantAvailabilityResponse>() {
                @Override
                public RestaurantAvailabilityResponse createFromParcel(Parcel source) {
                    return new RestaurantAvailabilityResponse(source);
                }

                @Override
                public RestaurantAvailabilityResponse[] newArray(int size) {
                    return new RestaurantAvailabilityResponse[size];
                }
            };
}
