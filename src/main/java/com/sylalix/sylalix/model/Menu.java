/*
 * Holds a menu's description, end date and price as strings, plus its ItemCategory list, and each
 * category in turn nests a MenuItem list. writeToParcel writes the three strings and then the
 * categories, and the parcel constructor reads them back in that order, so the whole three-level
 * tree travels in one Parcel.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A set menu with its price and its item categories.
 */
public class Menu implements Parcelable {

    private String description;
    /**
     * endDate and price are kept as text; nothing here parses them into a date or a number.
     */
    private String endDate;
    private String price;
    private List<ItemCategory> itemCategories;

    public Menu() {
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPrice() {
        return price;
    }

    public List<ItemCategory> getItemCategories() {
        return itemCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.endDate);
        dest.writeString(this.price);
        dest.writeTypedList(this.itemCategories);
    }

    protected Menu(Parcel in) {
        this.description = in.readString();
        this.endDate = in.readString();
        this.price = in.readString();
        // Each category rebuilds its own items through ItemCategory.CREATOR; a null list
        // round-trips as null.
        this.itemCategories = in.createTypedArrayList(ItemCategory.CREATOR);
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
