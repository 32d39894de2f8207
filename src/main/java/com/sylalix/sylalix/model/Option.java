/*
 * Holds an option's id and name, plus a selected flag that the client can flip with setSelected.
 * All three fields, the flag included, are written to and read from a Parcel in the same order, so
 * a selection made before the object is passed on is kept.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of an Attribute; selected is set on the client only.
 */
public class Option implements Parcelable {

    private String id;
    private String name;
    private boolean selected;

    public Option() {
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

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag is written as byte 1 or 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Option(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Must be read last, after both strings; any non-zero byte counts as true.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
