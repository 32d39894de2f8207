/*
 * Holds a region's id, name and a selected flag, and passes all three through a Parcel. Unlike
 * Kitchen and Option it has no setter, so the flag stays as it was loaded or as it was read from
 * the parcel.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of cities on the city selection screen; the server marks the current one as selected.
 */
public class Region implements Parcelable {

    private String id;
    private String name;
    private boolean selected;

    public Region() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag is one byte, 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Region(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads back as true; this read stays last, as in writeToParcel.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
