/*
 * Carries a list of City objects and parcels it after the base fields. The Parcel constructor
 * reads the list back with City.CREATOR, in the same position it was written.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.City;

import java.util.List;

public class CitiesResponse extends BaseResponse {

    private List<City> cities;

    public CitiesResponse() {
    }

    public List<City> getCities() {
        return cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null cities list is written as a null marker and comes back as null, not as an empty
        // list, from createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(this.cities);
    }

    protected CitiesResponse(Parcel in) {
        super(in);
        this.cities = in.createTypedArrayList(City.CREATOR);
    }

    public static final Parcelable.Creator<CitiesResponse> CREATOR = new Parcelable.Creator<CitiesResponse>() {
        @Override
        public CitiesResponse createFromParcel(Parcel source) {
            return new CitiesResponse(source);
        }

        @Override
        public CitiesResponse[] newArray(int size) {
            return new CitiesResponse[size];
        }
    };
}
