/*
 * Holds a category's name, description and list of MenuItem entries. writeToParcel writes the two
 * strings and then the items as a typed list, so each item is written by MenuItem's own
 * writeToParcel. The parcel constructor rebuilds them in the same order through MenuItem.CREATOR.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A course of a menu and its items.
 */
public class ItemCategory implements Parcelable {

    private String name;
    private String description;
    private List<MenuItem> menuItems;

    public ItemCategory() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        // A null list is written as a negative count and comes back as null, not as an empty list.
        dest.writeTypedList(this.menuItems);
    }

    protected ItemCategory(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        // Must come after the two strings, matching the write order.
        this.menuItems = in.createTypedArrayList(MenuItem.CREATOR);
    }

    public static final Creator<ItemCategory> CREATOR = new Creator<ItemCategory>() {
        @Override
        public ItemCategory createFromParcel(Parcel source) {
            return new ItemCategory(source);
        }

        @Override
        public ItemCategory[] newArray(int size) {
            return new ItemCategory[size];
        }
    };
}
