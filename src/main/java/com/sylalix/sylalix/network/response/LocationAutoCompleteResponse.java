/*
 * Carries district and county matches for a location autocomplete and parcels them as two typed
 * lists after the base fields, districts first. The Parcel constructor reads them back in that
 * order using District.CREATOR and County.CREATOR.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;

import java.util.List;

public class LocationAutoCompleteResponse extends BaseResponse {

    private List<District> districts;
    private List<County> counties;

    public LocationAutoCompleteResponse() {
    }

    /**
     * Returns null rather than an empty list when no counties were set or a null list was
     * parceled.
     */
    public List<County> getCounties() {
        return counties;
    }

    public List<District> getDistricts() {
        return districts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both lists are read by position with no field names, so reversing these two writes would
        // make District.CREATOR decode county data.
        dest.writeTypedList(this.districts);
        dest.writeTypedList(this.counties);
    }

    protected LocationAutoCompleteResponse(Parcel in) {
        super(in);
        this.districts = in.createTypedArrayList(District.CREATOR);
        this.counties = in.createTypedArrayList(County.CREATOR);
    }

    public static final Parcelable.Creator<LocationAutoCompleteResponse> CREATOR = new Parcelable.Creator<LocationAutoCompleteResponse>() {
        @Override
        public LocationAutoCompleteResponse createFromParcel(Parcel source) {
            return new LocationAutoCompleteResponse(source);
        }

        @Override
        public LocationAutoCompleteResponse[] newArray(int size) {
            return new LocationAutoCompleteResponse[size];
        }
    };
}
