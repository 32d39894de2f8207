/*
 * Holds a county's name, slug, id, parent City and a selected flag, and carries them through a
 * Parcel with the City nested as its own Parcelable. Only selected has a setter, so it is the one
 * value that can change after construction.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class County implements Parcelable {

    public static final String KEY = "key.county";

    public static final String KEY_LIST = "key.county.list";

    private String name;

    private String slug;

    private City city;

    private String id;

    /**
     * selected is written to the parcel, so a selection made through setSelected survives being
     * passed between components.
     */
    private boolean selected;

    public County(){}

    public City getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.slug);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.id);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected County(Parcel in) {
        this.name = in.readString();
        this.slug = in.readString();
        // City's class loader is passed so the nested City can be rebuilt; a null city written by
        // writeParcelable comes back as null.
        this.city = in.readParcelable(City.class.getClassLoader());
        this.id = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<County> CREATOR =
            new Parcelable.Creator<County>() {
        @Override public County createFromParcel(Parcel source) {
            return new County(source);
        }

        @Override public County[] newArray(int size) {
            return new County[size];
        }
    };

}
