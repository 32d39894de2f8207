/*
 * Groups several restaurant lists under one name, nameColor and id. It forms the top of a
 * three-level parcelable tree: the group, then RestaurantList, then RestaurantInfo.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RestaurantListGroup implements Parcelable {
    /**
     * These fields are public as well as exposed through getters, so any code can replace them
     * directly; the getters add no checks.
     */
    public String name;
    public String nameColor;
    public List<RestaurantList> restaurantLists;
    public String id;

    public RestaurantListGroup() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameColor() {
        return nameColor;
    }

    public List<RestaurantList> getRestaurantLists() {
        return restaurantLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.nameColor);
        // Each list writes its own restaurants in turn, so this one call parcels the whole tree.
        // The reader must use RestaurantList.CREATOR for these bytes.
        dest.writeTypedList(this.restaurantLists);
        dest.writeString(this.id);
    }

    protected RestaurantListGroup(Parcel in) {
        this.name = in.readString();
        this.nameColor = in.readString();
        this.restaurantLists = in.createTypedArrayList(RestaurantList.CREATOR);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<RestaurantListGroup> CREATOR = new Parcelable.Creator<RestaurantListGroup>() {
        @Override
        public RestaurantListGroup createFromParcel(Parcel source) {
            return new RestaurantListGroup(source);
        }

        @Override
        public RestaurantListGroup[] newArray(int size) {
            return new RestaurantListGroup[size];
        }
    };
}
