/*
 * Pairs a menu's id with its name and passes both through a Parcel, written and read as two
 * strings in the same order.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A menu's id and title in the restaurant detail; the id loads the whole menu.
 */
public class MenuInfo implements Parcelable {

    private String id;
    private String name;

    public MenuInfo() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reading name before id would silently swap the two, since both are strings; keep this order
     * in step with writeToParcel.
     */
    protected MenuInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<MenuInfo> CREATOR = new Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel source) {
            return new MenuInfo(source);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };
}
