/*
 * Extends RestaurantInfo with a list of attributes, a list of payment types and a detail URL, and
 * chains its parcel code to the superclass. writeToParcel writes the inherited fields first and
 * then its own three, and the parcel constructor reads them back in the same order after
 * super(in).
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;

import java.util.List;

/**
 * The full restaurant of the detail screens: a RestaurantInfo with its features, payment types
 * and web page. Its fields follow RestaurantInfo's in the parcel.
 */
public class Restaurant extends RestaurantInfo {

    private List<Attribute> attributes;
    private List<PaymentType> paymentTypes;
    private String detailUrl;

    public Restaurant() {
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first: super(in) in the constructor consumes exactly these bytes before the
        // lists are read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.attributes);
        dest.writeTypedList(this.paymentTypes);
        dest.writeString(this.detailUrl);
    }

    protected Restaurant(Parcel in) {
        super(in);
        // Attributes come before payment types here and in writeToParcel; a mismatch would hand
        // one list's bytes to the other's CREATOR.
        this.attributes = in.createTypedArrayList(Attribute.CREATOR);
        this.paymentTypes = in.createTypedArrayList(PaymentType.CREATOR);
        this.detailUrl = in.readString();
    }

    /**
     * Declared here so that readParcelable, given this class's name, builds a Restaurant rather
     * than a plain RestaurantInfo.
     */
    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel source) {
            return new Restaurant(source);
        }

        @Override
        public Restaurant[] newArray(int size) {
            return new Restaurant[size];
        }
    };
}
