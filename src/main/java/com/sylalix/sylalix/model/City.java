/*
 * Holds a city's id and name and passes them between Android components as a Parcelable. The
 * parcel constructor reads the two strings in the order writeToParcel writes them, and CREATOR is
 * what the framework calls to rebuild instances.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city the app serves; the id is sent with most requests.
 */
public class City implements Parcelable {

    private String id;
    private String name;

    public City() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Keep this order in step with writeToParcel: both values are plain strings, so a swap would
     * not fail and would only exchange id and name.
     */
    protected City(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
