/*
 * Describes a named restaurant list with its city, description, nameColor string, id and
 * restaurants, and carries it between components as a Parcelable. Parcelling nests: the city goes
 * through its own Parcelable code and each restaurant through RestaurantInfo.writeToParcel, so the
 * list and every restaurant's fields travel together.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RestaurantList implements Parcelable{

    public static final String KEY = "key.restaurant.list";

    private City city;
    private String description;
    private String id;
    private String name;
    private String nameColor;
    private List<RestaurantInfo> restaurants;

    public City getCity() {
        return city;
    }

    public String getDescription() {
        return description;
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

    public List<RestaurantInfo> getRestaurants() {
        return restaurants;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (name, description, city, restaurants, id, nameColor) differs from the field
     * declaration order. Only the match with the Parcel constructor matters, so keep the two in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeParcelable(this.city, flags);
        dest.writeTypedList(this.restaurants);
        dest.writeString(this.id);
        dest.writeString(this.nameColor);
    }

    public RestaurantList() {
    }

    protected RestaurantList(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        // Passes City's ClassLoader because writeParcelable stored the class name, which must be
        // resolved to rebuild the city; a null city comes back as null.
        this.city = in.readParcelable(City.class.getClassLoader());
        this.restaurants = in.createTypedArrayList(RestaurantInfo.CREATOR);
        this.id = in.readString();
        this.nameColor = in.readString();
    }

    public static final Parcelable.Creator<RestaurantList> CREATOR = new Parcelable.Creator<RestaurantList>() {
        @Override
        public RestaurantList createFromParcel(Parcel source) {
            return new RestaurantList(source);
        }

        @Override
        public RestaurantList[] newArray(int size) {
            return new RestaurantList[size];
        }
    };
}
