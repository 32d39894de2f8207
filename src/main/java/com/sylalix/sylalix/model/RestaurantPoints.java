/*
 * Holds four restaurant scores (service, ambiance, taste and price) as strings and passes them
 * between components as a Parcelable.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RestaurantPoints implements Parcelable {

    /**
     * There are no setters, and only the Parcel constructor assigns these fields here, so a new
     * RestaurantPoints() has all four null.
     */
    private String service;
    private String ambiance;
    private String taste;
    private String price;

    public String getAmbiance() {
        return ambiance;
    }

    public String getPrice() {
        return price;
    }

    public String getService() {
        return service;
    }

    public String getTaste() {
        return taste;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.service);
        dest.writeString(this.ambiance);
        dest.writeString(this.taste);
        dest.writeString(this.price);
    }

    public RestaurantPoints() {
    }

    protected RestaurantPoints(Parcel in) {
        this.service = in.readString();
        this.ambiance = in.readString();
        this.taste = in.readString();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<RestaurantPoints> CREATOR = new Parcelable.Creator<RestaurantPoints>() {
        @Override
        public RestaurantPoints createFromParcel(Parcel source) {
            return new RestaurantPoints(source);
        }

        @Override
        public RestaurantPoints[] newArray(int size) {
            return new RestaurantPoints[size];
        }
    };
}
