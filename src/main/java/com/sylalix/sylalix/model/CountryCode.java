/*
 * Holds a country code, a region name and an id, with getters and setters, and passes them through
 * a Parcel in the order code, region name, id.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryCode implements Parcelable {

    /**
     * The two key constants are static strings, one for a list and one for a single value, and are
     * not written to the parcel.
     */
    public static final String KEY_LIST = "key.country.code.list";

    public static final String KEY = "key.country.code";

    private String code;

    private String regionName;

    private String id;

    /**
     * Leaves all fields null until the setters fill them.
     */
    public CountryCode(){}

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.regionName);
        dest.writeString(this.id);
    }

    /**
     * Must read in the order writeToParcel writes: code, then regionName, then id.
     */
    protected CountryCode(Parcel in) {
        this.code = in.readString();
        this.regionName = in.readString();
        this.id = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CountryCode> CREATOR =
            new Parcelable.Creator<CountryCode>() {
        @Override public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
