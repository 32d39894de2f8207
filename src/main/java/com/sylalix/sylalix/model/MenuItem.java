/*
 * Holds a dish's name, description and price, all as strings, and round-trips them through a
 * Parcel in that order. ItemCategory writes and reads lists of these with writeTypedList and
 * CREATOR.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dish of a menu.
 */
public class MenuItem implements Parcelable {

    private String name;
    private String description;
    /**
     * The price is kept as the text received; no arithmetic is done on it here.
     */
    private String price;

    public MenuItem() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.price);
    }

    /**
     * Order must match writeToParcel: name, then description, then price.
     */
    protected MenuItem(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.price = in.readString();
    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
