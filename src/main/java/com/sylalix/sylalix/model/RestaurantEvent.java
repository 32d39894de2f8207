/*
 * Holds an event's name, description and two lists of photo strings, and passes them through a
 * Parcel in a fixed order: the two strings first, then photos, then mediumPhotos.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * An event at a restaurant, with its photos in two sizes.
 */
public class RestaurantEvent implements Parcelable {

    private String name;
    private String description;
    private List<String> photos;
    /**
     * Kept as a list separate from photos; nothing here pairs an entry in one with an entry in the
     * other or checks that their sizes agree.
     */
    private List<String> mediumPhotos;

    public RestaurantEvent() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<String> getMediumPhotos() {
        return mediumPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        // Both lists use the string-list writer, which stores a count and then each string; a null
        // list is stored as a negative count and read back as null.
        dest.writeStringList(this.photos);
        dest.writeStringList(this.mediumPhotos);
    }

    protected RestaurantEvent(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.photos = in.createStringArrayList();
        // Must follow photos; reading the lists in the other order would swap the two image sizes.
        this.mediumPhotos = in.createStringArrayList();
    }

    public static final Creator<RestaurantEvent> CREATOR = new Creator<RestaurantEvent>() {
        @Override
        public RestaurantEvent createFromParcel(Parcel source) {
            return new RestaurantEvent(source);
        }

        @Override
        public RestaurantEvent[] newArray(int size) {
            return new RestaurantEvent[size];
        }
    };
}
