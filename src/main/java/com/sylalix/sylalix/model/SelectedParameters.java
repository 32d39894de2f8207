/*
 * Bundles a chosen date, a slot string and a cover count into one Parcelable value. It has no
 * setters and no public no-argument constructor, so callers must supply all three values at
 * creation.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SelectedParameters implements Parcelable {

    public static final String KEY = "key.selected.parameters";

    private Date date;
    private String slot;
    private int cover;

    public SelectedParameters(Date date, String slot, int cover) {
        this.date = date;
        this.slot = slot;
        this.cover = cover;
    }

    public int getCover() {
        return cover;
    }

    public Date getDate() {
        return date;
    }

    public String getSlot() {
        return slot;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Date has no direct Parcel write, so it is stored as epoch milliseconds, with -1 marking
        // null. For example, a Date of 1000 ms is written as 1000 and rebuilt as new Date(1000).
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeString(this.slot);
        dest.writeInt(this.cover);
    }

    protected SelectedParameters(Parcel in) {
        long tmpDate = in.readLong();
        // Reverses the encoding above. The slot and cover reads must follow in the same order as
        // they were written.
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.slot = in.readString();
        this.cover = in.readInt();
    }

    public static final Creator<SelectedParameters> CREATOR = new Creator<SelectedParameters>() {
        @Override
        public SelectedParameters createFromParcel(Parcel source) {
            return new SelectedParameters(source);
        }

        @Override
        public SelectedParameters[] newArray(int size) {
            return new SelectedParameters[size];
        }
    };
}
