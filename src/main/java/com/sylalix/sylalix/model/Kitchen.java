/*
 * Carries a cuisine's id, name and colour string, plus a selected flag that setSelected can change
 * after loading. All four fields, the flag included, go through the Parcel in one fixed order, so
 * a selection made on the client survives being passed to another component.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cuisine. nameColor is a "#RRGGBB" colour; selected is set on the client only.
 */
public class Kitchen implements Parcelable {

    private String id;
    private String name;
    private String nameColor;
    private boolean selected;

    public Kitchen() {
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
        dest.writeString(this.nameColor);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Kitchen(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.nameColor = in.readString();
        // Any non-zero byte reads back as true, so 1 gives true and 0 gives false; this read must
        // stay last, as in writeToParcel.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Kitchen> CREATOR = new Creator<Kitchen>() {
        @Override
        public Kitchen createFromParcel(Parcel source) {
            return new Kitchen(source);
        }

        @Override
        public Kitchen[] newArray(int size) {
            return new Kitchen[size];
        }
    };
}
