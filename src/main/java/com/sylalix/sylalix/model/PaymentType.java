/*
 * Holds a payment type's id and display name, plus a selected flag that setSelected can change.
 * All three pass through a Parcel in the order id, name, flag.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment type a restaurant accepts; selected is set on the client only.
 */
public class PaymentType implements Parcelable {

    private String id;
    private String paymentTypeName;
    private boolean selected;

    public PaymentType() {
    }

    public String getId() {
        return id;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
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
        dest.writeString(this.paymentTypeName);
        // Stored as one byte, 1 for true and 0 for false, so a selection made on the client
        // survives the parcel.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Restaurant rebuilds its paymentTypes list through this constructor via CREATOR, so the field
     * order here must match writeToParcel exactly.
     */
    protected PaymentType(Parcel in) {
        this.id = in.readString();
        this.paymentTypeName = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel source) {
            return new PaymentType(source);
        }

        @Override
        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };
}
