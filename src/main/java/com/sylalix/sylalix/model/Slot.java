/*
 * Describes one restaurant slot (a date string, a cover count, a slot string, an active flag and a
 * description) as a Parcelable. RestaurantInfo rebuilds its slot list through this class's
 * CREATOR.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Slot implements Parcelable {

    public static final String KEY = "key.slot";
    public static final String KEY_LIST = "key.slot.list";


    /**
     * There are no setters, so outside the Parcel constructor a new Slot() keeps null strings,
     * cover 0 and active false.
     */
    private String date;
    private int cover;
    private String slot;
    private boolean active;
    private String description;


    public int getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getSlot() {
        return slot;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.cover);
        dest.writeString(this.slot);
        // active is written as 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
    }

    public Slot() {
    }

    protected Slot(Parcel in) {
        this.date = in.readString();
        this.cover = in.readInt();
        this.slot = in.readString();
        this.active = in.readByte() != 0;
        this.description = in.readString();
    }

    public static final Creator<Slot> CREATOR = new Creator<Slot>() {
        @Override
        public Slot createFromParcel(Parcel source) {
            return new Slot(source);
        }

        @Override
        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };
}
