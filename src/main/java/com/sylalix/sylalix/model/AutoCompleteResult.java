/*
 * Holds the parts of an autocomplete result: a city, county, district or kitchen object, a
 * free-text query, a latitude and longitude pair and a near flag, and carries them across a
 * Parcel. It is built either empty and filled by setters, or in one call by the eight-argument
 * constructor. near has no setter, so it is set only by that constructor or by the Parcel
 * constructor.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoCompleteResult implements Parcelable {

    public static final String KEY = "key.auto.complete.result";

    private Kitchen kitchen;

    private District district;

    private County county;

    private City city;

    /**
     * Primitive doubles default to 0.0, so an unset coordinate reads as 0.0 rather than null.
     */
    private double latitude;

    private double longitude;

    private String query;

    private boolean near;

    public City getCity() {
        return city;
    }

    public County getCounty() {
        return county;
    }

    public District getDistrict() {
        return district;
    }

    public Kitchen getKitchen() {
        return kitchen;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getQuery() {
        return query;
    }

    public boolean isNear() {
        return near;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCounty(County county) {
        this.county = county;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setKitchen(Kitchen kitchen) {
        this.kitchen = kitchen;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public AutoCompleteResult() {}

    /**
     * The parcel order is city, county, district, kitchen, query, near, latitude, longitude; it
     * differs from the field and constructor order, and the Parcel constructor must read in
     * exactly this order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.county, flags);
        dest.writeParcelable(this.district, flags);
        dest.writeParcelable(this.kitchen, flags);
        dest.writeString(this.query);
        // near is stored as a single byte, 1 for true and 0 for false, and read back with any
        // nonzero byte meaning true.
        dest.writeByte(this.near ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Takes city before kitchen and district before county, unlike the parcel order, so positional
     * callers must follow this signature.
     */
    public AutoCompleteResult(City city, Kitchen kitchen, District district, County county,
            double latitude, double longitude, String query, boolean near) {
        this.city = city;
        this.kitchen = kitchen;
        this.district = district;
        this.county = county;
        this.latitude = latitude;
        this.longitude = longitude;
        this.query = query;
        this.near = near;
    }

    protected AutoCompleteResult(Parcel in) {
        this.city = in.readParcelable(City.class.getClassLoader());
        this.county = in.readParcelable(County.class.getClassLoader());
        this.district = in.readParcelable(District.class.getClassLoader());
        this.kitchen = in.readParcelable(Kitchen.class.getClassLoader());
        this.query = in.readString();
        this.near = in.readByte() != 0;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoCompleteResult> CREATOR =
            new Parcelable.Creator<AutoCompleteResult>() {
                @Override public AutoCompleteResult createFromParcel(Parcel source) {
                    return new AutoCompleteResult(source);
                }

                @Override public AutoCompleteResult[] newArray(int size) {
                    return new AutoCompleteResult[size];
                }
            };
}
