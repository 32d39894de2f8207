/*
 * Carries a named attribute with its option list, order, type, selection flag and id, read through
 * getters and passed between Android components as a Parcel. No setters are shown; the Parcel
 * constructor fills every field, while the no-argument constructor leaves them all null.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Attribute implements Parcelable {

    public static final String KEY_LIST = "key.attribute.list";

    private String name;

    private List<Option> options;

    private Integer order;

    private String attributeType;

    private Boolean selected;

    private String id;

    public Attribute() {}

    public String getAttributeType() {
        return attributeType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Option> getOptions() {
        return options;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getSelected() {
        return selected;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeList(this.options);
        // order and selected are boxed, so writeValue and readValue are used, which keep a null
        // apart from 0 or false across the parcel.
        dest.writeValue(this.order);
        dest.writeString(this.attributeType);
        dest.writeValue(this.selected);
        dest.writeString(this.id);
    }

    protected Attribute(Parcel in) {
        this.name = in.readString();
        // Reads into a new ArrayList with Option's class loader, so the restored list is an
        // ArrayList whatever list type was written.
        this.options = new ArrayList<>();
        in.readList(this.options, Option.class.getClassLoader());
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attributeType = in.readString();
        this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.id = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Attribute> CREATOR =
            new Parcelable.Creator<Attribute>() {
        @Override public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
