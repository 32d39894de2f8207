/*
 * Holds a district's name, id, parent County and a combined name-with-county string, and moves
 * them through a Parcel. Because County nests a City, one District parcel carries the whole
 * district, county and city chain.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class District implements Parcelable {

    public static final String KEY = "key.district";

    private String name;

    private String id;

    private County county;

    /**
     * nameWithCounty is stored as received, not built from name and the county's name.
     */
    private String nameWithCounty;

    public District() {}

    public County getCounty() {
        return county;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameWithCounty() {
        return nameWithCounty;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeParcelable(this.county, flags);
        dest.writeString(this.nameWithCounty);
    }

    /**
     * Reads name, id, county, nameWithCounty in the order writeToParcel writes them; the County is
     * rebuilt with its own class loader.
     */
    protected District(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.county = in.readParcelable(County.class.getClassLoader());
        this.nameWithCounty = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<District> CREATOR =
            new Parcelable.Creator<District>() {
        @Override
        public District createFromParcel(Parcel source) {
            return new District(source);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
