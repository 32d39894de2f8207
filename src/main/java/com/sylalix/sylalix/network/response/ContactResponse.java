/*
 * Carries a city phone, an address and a coordinate pair held as strings, and parcels them after
 * the base fields. The Parcel constructor reads phone, latitude, longitude and address in the same
 * order writeToParcel writes them.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Phone;

public class ContactResponse extends BaseResponse {
    private Phone cityPhone;
    /**
     * Coordinates are kept as text. No numeric parsing or range check happens here.
     */
    private String latitude;
    private String longitude;
    private String address;
    public ContactResponse() {
    }

    public String getAddress() {
        return address;
    }

    public Phone getCityPhone() {
        return cityPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.cityPhone, flags);
        dest.writeString(this.latitude);
        // latitude and longitude are both strings, so swapping these two writes would raise no
        // error but would silently exchange the values on read.
        dest.writeString(this.longitude);
        dest.writeString(this.address);
    }

    protected ContactResponse(Parcel in) {
        super(in);
        this.cityPhone = in.readParcelable(Phone.class.getClassLoader());
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<ContactResponse> CREATOR = new Parcelable.Creator<ContactResponse>() {
        @Override
        public ContactResponse createFromParcel(Parcel source) {
            return new ContactResponse(source);
        }

        @Override
        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };
}
